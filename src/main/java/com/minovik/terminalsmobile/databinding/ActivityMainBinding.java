/*
 * Ties the activity_main layout to typed references: inflate builds the view tree and hands its
 * root to bind, which finds the app bar, logo, included content and toolbar by id and throws a
 * NullPointerException naming the first id it cannot find. The included content is wrapped by
 * ContentMainBinding.bind, so this class depends on that one accepting the included root.
 */
package com.minovik.terminalsmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.minovik.terminalsmobile.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView minovikLogo;

  @NonNull
  public final ContentMainBinding mainLayout;

  @NonNull
  public final Toolbar toolbar;

  private ActivityMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView minovikLogo,
      @NonNull ContentMainBinding mainLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.minovikLogo = minovikLogo;
    // mainLayout holds a nested binding rather than a view, so the included layout's root is
    // reached through mainLayout.getRoot().
    this.mainLayout = mainLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can build layout params for it, while attaching is
    // left to addView below; with attachToParent true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.minovikLogo;
      ImageView minovikLogo = rootView.findViewById(id);
      if (minovikLogo == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      View mainLayout = rootView.findViewById(id);
      if (mainLayout == null) {
        break missingId;
      }
      // Wrapping runs before the toolbar lookup, so a ClassCastException from
      // ContentMainBinding.bind surfaces even when toolbar is also missing.
      ContentMainBinding binding_mainLayout = ContentMainBinding.bind(mainLayout);

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout; any other type throws ClassCastException here, after
      // all lookups succeed.
      return new ActivityMainBinding((CoordinatorLayout) rootView, appBarLayout, minovikLogo,
          binding_mainLayout, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
