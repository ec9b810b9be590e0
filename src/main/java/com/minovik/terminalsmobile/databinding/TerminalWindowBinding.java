/*
 * Binds the terminal_window layout, whose RelativeLayout root holds a WebView. bind casts the root
 * first and exposes it twice, through getRoot and as terminalWindow, then looks up the single
 * webview id and throws NullPointerException naming it if absent.
 */
package com.minovik.terminalsmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.minovik.terminalsmobile.R;

public final class TerminalWindowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as the root, since bind assigns both from rootView.
   */
  @NonNull
  public final RelativeLayout terminalWindow;

  @NonNull
  public final WebView webview;

  private TerminalWindowBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout terminalWindow, @NonNull WebView webview) {
    this.rootView = rootView;
    this.terminalWindow = terminalWindow;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TerminalWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TerminalWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.terminal_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TerminalWindowBinding bind(@NonNull View rootView) {
    // This cast runs before the webview lookup, so a root of another type throws
    // ClassCastException whether or not webview is present.
    RelativeLayout terminalWindow = (RelativeLayout) rootView;

    int id;
    missingId: {
      id = R.id.webview;
      WebView webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      return new TerminalWindowBinding((RelativeLayout) rootView, terminalWindow, webview);
    }
    // Reached only when webview is absent, so the message always names the webview id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
