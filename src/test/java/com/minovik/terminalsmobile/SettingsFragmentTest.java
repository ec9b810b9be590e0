/*
 * Covers the settings screen opened from the dashboard. Credentials are stored before the activity
 * starts, so the screen's fields must show them. Save writes the typed values to TerminalStorage,
 * reloads the terminal window and returns to the dashboard. Back returns without storing or
 * reloading. Each path is checked against storage, the number of overlay WebViews and the current
 * navigation destination.
 */
package com.minovik.terminalsmobile;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.minovik.terminalsmobile.storage.TerminalStorage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {
    private MainActivity activity;
    private TerminalStorage storage;

    @Before
    public void openSettingsWithStoredCredentials() {
        // The credentials are written before the activity exists, so the settings fields can only
        // have been filled from storage.
        storage = new TerminalStorage(TerminalHost.app());
        storage.setTid("T-100");
        storage.setAppId("app-7");
        storage.setPassword("secret");
        ShadowSettings.setCanDrawOverlays(true);
        TerminalHost.startService();
        activity = Robolectric.setupActivity(MainActivity.class);

        activity.findViewById(R.id.settings_btn).performClick();
        // Navigation runs on the main looper, so it has to be idled before the current screen is
        // checked.
        TerminalHost.idle();
        assertEquals(R.id.SettingsFragment, TerminalHost.currentScreen(activity));
        assertEquals("T-100", input(R.id.inputTid).getText().toString());
        assertEquals("app-7", input(R.id.inputAppId).getText().toString());
        assertEquals("secret", input(R.id.inputPassword).getText().toString());
    }

    @Test
    public void saveStoresWhatWasTypedReloadsAndReturns() {
        input(R.id.inputTid).setText("T-200");
        // An emptied field is stored as the empty string; the old value is not kept.
        input(R.id.inputAppId).setText("");
        input(R.id.inputPassword).setText("changed");
        activity.findViewById(R.id.saveSettingsBtn).performClick();
        TerminalHost.idle();

        assertEquals("T-200", storage.getTid());
        assertEquals("", storage.getAppId());
        assertEquals("changed", storage.getPassword());
        // A second overlay WebView shows that saving rebuilt the terminal window with the new
        // credentials.
        assertEquals(2, TerminalHost.webViews().size());
        assertEquals(R.id.DashboardFragment, TerminalHost.currentScreen(activity));
    }

    @Test
    public void backReturnsWithoutStoring() {
        input(R.id.inputTid).setText("T-200");
        activity.findViewById(R.id.goBackBtn).performClick();
        TerminalHost.idle();

        assertEquals("T-100", storage.getTid());
        // Going back leaves the one original WebView, so no reload took place.
        assertEquals(1, TerminalHost.webViews().size());
        assertEquals(R.id.DashboardFragment, TerminalHost.currentScreen(activity));
    }

    private EditText input(int id) {
        return activity.findViewById(id);
    }
}
