/*
 * Names the private SharedPreferences file and the three settings keys that TerminalStorage reads
 * and writes.
 */
package com.minovik.terminalsmobile.storage;

public class StorageKeys {
    public static final String PREF_KEY = "com.minovik.terminalsmobile.storage";
    public static final String TID_KEY = "settings_tid";
    public static final String APP_ID_KEY = "settings_app_id";
    public static final String PASSWORD_KEY = "settings_password";
}
