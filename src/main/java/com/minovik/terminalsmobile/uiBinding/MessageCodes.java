/*
 * Message what codes shared by BGMessenger and UIMessenger. Codes 2–5 and 9 go from the UI to the
 * service and 6–8 and 10 go back, so both sides must use the same values.
 */
package com.minovik.terminalsmobile.uiBinding;

public class MessageCodes {
    public static final int RELOAD_WINDOW = 2;
    public static final int OPEN_CONNECTION = 3;
    public static final int CLOSE_CONNECTION = 4;
    public static final int GET_CONNECTION_STATUS = 5;
    public static final int CONNECTION_STATUS = 6;
    public static final int TERMINAL_CONNECTION_STATUS = 7;
    public static final int WEBSOCKET_CONNECTION_STATUS = 8;
    public static final int GET_CONNECTION_DETAILS = 9;
    public static final int CONNECTION_DETAILS = 10;
}
