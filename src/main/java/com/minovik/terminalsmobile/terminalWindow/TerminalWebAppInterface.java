/*
 * Bridge object exposed to the page's JavaScript; the base sendMessage only logs the text the page
 * sends.
 */
package com.minovik.terminalsmobile.terminalWindow;

import android.util.Log;
import android.webkit.JavascriptInterface;

public class TerminalWebAppInterface {
    @JavascriptInterface
    public void sendMessage(String message) {
        Log.d("ET-WebView", message);
    }
}
