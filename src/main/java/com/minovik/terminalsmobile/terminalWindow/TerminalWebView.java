/*
 * The constructor finds the WebView inside the given view, installs the clients and the JavaScript
 * bridge from the overridable build methods, then loads the bundled page. sendMessage drops every
 * message while ready is false. The TerminalWindow subclass sets ready in its onPageFinished, so
 * messages only go out after the page has loaded.
 */
package com.minovik.terminalsmobile.terminalWindow;

import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.minovik.terminalsmobile.BuildConfig;
import com.minovik.terminalsmobile.R;
import com.minovik.terminalsmobile.minovikConnection.MinovikMessage;

/**
 * Wraps the WebView that loads the local terminal page and delivers MinovikMessages to it as DOM
 * events.
 */
public class TerminalWebView {
    private View mView;
    private WebView webView;
    private WebViewClient client;

    public final String FILE_URL = "file:///android_asset/terminal_window.html";
    public final String JS_EVENT_NAME = "TerminalMessage";

    /**
     * Starts false in the constructor and is unboxed in sendMessage.
     */
    public Boolean ready;

    public TerminalWebView(View v) {
        this.ready = false;
        this.mView = v;
        // This switch is static: remote inspection applies to every WebView in the app, and is on
        // only in debug builds.
        WebView.setWebContentsDebuggingEnabled(BuildConfig.DEBUG);
        this.setup();
    }

    /**
     * For example, MinovikMessage("CONNECTION") becomes window.dispatchEvent(new
     * CustomEvent('TerminalMessage', {detail:{"type":"CONNECTION","value":{}}})), where the JSON
     * is a valid JavaScript object literal. The call is posted to the WebView's thread because
     * evaluateJavascript must run there.
     */
    public void sendMessage(MinovikMessage message) {
        if (!this.ready) return;

        this.webView.post(new Runnable() {
            @Override
            public void run() {
                // Dispatches the message to the page as a DOM CustomEvent
                webView.evaluateJavascript("window.dispatchEvent(new CustomEvent('"+ JS_EVENT_NAME +"', {detail:" + message.toString() + "}))", null);
            }
        });
    }

    public void fetchConnectionStatus() {
        sendMessage(new MinovikMessage("CONNECTION"));
    }

    public void fetchConnectionDetails() {
        sendMessage(new MinovikMessage("CONNECTION_DETAILS"));
    }

    /**
     * A destroyed WebView can't be used again: owners build a new TerminalWebView for a fresh page.
     */
    public void destroy() {
        this.webView.destroy();
    }

    public WebViewClient buildWebViewClient() {
        return new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                ready = false;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        };
    }

    /**
     * Returning true marks every console message as handled, so the page's console output is not
     * logged by default.
     */
    private WebChromeClient buildWebChromeClient() {
        return new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                return true;
            }
        };
    }

    public TerminalWebAppInterface buildInterface() {
        return new TerminalWebAppInterface();
    }

    /**
     * Runs from the constructor, so an anonymous subclass's overrides of buildWebViewClient and
     * buildInterface are the ones installed.
     */
    private void setup() {
        this.webView = mView.findViewById(R.id.webview);
        this.webView.setWebViewClient(this.buildWebViewClient());
        this.webView.setWebChromeClient(this.buildWebChromeClient());

        WebSettings settings = this.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // The page reaches the bridge as window.TerminalWindow; it is added before loadUrl so that
        // the loaded page can see it.
        this.webView.addJavascriptInterface(this.buildInterface(), "TerminalWindow");

        this.webView.loadUrl(this.FILE_URL);
    }
}
