/*
 * Shows the terminal page in a floating system overlay and connects it to the stored settings. The
 * constructor runs in a fixed order: build the layout params and get the inflater, inflate the
 * view, wrap its WebView, then add the overlay, because each step uses fields the previous one
 * set. Once the page finishes loading, the WebView subclass marks it ready and sends an INIT
 * message with the stored credentials. Text that the page passes to its bridge goes to onMessage,
 * and close removes the overlay and destroys the WebView.
 */
package com.minovik.terminalsmobile.terminalWindow;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.minovik.terminalsmobile.R;
import com.minovik.terminalsmobile.minovikConnection.MinovikMessage;
import com.minovik.terminalsmobile.storage.TerminalStorage;

public class TerminalWindow {
    private WindowManager mWindowManager;
    private View mView;
    private WindowManager.LayoutParams mParams;
    private LayoutInflater layoutInflater;

    public TerminalWebView terminalWebView;

    public Context context;

    public TerminalWindow(Context context) {
        this.context = context;
        this.setupLayout();
        this.setupView();
        this.setupWebView();
        this.open();
    }

    /**
     * The base version only logs; a subclass overrides it to receive the page's messages, which
     * arrive on the WebView's bridge thread rather than the main thread.
     */
    public void onMessage(String message) {
        Log.e("ET-window", "onMessage callback not set!");
    }

    private void setupLayout() {
        // Uses TYPE_PHONE below Android O and TYPE_APPLICATION_OVERLAY from O on, where apps can
        // no longer add the older overlay types.
        int layoutType = WindowManager.LayoutParams.TYPE_PHONE;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutType = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        }

        // Sized to its content and not focusable, so the overlay does not take key input from the
        // app beneath it; translucent pixels allow a transparent background.
        this.mParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                layoutType,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT
        );

        // Gravity of the window "the direction at which the window should be moved if the size changes".
        // Valid numbers are defined in "Gravity class.".
        mParams.gravity = Gravity.BOTTOM;
        mParams.x = 0;
        mParams.y = 0;

        this.layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    private void setupView() {
        // Inflated with no parent because the WindowManager becomes its parent in open.
        this.mView = layoutInflater.inflate(R.layout.terminal_window, null);
        this.mWindowManager = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE));
    }

    private void setupWebView() {
        // These overrides are in place before TerminalWebView's constructor calls the build
        // methods, so this page-finished handler and bridge replace the base ones.
        this.terminalWebView = new TerminalWebView(this.mView) {
            @Override
            public WebViewClient buildWebViewClient() {
                return new WebViewClient() {
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        // Set before onWebViewReady so that its INIT message is not dropped by
                        // sendMessage; this runs again on every finished page load.
                        ready = true;
                        TerminalWindow.this.onWebViewReady();
                    }

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        return false;
                    }
                };
            }

            @Override
            public TerminalWebAppInterface buildInterface() {
                return new TerminalWebAppInterface() {
                    @Override
                    @JavascriptInterface
                    public void sendMessage(String message) {
                        TerminalWindow.this.onMessage(message);
                    }
                };
            }
        };
    }

    /**
     * A fresh INIT message is built on every page load from the stored settings. A setting that
     * was never saved is null, and through add its key is left out of the value.
     */
    private void onWebViewReady() {
        TerminalStorage storage = new TerminalStorage(this.context);

        MinovikMessage message = new MinovikMessage("INIT");
        message.add("tid", storage.getTid());
        message.add("login", storage.getAppId());
        message.add("password", storage.getPassword());
        message.add("env", "production");

        this.terminalWebView.sendMessage(message);
    }

    /**
     * Adds the view only when it is not yet attached, so a second call does nothing. If addView
     * throws, the error is logged and the view stays detached.
     */
    private void open() {
        try {
            if (mView.getWindowToken() == null && mView.getParent() == null) {
                mWindowManager.addView(mView, mParams);
            }
        } catch (Exception e) {
            Log.e("ET - OVERLAY", e.toString());
        }
    }

    /**
     * Removes the overlay window if open added it, then destroys its WebView.
     */
    public void close() {
        if (mView.getParent() != null) {
            mWindowManager.removeView(mView);
        }
        this.terminalWebView.destroy();
    }
}
