/*
 * Maps the fragment_dashboard layout to twenty typed child references under a ConstraintLayout
 * root. inflate creates the tree from that layout, optionally attaches it to a parent, and passes
 * the root to bind. bind looks up every child by id in a fixed order and stops at the first absent
 * one, throwing a NullPointerException that carries that id's resource name. A successful bind
 * hands all references to the private constructor at once, so an instance never holds a partly
 * filled set of views.
 */
package com.minovik.terminalsmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.minovik.terminalsmobile.R;

public final class FragmentDashboardBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; the public fields are views found by id under
   * it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardViewMinovik;

  @NonNull
  public final CardView cardViewTerminal;

  @NonNull
  public final TextView minovikCloudLabel;

  @NonNull
  public final TextView minovikCloudServiceLabel;

  @NonNull
  public final TextView minovikCloudServiceText;

  @NonNull
  public final TextView minovikCloudText;

  /**
   * forceReload and settingsBtn are the two Button fields; the others are cards, text views and
   * ConstraintLayout containers, each typed so callers use them without casting.
   */
  @NonNull
  public final Button forceReload;

  @NonNull
  public final Button settingsBtn;

  @NonNull
  public final ConstraintLayout terminalConnectionFirst;

  @NonNull
  public final ConstraintLayout terminalConnectionSecond;

  @NonNull
  public final CardView terminalDetails;

  @NonNull
  public final ConstraintLayout terminalDetailsFirst;

  @NonNull
  public final ConstraintLayout terminalDetailsSecond;

  @NonNull
  public final TextView terminalDetailsServiceLabel;

  @NonNull
  public final TextView terminalDetailsText;

  @NonNull
  public final TextView terminalIpLabel;

  @NonNull
  public final TextView terminalIpText;

  @NonNull
  public final TextView terminalLabel;

  @NonNull
  public final TextView terminalNameLabel;

  @NonNull
  public final TextView terminalText;

  /**
   * Private, so instances come only from bind, after every lookup has returned non-null.
   */
  private FragmentDashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardViewMinovik, @NonNull CardView cardViewTerminal,
      @NonNull TextView minovikCloudLabel, @NonNull TextView minovikCloudServiceLabel,
      @NonNull TextView minovikCloudServiceText, @NonNull TextView minovikCloudText,
      @NonNull Button forceReload, @NonNull Button settingsBtn,
      @NonNull ConstraintLayout terminalConnectionFirst,
      @NonNull ConstraintLayout terminalConnectionSecond, @NonNull CardView terminalDetails,
      @NonNull ConstraintLayout terminalDetailsFirst,
      @NonNull ConstraintLayout terminalDetailsSecond,
      @NonNull TextView terminalDetailsServiceLabel, @NonNull TextView terminalDetailsText,
      @NonNull TextView terminalIpLabel, @NonNull TextView terminalIpText,
      @NonNull TextView terminalLabel, @NonNull TextView terminalNameLabel,
      @NonNull TextView terminalText) {
    this.rootView = rootView;
    this.cardViewMinovik = cardViewMinovik;
    this.cardViewTerminal = cardViewTerminal;
    this.minovikCloudLabel = minovikCloudLabel;
    this.minovikCloudServiceLabel = minovikCloudServiceLabel;
    this.minovikCloudServiceText = minovikCloudServiceText;
    this.minovikCloudText = minovikCloudText;
    this.forceReload = forceReload;
    this.settingsBtn = settingsBtn;
    this.terminalConnectionFirst = terminalConnectionFirst;
    this.terminalConnectionSecond = terminalConnectionSecond;
    this.terminalDetails = terminalDetails;
    this.terminalDetailsFirst = terminalDetailsFirst;
    this.terminalDetailsSecond = terminalDetailsSecond;
    this.terminalDetailsServiceLabel = terminalDetailsServiceLabel;
    this.terminalDetailsText = terminalDetailsText;
    this.terminalIpLabel = terminalIpLabel;
    this.terminalIpText = terminalIpText;
    this.terminalLabel = terminalLabel;
    this.terminalNameLabel = terminalNameLabel;
    this.terminalText = terminalText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the very view handed to bind, not a copy.
    return rootView;
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater create layout params for parent without adding
    // the view; attaching is done below only when asked, and needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // A failed lookup jumps to the single throw after this block; only a fully successful pass
    // reaches the return inside. Each typed assignment also casts the found view, so an id used by
    // a different widget class throws ClassCastException rather than NullPointerException.
    missingId: {
      id = R.id.cardViewMinovik;
      CardView cardViewMinovik = rootView.findViewById(id);
      if (cardViewMinovik == null) {
        break missingId;
      }

      id = R.id.cardViewTerminal;
      CardView cardViewTerminal = rootView.findViewById(id);
      if (cardViewTerminal == null) {
        break missingId;
      }

      id = R.id.minovikCloudLabel;
      TextView minovikCloudLabel = rootView.findViewById(id);
      if (minovikCloudLabel == null) {
        break missingId;
      }

      id = R.id.minovikCloudServiceLabel;
      TextView minovikCloudServiceLabel = rootView.findViewById(id);
      if (minovikCloudServiceLabel == null) {
        break missingId;
      }

      id = R.id.minovikCloudServiceText;
      TextView minovikCloudServiceText = rootView.findViewById(id);
      if (minovikCloudServiceText == null) {
        break missingId;
      }

      id = R.id.minovikCloudText;
      TextView minovikCloudText = rootView.findViewById(id);
      if (minovikCloudText == null) {
        break missingId;
      }

      id = R.id.forceReload;
      Button forceReload = rootView.findViewById(id);
      if (forceReload == null) {
        break missingId;
      }

      // The id settings_btn backs the settingsBtn field, so a missing view here is reported under
      // settings_btn, not settingsBtn.
      id = R.id.settings_btn;
      Button settingsBtn = rootView.findViewById(id);
      if (settingsBtn == null) {
        break missingId;
      }

      id = R.id.terminalConnectionFirst;
      ConstraintLayout terminalConnectionFirst = rootView.findViewById(id);
      if (terminalConnectionFirst == null) {
        break missingId;
      }

      id = R.id.terminalConnectionSecond;
      ConstraintLayout terminalConnectionSecond = rootView.findViewById(id);
      if (terminalConnectionSecond == null) {
        break missingId;
      }

      id = R.id.terminalDetails;
      CardView terminalDetails = rootView.findViewById(id);
      if (terminalDetails == null) {
        break missingId;
      }

      id = R.id.terminalDetailsFirst;
      ConstraintLayout terminalDetailsFirst = rootView.findViewById(id);
      if (terminalDetailsFirst == null) {
        break missingId;
      }

      id = R.id.terminalDetailsSecond;
      ConstraintLayout terminalDetailsSecond = rootView.findViewById(id);
      if (terminalDetailsSecond == null) {
        break missingId;
      }

      id = R.id.terminalDetailsServiceLabel;
      TextView terminalDetailsServiceLabel = rootView.findViewById(id);
      if (terminalDetailsServiceLabel == null) {
        break missingId;
      }

      id = R.id.terminalDetailsText;
      TextView terminalDetailsText = rootView.findViewById(id);
      if (terminalDetailsText == null) {
        break missingId;
      }

      id = R.id.terminalIpLabel;
      TextView terminalIpLabel = rootView.findViewById(id);
      if (terminalIpLabel == null) {
        break missingId;
      }

      id = R.id.terminalIpText;
      TextView terminalIpText = rootView.findViewById(id);
      if (terminalIpText == null) {
        break missingId;
      }

      // Lookups run in this order, so if both terminalLabel and terminalText are absent, the
      // message names terminalLabel and terminalText is never checked.
      id = R.id.terminalLabel;
      TextView terminalLabel = rootView.findViewById(id);
      if (terminalLabel == null) {
        break missingId;
      }

      id = R.id.terminalNameLabel;
      TextView terminalNameLabel = rootView.findViewById(id);
      if (terminalNameLabel == null) {
        break missingId;
      }

      id = R.id.terminalText;
      TextView terminalText = rootView.findViewById(id);
      if (terminalText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; another root type throws ClassCastException here,
      // only after all twenty lookups have succeeded.
      return new FragmentDashboardBinding((ConstraintLayout) rootView, cardViewMinovik,
          cardViewTerminal, minovikCloudLabel, minovikCloudServiceLabel, minovikCloudServiceText,
          minovikCloudText, forceReload, settingsBtn, terminalConnectionFirst,
          terminalConnectionSecond, terminalDetails, terminalDetailsFirst, terminalDetailsSecond,
          terminalDetailsServiceLabel, terminalDetailsText, terminalIpLabel, terminalIpText,
          terminalLabel, terminalNameLabel, terminalText);
    }
    // id still holds the value assigned just before the break, the one not found; getResourceName
    // turns it into the package:id/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
