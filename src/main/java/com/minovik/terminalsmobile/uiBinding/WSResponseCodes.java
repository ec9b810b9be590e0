/*
 * Type strings the page sends back, which BGMessenger.webViewMessageResolver matches; CONNECTION
 * and CONNECTION_DETAILS equal the request types TerminalWebView sends.
 */
package com.minovik.terminalsmobile.uiBinding;

public class WSResponseCodes {
    public static final String CONNECTION = "CONNECTION";
    public static final String TERMINAL_CONNECTION = "TERMINAL_CONNECTION";
    public static final String WEBSOCKET_CONNECTION = "WEBSOCKET_CONNECTION";
    public static final String CONNECTION_DETAILS = "CONNECTION_DETAILS";
}
