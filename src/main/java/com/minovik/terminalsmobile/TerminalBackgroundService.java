/*
 * Runs as a foreground service that owns a TerminalWindow and relays requests between the UI and
 * that window. onCreate posts window creation to a handler, sets up the notification channel and
 * enters the foreground with an ongoing notification. onBind creates a BGMessenger whose overrides
 * route reload, status and details requests to the window's WebView. Messages from the window go
 * back through the messenger's resolver. onDestroy cancels any pending window creation and closes
 * the window.
 */
package com.minovik.terminalsmobile;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.minovik.terminalsmobile.terminalWindow.TerminalWindow;
import com.minovik.terminalsmobile.uiBinding.BGMessenger;

public class TerminalBackgroundService extends Service {

    private static final String CHANNEL_ID = "MinovikTerminalsChannel";
    private static final int SERVICE_NOTIFICATION_ID = 100001;

    /**
     * The no-argument Handler uses the looper of the creating thread, so the window is built on
     * the thread that created the service.
     */
    private final Handler handler = new Handler();

    private TerminalWindow terminalWindow;

    /**
     * Assigns terminalWindow asynchronously. Until this has run the field is null, and the request
     * methods below depend on it having run.
     */
    private final Runnable buildTerminalWindow = new Runnable() {
        @Override
        public void run() {
            terminalWindow = generateWindow();
        }
    };

    private BGMessenger bgMessenger;

    private PendingIntent pendingIntent;

    @Override
    public void onCreate() {
        super.onCreate();

        handler.post(buildTerminalWindow);

        buildNotificationManager();
        Notification notification = generateTerminalsNotification();

        // On API 26 and above the channel must exist before the notification that names CHANNEL_ID
        // is posted, so buildNotificationManager comes first.
        startForeground(SERVICE_NOTIFICATION_ID, notification);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Each bind replaces bgMessenger. The window reads the field when a message arrives, so
        // its messages go to the most recently created messenger.
        this.bgMessenger = new BGMessenger(this){
            @Override
            public void reloadWindow() {
                reloadTerminalWindow();
            }

            @Override
            public void getConnectionStatus() {
                fetchConnectionStatus();
            }

            @Override
            public void getConnectionDetails() {
                fetchConnectionDetails();
            }
        };
        return this.bgMessenger.fromUI.getBinder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(buildTerminalWindow);
        // Otherwise the window, its page and its cloud connection would outlive the service.
        if (terminalWindow != null) {
            terminalWindow.close();
        }
    }

    private TerminalWindow generateWindow() {
        Context context = getApplicationContext();
        return new TerminalWindow(context) {

            @Override
            public void onMessage(String message) {
                // bgMessenger is read when each message arrives and is null until a client has
                // bound.
                bgMessenger.webViewMessageResolver(message);
            }

        };
    }

    /**
     * Destroys the old WebView, then builds the new window synchronously here rather than through
     * the handler.
     */
    private void reloadTerminalWindow() {
        terminalWindow.terminalWebView.destroy();
        this.terminalWindow = generateWindow();
    }

    private void fetchConnectionStatus() {
        terminalWindow.terminalWebView.fetchConnectionStatus();
    }

    private void fetchConnectionDetails() {
        terminalWindow.terminalWebView.fetchConnectionDetails();
    }

    private void buildNotificationManager(){
        Intent notificationIntent = new Intent(this, MainActivity.class);
        // FLAG_CANCEL_CURRENT cancels any existing matching PendingIntent and creates a new one.
        // Tapping the notification opens MainActivity.
        pendingIntent =
                PendingIntent.getActivity(
                        this,
                        0,
                        notificationIntent,
                        PendingIntent.FLAG_CANCEL_CURRENT);
        // Notification channels exist only from API 26 (O). On older versions the builder ignores
        // the channel id.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(
                    CHANNEL_ID,
                    "Minovik Terminals Channel",
                    NotificationManager.IMPORTANCE_DEFAULT
            );

            NotificationManager manager = getSystemService(NotificationManager.class);
            manager.createNotificationChannel(channel);
        }
    }

    private Notification generateTerminalsNotification() {
        return new NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentTitle("Minovik Terminals")
                .setContentText("Connection with terminal.")
                .setSmallIcon(R.drawable.logo)
                .setContentIntent(pendingIntent)
                .setColor(0xFF1A41B7)
                .setColorized(true)
                .setOngoing(true)
                .setShowWhen(false)
                .build();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY_COMPATIBILITY asks the system to recreate the service after it is killed,
        // but onStartCommand is not guaranteed to be called again.
        return START_STICKY_COMPATIBILITY;
    }

}
