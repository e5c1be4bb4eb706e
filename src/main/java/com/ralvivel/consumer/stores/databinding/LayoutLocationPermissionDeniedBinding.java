/*
 * Binds a LinearLayout root to a TextView, permissionRationaleLocation, and a PrimaryButton,
 * profileSettingsTitle. The inflate methods create the layout, optionally add it to a parent, and
 * pass the root to bind. bind finds each child by id, rationale first, and returns a binding only
 * when both are present. Otherwise it throws a NullPointerException naming the first missing id.
 * Click handling and text for the button are left to the caller, which uses the public fields
 * after binding.
 */
package com.ralvivel.consumer.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvivel.consumer.stores.R;
import com.ralvivel.consumer.views.button.PrimaryButton;

public final class LayoutLocationPermissionDeniedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView permissionRationaleLocation;

  @NonNull
  public final PrimaryButton profileSettingsTitle;

  private LayoutLocationPermissionDeniedBinding(@NonNull LinearLayout rootView,
      @NonNull TextView permissionRationaleLocation,
      @NonNull PrimaryButton profileSettingsTitle) {
    this.rootView = rootView;
    this.permissionRationaleLocation = permissionRationaleLocation;
    this.profileSettingsTitle = profileSettingsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLocationPermissionDeniedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLocationPermissionDeniedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching happens in the branch below, where a
    // null parent throws.
    View root = inflater.inflate(R.layout.layout_location_permission_denied, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLocationPermissionDeniedBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the id that was not found.
    int id;
    // A null lookup breaks out with id still naming that child. If the rationale is present but
    // the button is not, the profile_settings_title id is reported.
    missingId: {
      id = R.id.permission_rationale_location;
      TextView permissionRationaleLocation = ViewBindings.findChildViewById(rootView, id);
      if (permissionRationaleLocation == null) {
        break missingId;
      }

      id = R.id.profile_settings_title;
      // The lookup's result type follows this assignment, so a view with this id that is not a
      // PrimaryButton throws ClassCastException here instead of failing as missing.
      PrimaryButton profileSettingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileSettingsTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutLocationPermissionDeniedBinding((LinearLayout) rootView,
          permissionRationaleLocation, profileSettingsTitle);
    }
    // getResourceName recovers the resource name of the missing id so the exception message can
    // name it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
