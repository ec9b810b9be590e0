/*
 * Builds a typed JSON message in the form {"type": ..., "value": {...}}, which TerminalWebView
 * hands to the page, and whose two keys BGMessenger uses to read the page's replies. Callers
 * create a message with a type, add string or object entries to its value, and call toString to
 * get the wire form. JSON errors are logged and swallowed.
 */
package com.minovik.terminalsmobile.minovikConnection;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class MinovikMessage {
    public static final String TYPE_KEY = "type";
    public static final String VALUE_KEY = "value";

    public String type;
    public JSONObject value;

    /**
     * Keeps the given object itself rather than a copy, so later add calls also change the
     * caller's object.
     */
    public MinovikMessage(String message_type, JSONObject message_value) {
        this.type = message_type;
        this.value = message_value;
    }

    public MinovikMessage(String message_type) {
        this.type = message_type;
        this.value = new JSONObject();
    }

    /**
     * put replaces any entry already stored under key; with a null value, Android's JSONObject
     * removes the key instead of storing null.
     */
    public void add(String key, JSONObject parameter) {
        try {
            this.value.put(key,parameter);
        } catch (JSONException e) {
            Log.e("MinovikMessage", "error:");
            e.printStackTrace();
        }
    }

    public void add(String key, String parameter) {
        try {
            this.value.put(key,parameter);
        } catch (JSONException e) {
            Log.e("MinovikMessage", "error:");
            e.printStackTrace();
        }
    }

    /**
     * Wraps type and value in a fresh object on each call, and returns "" if that fails.
     */
    @Override
    public String toString() {
        try {
            JSONObject json = new JSONObject();
            json.put(TYPE_KEY, this.type);
            json.put(VALUE_KEY, this.value);
            return json.toString();
        } catch (JSONException e) {
            Log.e("MinovikMessage", "error:");
            e.printStackTrace();
        }
        return "";
    }
}
