/*
 * Maps the fragment_settings layout to twelve typed child references under a ConstraintLayout
 * root: three EditText inputs, two Buttons, three ConstraintLayout containers, one CardView and
 * three TextViews. inflate builds the tree and passes its root to bind, which looks up each id in
 * a fixed order and throws NullPointerException naming the first one absent. Only when all are
 * found does the private constructor receive them together.
 */
package com.minovik.terminalsmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.minovik.terminalsmobile.R;

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * appIdLabel, passwordLabel and tidLabel are typed as ConstraintLayout, so the layout must use
   * that class for these ids or bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout appIdLabel;

  @NonNull
  public final Button goBackBtn;

  /**
   * The three EditText fields give access to entered text; this class stores no values of its own,
   * so reading them is up to callers.
   */
  @NonNull
  public final EditText inputAppId;

  @NonNull
  public final EditText inputPassword;

  @NonNull
  public final EditText inputTid;

  @NonNull
  public final ConstraintLayout passwordLabel;

  @NonNull
  public final Button saveSettingsBtn;

  @NonNull
  public final CardView settingsCard;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final ConstraintLayout tidLabel;

  /**
   * Private, and bind is its only caller, so every field is non-null once an instance exists.
   */
  private FragmentSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout appIdLabel, @NonNull Button goBackBtn, @NonNull EditText inputAppId,
      @NonNull EditText inputPassword, @NonNull EditText inputTid,
      @NonNull ConstraintLayout passwordLabel, @NonNull Button saveSettingsBtn,
      @NonNull CardView settingsCard, @NonNull TextView textView, @NonNull TextView textView2,
      @NonNull TextView textView3, @NonNull ConstraintLayout tidLabel) {
    this.rootView = rootView;
    this.appIdLabel = appIdLabel;
    this.goBackBtn = goBackBtn;
    this.inputAppId = inputAppId;
    this.inputPassword = inputPassword;
    this.inputTid = inputTid;
    this.passwordLabel = passwordLabel;
    this.saveSettingsBtn = saveSettingsBtn;
    this.settingsCard = settingsCard;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.tidLabel = tidLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent if given; attaching happens only through addView, which needs
    // parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Lookups run in this order, so with both inputPassword and tidLabel absent the message names
    // inputPassword and later ids are never checked. Each assignment casts the found view, so an
    // id used by another widget class throws ClassCastException instead.
    missingId: {
      id = R.id.appIdLabel;
      ConstraintLayout appIdLabel = rootView.findViewById(id);
      if (appIdLabel == null) {
        break missingId;
      }

      id = R.id.goBackBtn;
      Button goBackBtn = rootView.findViewById(id);
      if (goBackBtn == null) {
        break missingId;
      }

      id = R.id.inputAppId;
      EditText inputAppId = rootView.findViewById(id);
      if (inputAppId == null) {
        break missingId;
      }

      id = R.id.inputPassword;
      EditText inputPassword = rootView.findViewById(id);
      if (inputPassword == null) {
        break missingId;
      }

      id = R.id.inputTid;
      EditText inputTid = rootView.findViewById(id);
      if (inputTid == null) {
        break missingId;
      }

      id = R.id.passwordLabel;
      ConstraintLayout passwordLabel = rootView.findViewById(id);
      if (passwordLabel == null) {
        break missingId;
      }

      id = R.id.saveSettingsBtn;
      Button saveSettingsBtn = rootView.findViewById(id);
      if (saveSettingsBtn == null) {
        break missingId;
      }

      id = R.id.settingsCard;
      CardView settingsCard = rootView.findViewById(id);
      if (settingsCard == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tidLabel;
      ConstraintLayout tidLabel = rootView.findViewById(id);
      if (tidLabel == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; it runs only after all twelve
      // lookups have succeeded.
      return new FragmentSettingsBinding((ConstraintLayout) rootView, appIdLabel, goBackBtn,
          inputAppId, inputPassword, inputTid, passwordLabel, saveSettingsBtn, settingsCard,
          textView, textView2, textView3, tidLabel);
    }
    // getResourceName yields the package:id/name form of the missing id, so the message gives the
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
