/*
 * Drives the dashboard screen through the whole app path. The service's page sends JSON messages,
 * and the test checks the text, colour and style that the dashboard's labels end up with. Each
 * test starts from the same state: a running service whose page has finished loading, and then a
 * started MainActivity. The first test follows the status replies, including malformed ones. The
 * second test presses force reload and checks that the labels are reset and that a fresh overlay
 * WebView replaces the old one.
 */
package com.minovik.terminalsmobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.Typeface;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;

@RunWith(RobolectricTestRunner.class)
public class DashboardFragmentTest {
    /**
     * The expected text colours are compared exactly with getCurrentTextColor, so they must match
     * the app's ARGB values, alpha byte included.
     */
    private static final int GREEN = 0xFF019B57;
    private static final int RED = 0xFF9B1801;

    private MainActivity activity;
    private WebView page;

    @Before
    public void startWithLoadedPage() {
        // Granting the overlay permission first makes MainActivity start the service at once
        // instead of opening the permission screen.
        ShadowSettings.setCanDrawOverlays(true);
        // The page is loaded before the activity starts. As a result, the last event the page sees
        // is the activity's own request rather than the service's INIT.
        TerminalHost.startService();
        page = TerminalHost.newestWebView();
        TerminalHost.pageLoaded(page);
        activity = Robolectric.setupActivity(MainActivity.class);
    }

    @Test
    public void asksForStateAndShowsWhatThePageReports() throws Exception {
        // The dashboard's first act on binding is to ask the page for its connection state.
        assertEquals("CONNECTION_DETAILS", TerminalHost.lastPageEvent(page).getString("type"));

        // Status words are shown lower-cased and in green bold: "Connected" becomes "connected"
        // and "FOUND" becomes "found".
        TerminalHost.pageSends(page, "{\"type\":\"CONNECTION\",\"value\":"
                + "{\"cloud\":{\"status\":\"Connected\"},\"terminal\":{\"status\":\"FOUND\"}}}");
        assertLabel(R.id.minovikCloudLabel, "connected", GREEN, Typeface.BOLD);
        assertLabel(R.id.terminalLabel, "found", GREEN, Typeface.BOLD);

        TerminalHost.pageSends(page, "{\"type\":\"CONNECTION_DETAILS\",\"value\":{\"terminal_name\":"
                + "\"Front desk\",\"service_name\":\"Payments\",\"ip\":\"10.0.0.5\",\"port\":8080}}");
        assertEquals("Front desk", label(R.id.terminalNameLabel).getText().toString());
        assertEquals("Payments", label(R.id.terminalDetailsServiceLabel).getText().toString());
        assertEquals("Payments", label(R.id.minovikCloudServiceLabel).getText().toString());
        assertEquals("10.0.0.5:8080", label(R.id.terminalIpLabel).getText().toString());

        TerminalHost.pageSends(page, "{\"type\":\"WEBSOCKET_CONNECTION\",\"value\":{\"status\":\"failure\"}}");
        assertLabel(R.id.minovikCloudLabel, "failure", RED, Typeface.BOLD);
        // A terminal status of "failed" is not shown as such: it puts the label back to its reset
        // look.
        TerminalHost.pageSends(page, "{\"type\":\"TERMINAL_CONNECTION\",\"value\":{\"status\":\"failed\"}}");
        assertLabel(R.id.terminalLabel, "waiting ...", Color.BLACK, Typeface.NORMAL);

        // Malformed replies leave the labels as they were.
        TerminalHost.pageSends(page, "{\"type\":\"CONNECTION\",\"value\":{\"cloud\":{\"status\":\"connected\"}}}");
        // Here value is a string where an object is expected. The line after it is not JSON at
        // all.
        TerminalHost.pageSends(page, "{\"type\":\"WEBSOCKET_CONNECTION\",\"value\":\"connected\"}");
        TerminalHost.pageSends(page, "not json");
        // The cloud label still shows "failure". So the CONNECTION reply above, which lacks its
        // terminal part, was dropped whole, and its cloud half was never applied.
        assertLabel(R.id.minovikCloudLabel, "failure", RED, Typeface.BOLD);
        assertLabel(R.id.terminalLabel, "waiting ...", Color.BLACK, Typeface.NORMAL);
    }

    @Test
    public void forceReloadResetsLabelsAndBuildsANewTerminalWindow() throws Exception {
        TerminalHost.pageSends(page, "{\"type\":\"CONNECTION\",\"value\":"
                + "{\"cloud\":{\"status\":\"connected\"},\"terminal\":{\"status\":\"connected\"}}}");

        activity.findViewById(R.id.forceReload).performClick();
        // The reload runs through the main looper, so the labels and snackbar only change once it
        // is idled.
        TerminalHost.idle();

        assertLabel(R.id.minovikCloudLabel, "waiting ...", Color.BLACK, Typeface.NORMAL);
        assertLabel(R.id.terminalLabel, "waiting ...", Color.BLACK, Typeface.NORMAL);
        TextView snackbar = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("Reloading...", snackbar.getText().toString());

        // The old WebView is only destroyed, not loaded again.
        assertTrue(shadowOf(page).wasDestroyCalled());
        assertEquals(0, shadowOf(page).getReloadInvocations());
        WebView reloaded = TerminalHost.newestWebView();
        // webViews() counts every overlay view that holds a WebView. Two means a second window was
        // added after the first.
        assertEquals(2, TerminalHost.webViews().size());
        assertEquals("file:///android_asset/terminal_window.html", shadowOf(reloaded).getLastLoadedUrl());
        TerminalHost.pageLoaded(reloaded);
        // The new page gets the service's INIT once it loads, not the dashboard's
        // CONNECTION_DETAILS request.
        assertEquals("INIT", TerminalHost.lastPageEvent(reloaded).getString("type"));
    }

    private TextView label(int id) {
        return activity.findViewById(id);
    }

    /**
     * Checks the text, the exact ARGB colour and the typeface style of one dashboard label.
     */
    private void assertLabel(int id, String text, int color, int style) {
        TextView label = label(id);
        assertEquals(text, label.getText().toString());
        assertEquals(color, label.getCurrentTextColor());
        // setTypeface(null, Typeface.NORMAL) leaves no typeface: the default, normal one.
        assertEquals(style, label.getTypeface() == null ? Typeface.NORMAL : label.getTypeface().getStyle());
    }
}
