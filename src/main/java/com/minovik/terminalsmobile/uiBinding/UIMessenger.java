/*
 * Client-side end of the Messenger link to the background service. The constructor creates fromBG
 * first and then a ServiceConnection. When the binding connects, the binder is wrapped in service,
 * fromBG is registered through OPEN_CONNECTION, and serviceConnected is called. Requests go out as
 * bare codes, and the service's replies are routed by code to the on... hooks, which do nothing
 * unless overridden.
 */
package com.minovik.terminalsmobile.uiBinding;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

public class UIMessenger {
    private Context context;
    /**
     * Null until the binding connects, and null again after it drops. sendMessageToBG,
     * closeConnection and openConnection use it without a check, so calling them while it is null
     * throws NullPointerException.
     */
    public Messenger service;
    public Messenger fromBG;
    public ServiceConnection connection;

    public UIMessenger(Context context) {
        this.context = context;
        // Must run before the connection exists, since openConnection sends fromBG as replyTo.
        this.createHandler();
        this.connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName className, IBinder binder) {
                UIMessenger.this.service = new Messenger(binder);
                // service is set first because openConnection sends through it; serviceConnected
                // runs only after the OPEN_CONNECTION request has been sent.
                UIMessenger.this.openConnection();
                UIMessenger.this.serviceConnected();
            }

            @Override
            public void onServiceDisconnected(ComponentName className) {
                UIMessenger.this.service = null;
            }
        };
    }

    public void serviceConnected() {}

    public void getConnectionStatus() {
        this.sendMessageToBG(MessageCodes.GET_CONNECTION_STATUS);
    }

    public void getConnectionDetails() {
        this.sendMessageToBG(MessageCodes.GET_CONNECTION_DETAILS);
    }

    public void reloadWindow() {
        this.sendMessageToBG(MessageCodes.RELOAD_WINDOW);
    }

    /**
     * Sends the same fromBG as replyTo so the service can find it and remove it from its clients.
     */
    public void closeConnection() {
        try {
            Message msg = Message.obtain(null, MessageCodes.CLOSE_CONNECTION);
            msg.replyTo = this.fromBG;
            service.send(msg);
        } catch (RemoteException e) {
            // The service process has died
            e.printStackTrace();
        }
    }

    public void onConnectionStatus(String message) {}

    public void onTerminalConnectionStatus(String message) {}

    public void onWebSocketConnectionStatus(String message) {}

    public void onConnectionDetails(String message) {}

    public void createHandler() {
        // The handler is tied to the Looper of the thread that calls this, and that thread
        // receives every reply. Each reply's text is read from the "message" entry of its data
        // bundle, and is null if absent.
        this.fromBG = new Messenger(new IncomingHandler(this.context) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case MessageCodes.CONNECTION_STATUS:
                        UIMessenger.this.onConnectionStatus(msg.getData().getString("message"));
                        break;
                    case MessageCodes.TERMINAL_CONNECTION_STATUS:
                        UIMessenger.this.onTerminalConnectionStatus(msg.getData().getString("message"));
                        break;
                    case MessageCodes.WEBSOCKET_CONNECTION_STATUS:
                        UIMessenger.this.onWebSocketConnectionStatus(msg.getData().getString("message"));
                        break;
                    case MessageCodes.CONNECTION_DETAILS:
                        UIMessenger.this.onConnectionDetails(msg.getData().getString("message"));
                        break;
                    default:
                        // Handler's own handleMessage does nothing, so any other code is ignored.
                        super.handleMessage(msg);
                }
            }
        });
    }

    private void openConnection() {
        try {
            Message msg = Message.obtain(null, MessageCodes.OPEN_CONNECTION);
            msg.replyTo = this.fromBG;
            service.send(msg);
        } catch (RemoteException e) {
            // The service process has died
            e.printStackTrace();
        }
    }

    @SuppressLint("HandlerLeak")
    class IncomingHandler extends Handler {
        private Context applicationContext;

        IncomingHandler(Context context) {
            this.applicationContext = context.getApplicationContext();
        }
    }

    /**
     * Carries no replyTo or data; the service answers through the messenger registered at connect
     * time.
     */
    private void sendMessageToBG(Integer messageCode) {
        try {
            Message msg = Message.obtain(null, messageCode);
            service.send(msg);
        } catch (RemoteException e) {
            // The service process has died
            e.printStackTrace();
        }
    }
}
