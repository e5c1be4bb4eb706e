/*
 * Binds the item_road_tax_empty layout: a RelativeLayout root holding an ImageView, two TextViews
 * and a PrimaryButton. The inflate methods build that tree and hand it to bind. bind must find all
 * four children by id before it constructs the binding; if any child is absent, it throws an
 * exception naming the first one it could not find.
 */
package com.ralvivel.consumer.pagopa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvivel.consumer.pagopa.R;
import com.ralvivel.consumer.views.button.PrimaryButton;

public final class ItemRoadTaxEmptyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView roadTaxVehiclesEmptyMessage;

  @NonNull
  public final PrimaryButton roadTaxVehiclesEmptyNewButtonTitle;

  @NonNull
  public final TextView roadTaxVehiclesEmptyTitle;

  private ItemRoadTaxEmptyBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image,
      @NonNull TextView roadTaxVehiclesEmptyMessage,
      @NonNull PrimaryButton roadTaxVehiclesEmptyNewButtonTitle,
      @NonNull TextView roadTaxVehiclesEmptyTitle) {
    this.rootView = rootView;
    this.image = image;
    this.roadTaxVehiclesEmptyMessage = roadTaxVehiclesEmptyMessage;
    this.roadTaxVehiclesEmptyNewButtonTitle = roadTaxVehiclesEmptyNewButtonTitle;
    this.roadTaxVehiclesEmptyTitle = roadTaxVehiclesEmptyTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoadTaxEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoadTaxEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attaching is left to addView, the value returned here is the RelativeLayout root and
    // not the parent. A true attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_road_tax_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoadTaxEmptyBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the exception can name the missing view.
    int id;
    // Lookups go image, road_tax_vehicles_empty_message, the button, and then
    // road_tax_vehicles_empty_title. A tree missing both the message and the title reports only
    // the message, because the block exits at the first null.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.road_tax_vehicles_empty_message;
      TextView roadTaxVehiclesEmptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (roadTaxVehiclesEmptyMessage == null) {
        break missingId;
      }

      id = R.id.road_tax_vehicles_empty_new_button_title;
      // A view found with this id but not of type PrimaryButton fails the assignment with
      // ClassCastException and does not produce the missing-view message.
      PrimaryButton roadTaxVehiclesEmptyNewButtonTitle = ViewBindings.findChildViewById(rootView, id);
      if (roadTaxVehiclesEmptyNewButtonTitle == null) {
        break missingId;
      }

      id = R.id.road_tax_vehicles_empty_title;
      TextView roadTaxVehiclesEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (roadTaxVehiclesEmptyTitle == null) {
        break missingId;
      }

      // Argument order must match the constructor. The message and the title are both TextViews,
      // so the compiler would not catch them if they were swapped. The cast fails if the root is
      // not a RelativeLayout.
      return new ItemRoadTaxEmptyBinding((RelativeLayout) rootView, image,
          roadTaxVehiclesEmptyMessage, roadTaxVehiclesEmptyNewButtonTitle,
          roadTaxVehiclesEmptyTitle);
    }
    // id still holds the id of the lookup that broke out, so the message names exactly one view
    // even if several are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
