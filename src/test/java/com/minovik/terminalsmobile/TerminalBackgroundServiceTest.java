/*
 * Tests TerminalBackgroundService on its own. It checks the foreground notification, the loading
 * of the terminal page, and the INIT event built from stored credentials. It also checks that a
 * message from the page reaches every bound client, and that onDestroy destroys the WebView. The
 * credentials must be stored before the service starts, because INIT is built from them once the
 * page finishes loading. Two UIMessenger clients are connected straight to the service's binder.
 * One CONNECTION_DETAILS message from the page must then reach both of them.
 */
package com.minovik.terminalsmobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.webkit.WebView;

import com.minovik.terminalsmobile.storage.TerminalStorage;
import com.minovik.terminalsmobile.uiBinding.UIMessenger;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TerminalBackgroundServiceTest {

    @Test
    public void showsNotificationLoadsPageSendsInitAndRelaysPageMessages() throws Exception {
        TerminalStorage storage = new TerminalStorage(TerminalHost.app());
        storage.setTid("T-100");
        storage.setAppId("app-7");
        storage.setPassword("secret");

        // Storage is filled before this call, because the service reads it to build INIT.
        TerminalBackgroundService service = TerminalHost.startService();

        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals("Minovik Terminals", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Connection with terminal.", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(R.drawable.logo, notification.getSmallIcon().getResId());

        WebView webView = TerminalHost.newestWebView();
        assertEquals("file:///android_asset/terminal_window.html", shadowOf(webView).getLastLoadedUrl());
        TerminalHost.pageLoaded(webView);
        JSONObject init = TerminalHost.lastPageEvent(webView);
        assertEquals("INIT", init.getString("type"));
        JSONObject value = init.getJSONObject("value");
        assertEquals("T-100", value.getString("tid"));
        // The stored app id is sent to the page under the key login. The env key is always
        // "production" here.
        assertEquals("app-7", value.getString("login"));
        assertEquals("secret", value.getString("password"));
        assertEquals("production", value.getString("env"));

        // Two clients in this process bound to the same binder: each gets its own copy of a result.
        List<String> received = new ArrayList<>();
        // Calling onBind directly and handing the binder to each client's connection does what
        // bindService would, without Robolectric routing.
        IBinder binder = service.onBind(new Intent(service, TerminalBackgroundService.class));
        for (int i = 0; i < 2; i++) {
            UIMessenger client = new UIMessenger(TerminalHost.app()) {
                @Override
                public void onConnectionDetails(String message) {
                    received.add(message);
                }
            };
            client.connection.onServiceConnected(new ComponentName(service, TerminalBackgroundService.class), binder);
        }
        // The clients register with the service on the main looper; without idling, the message
        // below would reach no one.
        TerminalHost.idle();
        TerminalHost.pageSends(webView, "{\"type\":\"CONNECTION_DETAILS\",\"value\":{\"ip\":\"10.0.0.5\"}}");
        assertEquals(2, received.size());
        for (String details : received) {
            // Each client gets the value object of the message as a JSON string, not the whole
            // message.
            assertEquals("10.0.0.5", new JSONObject(details).getString("ip"));
        }

        // Stopping the service closes the overlay window and destroys its WebView.
        service.onDestroy();
        assertTrue(shadowOf(webView).wasDestroyCalled());
    }
}
