/*
 * Binds the activity_edit_taxcode layout's app bar, circular progress indicator, floating action
 * button, text input field and toolbar to typed fields under a ConstraintLayout root. The inflate
 * overloads create the hierarchy, attach it to a parent only on request, and hand it to bind. bind
 * checks the five children one by one and either builds the binding or throws naming the first id
 * it could not find.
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

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.ralvivel.consumer.settings.R;

public final class ActivityEditTaxcodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CircularProgressIndicator clpLoader;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final TextInputEditText taxCodeTV;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Reached only from bind, after all five lookups have returned a view.
   */
  private ActivityEditTaxcodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull CircularProgressIndicator clpLoader,
      @NonNull FloatingActionButton fab, @NonNull TextInputEditText taxCodeTV,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.clpLoader = clpLoader;
    this.fab = fab;
    this.taxCodeTV = taxCodeTV;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditTaxcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is always inflated unattached and added afterwards, so bind gets the layout root
   * rather than the parent. A null parent with attachToParent true throws at addView.
   */
  @NonNull
  public static ActivityEditTaxcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edit_taxcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditTaxcodeBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress; a failed lookup breaks out with id still pointing at that
    // view.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.clpLoader;
      CircularProgressIndicator clpLoader = ViewBindings.findChildViewById(rootView, id);
      if (clpLoader == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.taxCodeTV;
      TextInputEditText taxCodeTV = ViewBindings.findChildViewById(rootView, id);
      if (taxCodeTV == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout, which is the type
      // getRoot returns.
      return new ActivityEditTaxcodeBinding((ConstraintLayout) rootView, appbar, clpLoader, fab,
          taxCodeTV, toolbar);
    }
    // Example: if taxCodeTV is absent, the appbar, clpLoader and fab lookups succeed, the break
    // fires with id set to R.id.taxCodeTV, and the message names that entry. toolbar is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
