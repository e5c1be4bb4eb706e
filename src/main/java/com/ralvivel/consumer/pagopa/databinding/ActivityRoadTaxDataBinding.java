/*
 * Binds the road-tax data entry form: three text fields, each with its TextInputLayout container,
 * plus a toolbar, a progress indicator and a confirm button. inflate turns the layout into a view
 * tree and hands its root to bind, which resolves all nine views in a fixed order. If every one is
 * present, bind returns a holder whose final fields point at them. Otherwise it stops at the first
 * absent id and throws, so no partly filled holder is returned.
 */
package com.ralvivel.consumer.pagopa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.widget.LinearLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ralvivel.consumer.pagopa.R;

/**
 * Holds direct references to the views of activity_road_tax_data, looked up once in bind.
 */
public final class ActivityRoadTaxDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is final and non-null, set only by the private constructor called from
   * bind.
   */
  @NonNull
  public final FloatingActionButton confirmButton;

  @NonNull
  public final TextInputEditText frameNumber;

  /**
   * Each edit field and its container are bound separately: the TextInputEditText for the entered
   * text and the TextInputLayout around it.
   */
  @NonNull
  public final TextInputLayout frameNumberContainer;

  @NonNull
  public final TextInputEditText licensePlate;

  @NonNull
  public final TextInputLayout licensePlateContainer;

  @NonNull
  public final CircularProgressIndicator loadingProgressBar;

  @NonNull
  public final TextInputEditText taxCodeOwner;

  @NonNull
  public final TextInputLayout taxCodeOwnerContainer;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityRoadTaxDataBinding(@NonNull LinearLayout rootView, @NonNull FloatingActionButton confirmButton, @NonNull TextInputEditText frameNumber, @NonNull TextInputLayout frameNumberContainer, @NonNull TextInputEditText licensePlate, @NonNull TextInputLayout licensePlateContainer, @NonNull CircularProgressIndicator loadingProgressBar, @NonNull TextInputEditText taxCodeOwner, @NonNull TextInputLayout taxCodeOwnerContainer, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.frameNumber = frameNumber;
    this.frameNumberContainer = frameNumberContainer;
    this.licensePlate = licensePlate;
    this.licensePlateContainer = licensePlateContainer;
    this.loadingProgressBar = loadingProgressBar;
    this.taxCodeOwner = taxCodeOwner;
    this.taxCodeOwnerContainer = taxCodeOwnerContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching, so no parent layout params are applied.
   */
  @NonNull
  public static ActivityRoadTaxDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoadTaxDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so inflate returns the layout root rather than parent;
    // attachToParent is honoured by the addView below.
    View root = inflater.inflate(R.layout.activity_road_tax_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoadTaxDataBinding bind(@NonNull View rootView) {
    int id;
    // The nine checks run in field order and each sets id first. For example, with frame_number
    // present but frame_number_container absent, id is R.id.frame_number_container at the break
    // and the remaining views are skipped.
    missingId: {
      id = R.id.confirm_button;
      FloatingActionButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.frame_number;
      TextInputEditText frameNumber = ViewBindings.findChildViewById(rootView, id);
      if (frameNumber == null) {
        break missingId;
      }

      id = R.id.frame_number_container;
      TextInputLayout frameNumberContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameNumberContainer == null) {
        break missingId;
      }

      id = R.id.license_plate;
      TextInputEditText licensePlate = ViewBindings.findChildViewById(rootView, id);
      if (licensePlate == null) {
        break missingId;
      }

      id = R.id.license_plate_container;
      TextInputLayout licensePlateContainer = ViewBindings.findChildViewById(rootView, id);
      if (licensePlateContainer == null) {
        break missingId;
      }

      id = R.id.loadingProgressBar;
      CircularProgressIndicator loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.tax_code_owner;
      TextInputEditText taxCodeOwner = ViewBindings.findChildViewById(rootView, id);
      if (taxCodeOwner == null) {
        break missingId;
      }

      id = R.id.tax_code_owner_container;
      TextInputLayout taxCodeOwnerContainer = ViewBindings.findChildViewById(rootView, id);
      if (taxCodeOwnerContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, so a root of another type fails here with
      // ClassCastException even when all nine children exist.
      return new ActivityRoadTaxDataBinding((LinearLayout) rootView, confirmButton, frameNumber, frameNumberContainer, licensePlate, licensePlateContainer, loadingProgressBar, taxCodeOwner, taxCodeOwnerContainer, toolbar);
    }
    // The resource name, not the numeric id, goes into the message, so the failure points straight
    // to the absent layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
