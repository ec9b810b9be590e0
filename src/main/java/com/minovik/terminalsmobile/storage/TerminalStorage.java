/*
 * Reads and writes the terminal id, app id and password in a private SharedPreferences file, with
 * one shared editor serving all the setters.
 */
package com.minovik.terminalsmobile.storage;

import android.content.Context;
import android.content.SharedPreferences;

public class TerminalStorage {
    private Context context;
    private SharedPreferences sharedPref;
    /**
     * Made once in the constructor and reused; each setter puts one key and applies it straight
     * away.
     */
    private SharedPreferences.Editor editor;

    public TerminalStorage(Context context) {
        this.context = context;
        this.sharedPref = context.getSharedPreferences(StorageKeys.PREF_KEY, Context.MODE_PRIVATE);
        this.editor = sharedPref.edit();
    }

    public void setTid(String tid) {
        this.editor.putString(StorageKeys.TID_KEY, tid);
        // apply updates the in-memory values at once, so a following getter sees them, and writes
        // to disk in the background.
        this.editor.apply();
    }

    public void setAppId(String appId) {
        this.editor.putString(StorageKeys.APP_ID_KEY, appId);
        this.editor.apply();
    }

    public void setPassword(String password) {
        this.editor.putString(StorageKeys.PASSWORD_KEY, password);
        this.editor.apply();
    }

    public String getTid() {
        // Null when the key has never been set.
        return this.sharedPref.getString(StorageKeys.TID_KEY, null);
    }

    public String getAppId() {
        return this.sharedPref.getString(StorageKeys.APP_ID_KEY, null);
    }

    public String getPassword() {
        return this.sharedPref.getString(StorageKeys.PASSWORD_KEY, null);
    }
}
