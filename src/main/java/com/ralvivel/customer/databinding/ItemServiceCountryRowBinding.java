/*
 * Gives typed access to one country row's views under a LinearLayout root: the flag image, the
 * name text and the selected-mark image. The inflate overloads inflate item_service_country_row
 * detached, add it to the parent when asked, and pass the root to bind. bind looks up the views in
 * the order flag, name, selected. It constructs the binding only when all three are found, so the
 * public fields stay non-null for the life of the instance.
 */
package com.ralvivel.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvivel.customer.R;

/**
 * Binding for item_service_country_row: one country, its flag and the mark of the chosen one.
 */
public final class ItemServiceCountryRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView countryFlag;

  @NonNull
  public final TextView countryName;

  @NonNull
  public final ImageView selected;

  private ItemServiceCountryRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView countryFlag, @NonNull TextView countryName, @NonNull ImageView selected) {
    this.rootView = rootView;
    this.countryFlag = countryFlag;
    this.countryName = countryName;
    this.selected = selected;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceCountryRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceCountryRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, so the returned root is the row itself, which bind casts to
    // LinearLayout.
    View root = inflater.inflate(R.layout.item_service_country_row, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceCountryRowBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the failure path reports the first absent view.
    int id;
    missingId: {
      id = R.id.country_flag;
      ImageView countryFlag = ViewBindings.findChildViewById(rootView, id);
      if (countryFlag == null) {
        break missingId;
      }

      id = R.id.country_name;
      TextView countryName = ViewBindings.findChildViewById(rootView, id);
      if (countryName == null) {
        break missingId;
      }

      id = R.id.selected;
      ImageView selected = ViewBindings.findChildViewById(rootView, id);
      if (selected == null) {
        break missingId;
      }

      return new ItemServiceCountryRowBinding((LinearLayout) rootView, countryFlag, countryName, selected);
    }
    // Example: a layout without country_name passes the flag check, breaks at the name check and
    // throws with that id's resource name. The selected view is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
