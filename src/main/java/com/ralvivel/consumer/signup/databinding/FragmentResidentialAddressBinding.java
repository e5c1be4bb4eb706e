/*
 * Binds the fragment_residential_address layout: a CoordinatorLayout root and twelve required
 * views, among them three MaterialAutoCompleteTextView fields, two TextInputEditText fields, a
 * CircularProgressIndicator, a PrimaryButton and a toolbar inside an AppBarLayout. inflate builds
 * the tree without letting the inflater attach it and passes it to bind. bind resolves each ID in
 * sequence and constructs the binding only after all twelve succeed. If any is absent, the first
 * one missing is reported in an exception and no binding object exists.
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
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.ralvivel.consumer.signup.R;
import com.ralvivel.consumer.views.button.PrimaryButton;

public final class FragmentResidentialAddressBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialAutoCompleteTextView address;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final MaterialAutoCompleteTextView city;

  @NonNull
  public final MaterialAutoCompleteTextView countrySpinner;

  @NonNull
  public final PrimaryButton genericNext;

  @NonNull
  public final CircularProgressIndicator loader;

  @NonNull
  public final TextInputEditText number;

  @NonNull
  public final TextInputEditText postalCode;

  @NonNull
  public final TextView signupAddressDescription;

  @NonNull
  public final TextView signupAddressTitle;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvContactUs;

  /**
   * Reached only from bind, so every argument has already been found and type-checked by the
   * assignment there; the constructor just copies them into the final fields.
   */
  private FragmentResidentialAddressBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialAutoCompleteTextView address, @NonNull AppBarLayout appbar,
      @NonNull MaterialAutoCompleteTextView city,
      @NonNull MaterialAutoCompleteTextView countrySpinner, @NonNull PrimaryButton genericNext,
      @NonNull CircularProgressIndicator loader, @NonNull TextInputEditText number,
      @NonNull TextInputEditText postalCode, @NonNull TextView signupAddressDescription,
      @NonNull TextView signupAddressTitle, @NonNull MaterialToolbar toolbar,
      @NonNull TextView tvContactUs) {
    this.rootView = rootView;
    this.address = address;
    this.appbar = appbar;
    this.city = city;
    this.countrySpinner = countrySpinner;
    this.genericNext = genericNext;
    this.loader = loader;
    this.number = number;
    this.postalCode = postalCode;
    this.signupAddressDescription = signupAddressDescription;
    this.signupAddressTitle = signupAddressTitle;
    this.toolbar = toolbar;
    this.tvContactUs = tvContactUs;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResidentialAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new root detached and without parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResidentialAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the return value the CoordinatorLayout root, which bind casts;
    // parent only supplies layout parameters for that root.
    View root = inflater.inflate(R.layout.fragment_residential_address, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException at this call, before any view
      // lookup.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResidentialAddressBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out with its ID left in id.
    int id;
    // The order below fixes which ID is reported: if both countrySpinner and loader were absent,
    // only countrySpinner would appear in the message, because the block is left at the first
    // null.
    missingId: {
      id = R.id.address;
      // The assignment converts the found view to MaterialAutoCompleteTextView; a view with this
      // ID of an unrelated class fails with ClassCastException, not with the missing-view
      // exception.
      MaterialAutoCompleteTextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.city;
      MaterialAutoCompleteTextView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.countrySpinner;
      MaterialAutoCompleteTextView countrySpinner = ViewBindings.findChildViewById(rootView, id);
      if (countrySpinner == null) {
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

      id = R.id.number;
      TextInputEditText number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.postalCode;
      TextInputEditText postalCode = ViewBindings.findChildViewById(rootView, id);
      if (postalCode == null) {
        break missingId;
      }

      id = R.id.signup_address_description;
      TextView signupAddressDescription = ViewBindings.findChildViewById(rootView, id);
      if (signupAddressDescription == null) {
        break missingId;
      }

      id = R.id.signup_address_title;
      TextView signupAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (signupAddressTitle == null) {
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

      // Reached only after all twelve lookups return non-null; the cast throws ClassCastException
      // if the view passed to bind is not a CoordinatorLayout.
      return new FragmentResidentialAddressBinding((CoordinatorLayout) rootView, address, appbar,
          city, countrySpinner, genericNext, loader, number, postalCode, signupAddressDescription,
          signupAddressTitle, toolbar, tvContactUs);
    }
    // id still holds the ID whose lookup returned null, because each step assigns id before
    // looking it up.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception ends binding; callers cannot get a binding with some views missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
