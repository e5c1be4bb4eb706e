/*
 * Wraps the item_road_description_footer layout, whose LinearLayout root is the only view it
 * exposes, so binding checks no children by id. Instances come from the inflate methods or from
 * bind, which only checks and casts the root.
 */
package com.ralvivel.consumer.pagopa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvivel.consumer.pagopa.R;

public final class ItemRoadDescriptionFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemRoadDescriptionFooterBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoadDescriptionFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoadDescriptionFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the call return the inflated root itself. A true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_road_description_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoadDescriptionFooterBinding bind(@NonNull View rootView) {
    // With no children to look up, a null root is rejected here with the message "rootView". A
    // root that is not a LinearLayout gets past this check and then fails the cast below with
    // ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemRoadDescriptionFooterBinding((LinearLayout) rootView);
  }
}
