/*
 * Checks how MainActivity starts up with and without the permission to draw overlays. With the
 * permission, it starts TerminalBackgroundService once, sets the subtitle and shows the dashboard.
 * Without it, it opens the system overlay-permission screen for its own package. The service is
 * then started only when a result comes back while the permission is granted. A cancelled result
 * starts nothing.
 */
package com.minovik.terminalsmobile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void withOverlayPermissionStartsServiceAndShowsDashboard() {
        ShadowSettings.setCanDrawOverlays(true);
        TerminalHost.startService();
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);

        // The service was started once, apart from any bindService calls, which Robolectric also
        // lists.
        assertEquals(1, serviceStarts());
        assertEquals(TerminalBackgroundService.class.getName(),
                shadowOf(activity).getNextStartedService().getComponent().getClassName());
        assertEquals("v1.1.0 - Connection with terminal", activity.getSupportActionBar().getSubtitle());
        assertEquals(R.id.DashboardFragment, TerminalHost.currentScreen(activity));
    }

    @Test
    public void withoutOverlayPermissionAsksAndStartsServiceOnceGranted() {
        // The overlay permission is never granted here, so the activity must ask for it.
        TerminalHost.startService();
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);

        Intent asked = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, asked.getAction());
        assertEquals("package:com.minovik.terminalsmobile", asked.getDataString());
        // Nothing is started while the permission screen is still open.
        assertEquals(0, serviceStarts());

        shadowOf(activity).receiveResult(asked, Activity.RESULT_CANCELED, null);
        assertEquals(0, serviceStarts());

        ShadowSettings.setCanDrawOverlays(true);
        // The same request comes back with RESULT_OK, now with the permission granted, and the
        // service is started exactly once.
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, null);
        assertEquals(1, serviceStarts());
    }

    /** Robolectric lists every bindService among the started services too: these are the rest. */
    private static int serviceStarts() {
        // For example, two recorded starts and one bound connection count as one real start.
        return shadowOf(TerminalHost.app()).getAllStartedServices().size()
                - shadowOf(TerminalHost.app()).getBoundServiceConnections().size();
    }
}
