/*
 * Test helper shared by every test class, built only on Robolectric shadows and static calls.
 * startService has to run before anything binds, since it registers the service's binder for
 * bindService. The page helpers act on a WebView found through webViews(). Every helper that
 * triggers app code then idles the main looper, so callers can assert at once.
 */
package com.minovik.terminalsmobile;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;

import androidx.navigation.Navigation;

import com.minovik.terminalsmobile.terminalWindow.TerminalWebAppInterface;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays the parts that Android and the terminal page play for the app: it creates the service and
 * hands its binder to bindService, finds the overlay windows' WebViews, and loads and speaks for
 * the page.
 */
final class TerminalHost {
    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The id of the screen that the activity's navigation shows. */
    static int currentScreen(MainActivity activity) {
        return Navigation.findNavController(activity, R.id.nav_host_fragment_content_main)
                .getCurrentDestination().getId();
    }

    static void idle() {
        // Runs every task queued on the main looper, so posted UI and service work is done before
        // assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static TerminalBackgroundService startService() {
        // setupService runs the service's creation; idling lets the overlay window and page load
        // it queued take place.
        TerminalBackgroundService service = Robolectric.setupService(TerminalBackgroundService.class);
        idle();
        Intent intent = new Intent(app(), TerminalBackgroundService.class);
        // Without this, Robolectric has no service to answer the app's bindService calls, and no
        // client would ever connect.
        shadowOf(app()).setComponentNameAndServiceForBindService(
                new ComponentName(app(), TerminalBackgroundService.class), service.onBind(intent));
        return service;
    }

    /** The WebViews of every overlay window, oldest first. */
    static List<WebView> webViews() {
        // The shadow window manager lists every view added as a window. Windows without a view of
        // id webview are skipped.
        WindowManager windowManager = (WindowManager) app().getSystemService(Context.WINDOW_SERVICE);
        List<WebView> found = new ArrayList<>();
        for (View view : ((ShadowWindowManagerImpl) shadowOf(windowManager)).getViews()) {
            WebView webView = view.findViewById(R.id.webview);
            if (webView != null) found.add(webView);
        }
        return found;
    }

    static WebView newestWebView() {
        List<WebView> webViews = webViews();
        // Throws when no overlay window exists yet, so the service must have been started first.
        return webViews.get(webViews.size() - 1);
    }

    static void pageLoaded(WebView webView) {
        // Calls the WebView's own client as if the page at its last loaded URL had finished
        // loading. This is the point where the service sends INIT.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, shadowOf(webView).getLastLoadedUrl());
        idle();
    }

    static void pageSends(WebView webView, String message) {
        ((TerminalWebAppInterface) shadowOf(webView).getJavascriptInterface("TerminalWindow")).sendMessage(message);
        idle();
    }

    /** The detail of the last 'TerminalMessage' event dispatched to the page. */
    static JSONObject lastPageEvent(WebView webView) throws JSONException {
        String script = shadowOf(webView).getLastEvaluatedJavascript();
        String start = "window.dispatchEvent(new CustomEvent('TerminalMessage', {detail:";
        assertTrue(script, script.startsWith(start) && script.endsWith("}))"));
        // For example, "...{detail:{\"type\":\"INIT\"}}))" loses the prefix and its last three
        // characters "}))", which leaves {"type":"INIT"}.
        return new JSONObject(script.substring(start.length(), script.length() - 3));
    }
}
