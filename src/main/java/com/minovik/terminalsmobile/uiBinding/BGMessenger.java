/*
 * Service-side end of a Messenger link with UI clients, plus the path from the terminal page to
 * those clients. Each incoming Message goes through fromUI's handler to messageResolver.
 * OPEN_CONNECTION and CLOSE_CONNECTION add or remove the sender's replyTo messenger in clients,
 * and the other request codes call overridable hooks that only log. webViewMessageResolver parses
 * a JSON string from the page and maps its type to a MessageCodes value, and sendMessageToUI sends
 * that value to every registered client.
 */
package com.minovik.terminalsmobile.uiBinding;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import com.minovik.terminalsmobile.minovikConnection.MinovikMessage;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class BGMessenger {
    private Context context;
    /**
     * Holds the registered replyTo messengers; a messenger registered twice is kept twice and
     * receives each message twice.
     */
    public ArrayList<Messenger> clients = new ArrayList<>();
    /**
     * Its handler is built on the thread running this constructor, so that thread needs a Looper
     * and it handles every request.
     */
    public Messenger fromUI;

    public BGMessenger(Context context) {
        this.context = context;
        this.fromUI = new Messenger(new IncomingHandler(context) {
            @Override
            public void handleMessage(Message msg) {
                messageResolver(msg);
            }
        });
    }

    public void reloadWindow() {
        Log.e("UI-messenger", "reload window callback not set!");
    }

    public void getConnectionStatus() {
        Log.e("UI-messenger", "get connection status callback not set!");
    }

    public void getConnectionDetails() {
        Log.e("UI-messenger", "get connection data callback not set!");
    }

    /**
     * Codes not listed here are ignored.
     */
    private void messageResolver(Message msg) {
        switch (msg.what) {
            case MessageCodes.RELOAD_WINDOW:
                this.reloadWindow();
                break;
            case MessageCodes.OPEN_CONNECTION:
                this.addUIMessenger(msg.replyTo);
                break;
            case MessageCodes.CLOSE_CONNECTION:
                // ArrayList.remove drops only the first equal entry. Messengers compare equal when
                // they point at the same handler, so a reply messenger rebuilt over the same
                // binder still matches.
                this.removeUIMessenger(msg.replyTo);
                break;
            case MessageCodes.GET_CONNECTION_STATUS:
                this.getConnectionStatus();
                break;
            case MessageCodes.GET_CONNECTION_DETAILS:
                this.getConnectionDetails();
                break;
        }
    }

    /**
     * For example, {"type":"CONNECTION","value":{"a":1}} sends CONNECTION_STATUS with the text
     * {"a":1}; value may be any JSON type and is sent in its string form. Unknown types are
     * dropped, and input that isn't JSON, or lacks type or value, is logged and dropped.
     */
    public void webViewMessageResolver(String message) {
        try {
            JSONObject object = new JSONObject(message);

            String messageType = object.getString(MinovikMessage.TYPE_KEY);
            String messageValue = object.get(MinovikMessage.VALUE_KEY).toString();

            switch (messageType) {
                case WSResponseCodes.CONNECTION:
                    this.sendMessageToUI(MessageCodes.CONNECTION_STATUS, messageValue);
                    break;
                case WSResponseCodes.TERMINAL_CONNECTION:
                    this.sendMessageToUI(MessageCodes.TERMINAL_CONNECTION_STATUS, messageValue);
                    break;
                case WSResponseCodes.WEBSOCKET_CONNECTION:
                    this.sendMessageToUI(MessageCodes.WEBSOCKET_CONNECTION_STATUS, messageValue);
                    break;
                case WSResponseCodes.CONNECTION_DETAILS:
                    this.sendMessageToUI(MessageCodes.CONNECTION_DETAILS, messageValue);
                    break;
            }
        } catch (JSONException e) {
            Log.e("UI-resolver", "error:");
            e.printStackTrace();
        }
    }

    private void addUIMessenger(Messenger messenger) {
        this.clients.add(messenger);
    }

    private void removeUIMessenger(Messenger messenger) {
        this.clients.remove(messenger);
    }

    public void sendMessageToUI(Integer messageCode, String message) {
        // With no clients, nothing is built or sent.
        if(this.clients.size() == 0) return;

        Bundle bundle = new Bundle();
        bundle.putString("message", message);
        // The code travels as what, and the text travels in the data bundle under "message", which
        // is where UIMessenger reads it back.
        Message msg = Message.obtain(null, messageCode);
        msg.setData(bundle);

        // A Message can be queued only once, so each client gets its own copy.
        for (int i = this.clients.size() - 1; i >= 0; i--) {
            try {
                this.clients.get(i).send(Message.obtain(msg));
            } catch (RemoteException e) {
                // Since the client is dead,
                // remove it from the list;
                // we are going through the list from back to front
                // so this is safe to do inside the loop.
                this.clients.remove(i);
            }
        }
    }

    @SuppressLint("HandlerLeak")
    class IncomingHandler extends Handler {
        private Context applicationContext;

        IncomingHandler(Context context) {
            this.applicationContext = context.getApplicationContext();
        }
    }
}
