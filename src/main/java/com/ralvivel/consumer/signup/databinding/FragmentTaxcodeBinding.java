/*
 * Binds the fragment_taxcode layout: a CoordinatorLayout root and eight required views, including
 * a TextInputEditText, a TextInputLayoutFixed, a CircularProgressIndicator, a PrimaryButton and a
 * toolbar inside an AppBarLayout. Both inflate overloads route the built tree into bind. bind
 * checks the eight IDs in a fixed order and calls the private constructor only when all exist.
 * Otherwise it throws a NullPointerException carrying the resource name of the first missing ID.
 */
package com.ralvivel.consumer.signup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.ralvivel.consumer.signup.R;
import com.ralvivel.consumer.views.TextInputLayoutFixed;
import com.ralvivel.consumer.views.button.PrimaryButton;

public final class FragmentTaxcodeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final TextView genericFiscalcode;

  @NonNull
  public final PrimaryButton genericNext;

  @NonNull
  public final CircularProgressIndicator loader;

  @NonNull
  public final TextInputEditText taxCodeTV;

  @NonNull
  public final TextInputLayoutFixed tilTaxCode;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvContactUs;

  /**
   * Private; bind is its only caller, and only after every lookup has returned a non-null view of
   * the expected class.
   */
  private FragmentTaxcodeBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull TextView genericFiscalcode, @NonNull PrimaryButton genericNext,
      @NonNull CircularProgressIndicator loader, @NonNull TextInputEditText taxCodeTV,
      @NonNull TextInputLayoutFixed tilTaxCode, @NonNull MaterialToolbar toolbar,
      @NonNull TextView tvContactUs) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.genericFiscalcode = genericFiscalcode;
    this.genericNext = genericNext;
    this.loader = loader;
    this.taxCodeTV = taxCodeTV;
    this.tilTaxCode = tilTaxCode;
    this.toolbar = toolbar;
    this.tvContactUs = tvContactUs;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaxcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root is unattached, and its XML layout parameters are not applied, because no
    // parent is given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaxcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is the CoordinatorLayout that bind
    // expects; attaching, when requested, is done below with addView, and a null parent there
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_taxcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaxcodeBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out with its ID left in id.
    int id;
    // Each step sets id before its lookup, so when a null breaks out of the block, id names
    // exactly that view; for example, a missing taxCodeTV stops the checks before tilTaxCode and
    // toolbar.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.generic_fiscalcode;
      TextView genericFiscalcode = ViewBindings.findChildViewById(rootView, id);
      if (genericFiscalcode == null) {
        break missingId;
      }

      id = R.id.generic_next;
      PrimaryButton genericNext = ViewBindings.findChildViewById(rootView, id);
      if (genericNext == null) {
        break missingId;
      }

      id = R.id.loader;
      CircularProgressIndicator loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.taxCodeTV;
      TextInputEditText taxCodeTV = ViewBindings.findChildViewById(rootView, id);
      if (taxCodeTV == null) {
        break missingId;
      }

      id = R.id.tilTaxCode;
      // The found view is converted to TextInputLayoutFixed on assignment; a plain view of another
      // class with this ID throws ClassCastException here.
      TextInputLayoutFixed tilTaxCode = ViewBindings.findChildViewById(rootView, id);
      if (tilTaxCode == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvContactUs;
      TextView tvContactUs = ViewBindings.findChildViewById(rootView, id);
      if (tvContactUs == null) {
        break missingId;
      }

      // The cast to CoordinatorLayout throws ClassCastException for any other root class, even
      // after all eight lookups succeed.
      return new FragmentTaxcodeBinding((CoordinatorLayout) rootView, appbar, genericFiscalcode,
          genericNext, loader, taxCodeTV, tilTaxCode, toolbar, tvContactUs);
    }
    // Converts the int ID into its package:id/entry name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
