/*
 * Binds the item_marker_info_window layout, a LinearLayout root with one required TextView, with
 * no data variables. Both inflate overloads inflate the layout, add it to a parent only when
 * asked, and finish in bind. bind looks the text view up by id and, if it is absent, throws a
 * NullPointerException naming the missing resource.
 */
package com.ralvivel.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvivel.customer.R;

public final class ItemMarkerInfoWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView storeSearchLocationMapHint;

  private ItemMarkerInfoWindowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView storeSearchLocationMapHint) {
    this.rootView = rootView;
    this.storeSearchLocationMapHint = storeSearchLocationMapHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarkerInfoWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarkerInfoWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; with attachToParent true, parent must be non-null for the
    // addView call below.
    View root = inflater.inflate(R.layout.item_marker_info_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarkerInfoWindowBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup jump to the error path with id still holding the
    // missing view's id.
    missingId: {
      id = R.id.store_search_location_map_hint;
      TextView storeSearchLocationMapHint = ViewBindings.findChildViewById(rootView, id);
      if (storeSearchLocationMapHint == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException.
      return new ItemMarkerInfoWindowBinding((LinearLayout) rootView, storeSearchLocationMapHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
