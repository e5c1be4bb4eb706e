/*
 * Holds typed references to the address form in activity_edit_address: a country spinner, four
 * text inputs, a floating action button, a loader and a toolbar. inflate creates the layout and
 * passes its root to bind. bind can also be called on a root inflated elsewhere. bind checks the
 * eight required ids in a fixed order and builds the binding only when all are present. Otherwise
 * it throws a NullPointerException naming the first id it could not find.
 */
package com.ralvivel.consumer.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.ralvivel.consumer.settings.R;

/**
 * Binds activity_edit_address, the form of the residential address.
 */
public final class ActivityEditAddressBinding implements ViewBinding {
  /**
   * bind casts the layout's root to LinearLayout before storing it here, so the layout must keep a
   * LinearLayout at its top.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The binding only stores this spinner. Its entries and selection are set by the code using the
   * binding.
   */
  @NonNull
  public final Spinner countrySpinner;

  /**
   * The floating action button is held without a listener. Reacting to taps is left to the caller.
   */
  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final CircularProgressIndicator loader;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * tvAddress, tvCity, tvHouseNumber and tvPostalCode are TextInputEditText fields despite their
   * tv prefix. They are edit fields, not plain text views.
   */
  @NonNull
  public final TextInputEditText tvAddress;

  @NonNull
  public final TextInputEditText tvCity;

  @NonNull
  public final TextInputEditText tvHouseNumber;

  @NonNull
  public final TextInputEditText tvPostalCode;

  private ActivityEditAddressBinding(@NonNull LinearLayout rootView,
      @NonNull Spinner countrySpinner,
      @NonNull FloatingActionButton fab,
      @NonNull CircularProgressIndicator loader,
      @NonNull MaterialToolbar toolbar,
      @NonNull TextInputEditText tvAddress,
      @NonNull TextInputEditText tvCity,
      @NonNull TextInputEditText tvHouseNumber,
      @NonNull TextInputEditText tvPostalCode) {
    this.rootView = rootView;
    this.countrySpinner = countrySpinner;
    this.fab = fab;
    this.loader = loader;
    this.toolbar = toolbar;
    this.tvAddress = tvAddress;
    this.tvCity = tvCity;
    this.tvHouseNumber = tvHouseNumber;
    this.tvPostalCode = tvPostalCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates without a parent, so the root's layout_ attributes are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation runs with attach set to false and the view is added manually. That way bind always
    // receives the form's own root, even when a parent is given.
    View root = inflater.inflate(R.layout.activity_edit_address, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditAddressBinding bind(@NonNull View rootView) {
    // This variable keeps the id of the lookup in progress, so the error path below can report
    // which view failed.
    int id;
    // A failed lookup breaks out of this block. The steps after it are skipped and control goes
    // straight to the exception.
    missingId: {
      id = R.id.countrySpinner;
      Spinner countrySpinner = ViewBindings.findChildViewById(rootView, id);
      if (countrySpinner == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.loader;
      CircularProgressIndicator loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextInputEditText tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvCity;
      TextInputEditText tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tvHouseNumber;
      TextInputEditText tvHouseNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvHouseNumber == null) {
        break missingId;
      }

      id = R.id.tvPostalCode;
      TextInputEditText tvPostalCode = ViewBindings.findChildViewById(rootView, id);
      if (tvPostalCode == null) {
        break missingId;
      }

      // This line is reached only when all eight views were found, and the root must still be a
      // LinearLayout for the cast to succeed.
      return new ActivityEditAddressBinding((LinearLayout) rootView, countrySpinner, fab, loader, toolbar, tvAddress, tvCity, tvHouseNumber, tvPostalCode);
    }
    // The message carries the resource name of the missing id, for example the tvCity id when the
    // layout lacks it, rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
