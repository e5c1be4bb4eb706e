/*
 * Binds the activity_sign_mandate layout: inflate creates the view tree, and bind resolves the app
 * bar, the progress indicator, the accept button, the toolbar and the ViewPager2 by id before the
 * private constructor stores them as final public fields. All lookups finish before construction,
 * so a caller gets either a binding with every field set or an exception naming the first absent
 * id.
 */
package com.ralvivel.consumer.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.ralvivel.consumer.settings.R;
import com.ralvivel.consumer.views.button.PrimaryButton;

public final class ActivitySignMandateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CircularProgressIndicator clpDocLoader;

  /**
   * Bound from R.id.generic_accept, as appBar is from R.id.app_bar; field names drop underscores
   * and capitalize the next letter, so search the layout for the snake_case id.
   */
  @NonNull
  public final PrimaryButton genericAccept;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ViewPager2 vpDocuments;

  private ActivitySignMandateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull CircularProgressIndicator clpDocLoader,
      @NonNull PrimaryButton genericAccept, @NonNull MaterialToolbar toolbar,
      @NonNull ViewPager2 vpDocuments) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.clpDocLoader = clpDocLoader;
    this.genericAccept = genericAccept;
    this.toolbar = toolbar;
    this.vpDocuments = vpDocuments;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignMandateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignMandateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params for the root; the root is added to it in the
    // next step, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_sign_mandate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignMandateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in field order, which decides which id the error reports when several are
    // absent: with only toolbar and vpDocuments missing, the message names toolbar and vpDocuments
    // is never searched.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.clpDocLoader;
      CircularProgressIndicator clpDocLoader = ViewBindings.findChildViewById(rootView, id);
      if (clpDocLoader == null) {
        break missingId;
      }

      id = R.id.generic_accept;
      PrimaryButton genericAccept = ViewBindings.findChildViewById(rootView, id);
      if (genericAccept == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vpDocuments;
      ViewPager2 vpDocuments = ViewBindings.findChildViewById(rootView, id);
      if (vpDocuments == null) {
        break missingId;
      }

      // The view passed to bind must be the ConstraintLayout at the layout's root, or this cast
      // fails.
      return new ActivitySignMandateBinding((ConstraintLayout) rootView, appBar, clpDocLoader,
          genericAccept, toolbar, vpDocuments);
    }
    // getResourceName gives the full package:id/name form, so the message ends in something like
    // id/app_bar rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
