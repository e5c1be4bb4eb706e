/*
 * Binds the activity_underage_terms_conditions layout: a ConstraintLayout root with an app bar, a
 * FrameLayout container, a circular progress indicator, a PrimaryButton, a MaterialButton and a
 * toolbar. inflate produces the tree and delegates to bind, which resolves all six children by id
 * and builds the binding. If any id is absent, bind throws naming it instead. Fields are public,
 * final and non-null once constructed.
 */
package com.ralvivel.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.ralvivel.consumer.views.button.PrimaryButton;
import com.ralvivel.customer.R;

public final class ActivityUnderageTermsConditionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * Declared as FrameLayout, so the view with id container must be a FrameLayout or the lookup in
   * bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final CircularProgressIndicator generalLoader;

  @NonNull
  public final PrimaryButton genericAccept;

  @NonNull
  public final MaterialButton postalSlipScannerSkip;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityUnderageTermsConditionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull FrameLayout container,
      @NonNull CircularProgressIndicator generalLoader,
      @NonNull PrimaryButton genericAccept, @NonNull MaterialButton postalSlipScannerSkip,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.container = container;
    this.generalLoader = generalLoader;
    this.genericAccept = genericAccept;
    this.postalSlipScannerSkip = postalSlipScannerSkip;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnderageTermsConditionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnderageTermsConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params suited to it. The
    // later addView needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_underage_terms_conditions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnderageTermsConditionsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    // Each break jumps past the return to the exception after this block. The six ids are tried
    // from appbar through toolbar, and the first one missing is the one reported.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.generalLoader;
      CircularProgressIndicator generalLoader = ViewBindings.findChildViewById(rootView, id);
      if (generalLoader == null) {
        break missingId;
      }

      id = R.id.generic_accept;
      PrimaryButton genericAccept = ViewBindings.findChildViewById(rootView, id);
      if (genericAccept == null) {
        break missingId;
      }

      id = R.id.postal_slip_scanner_skip;
      MaterialButton postalSlipScannerSkip = ViewBindings.findChildViewById(rootView, id);
      if (postalSlipScannerSkip == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Constructed only after all six lookups returned views. A root that is not a
      // ConstraintLayout fails the cast here.
      return new ActivityUnderageTermsConditionsBinding((ConstraintLayout) rootView, appbar,
          container, generalLoader, genericAccept, postalSlipScannerSkip, toolbar);
    }
    // getResourceName gives the package:id/entry form. A missing loader, for instance, produces a
    // message ending in id/generalLoader.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
