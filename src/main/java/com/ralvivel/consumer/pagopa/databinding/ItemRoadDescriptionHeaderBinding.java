/*
 * Binds the item_road_description_header layout: a LinearLayout root with one footnote TextView.
 * Both inflate methods build the tree and pass it to bind. bind checks that the footnote child
 * exists before constructing the binding, so an instance never holds a null field.
 */
package com.ralvivel.consumer.pagopa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvivel.consumer.pagopa.R;

public final class ItemRoadDescriptionHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView roadTaxVehiclesFootnote;

  private ItemRoadDescriptionHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView roadTaxVehiclesFootnote) {
    this.rootView = rootView;
    this.roadTaxVehiclesFootnote = roadTaxVehiclesFootnote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoadDescriptionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoadDescriptionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the root rather than the parent depends on inflating with attach set to false.
    // addView then attaches by hand, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.item_road_description_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoadDescriptionHeaderBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the exception can name the missing view.
    int id;
    // With one lookup the block has a single exit. If road_tax_vehicles_footnote is absent,
    // control breaks out and the exception names that id; otherwise the constructor returns before
    // the throw is reached.
    missingId: {
      id = R.id.road_tax_vehicles_footnote;
      TextView roadTaxVehiclesFootnote = ViewBindings.findChildViewById(rootView, id);
      if (roadTaxVehiclesFootnote == null) {
        break missingId;
      }

      // The root is only cast, never looked up by id, so it throws ClassCastException for any type
      // other than LinearLayout.
      return new ItemRoadDescriptionHeaderBinding((LinearLayout) rootView,
          roadTaxVehiclesFootnote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
