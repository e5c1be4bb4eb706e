/*
 * Binds the item_road_tax_add layout: a ConstraintLayout root holding a TextView that is found by
 * id. getRoot and the clAdd field both point at the same root object. The inflate methods create
 * the tree and pass it to bind, which takes clAdd by cast and requires the text view before it
 * builds the binding.
 */
package com.ralvivel.consumer.pagopa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvivel.consumer.pagopa.R;

public final class ItemRoadTaxAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAdd;

  @NonNull
  public final TextView genericAddItem;

  private ItemRoadTaxAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAdd, @NonNull TextView genericAddItem) {
    this.rootView = rootView;
    this.clAdd = clAdd;
    this.genericAddItem = genericAddItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoadTaxAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoadTaxAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_road_tax_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoadTaxAddBinding bind(@NonNull View rootView) {
    // clAdd is the root view itself, taken by cast and not by id lookup. It can never be missing,
    // but it throws ClassCastException if the root is not a ConstraintLayout.
    ConstraintLayout clAdd = (ConstraintLayout) rootView;

    // Only one child needs checking, so the code throws inline instead of using a labeled block.
    // The message carries the full resource name of generic_add_item.
    int id = R.id.generic_add_item;
    TextView genericAddItem = ViewBindings.findChildViewById(rootView, id);
    if (genericAddItem == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The second cast repeats the first on the same object, so it cannot fail once the first has
    // passed.
    return new ItemRoadTaxAddBinding((ConstraintLayout) rootView, clAdd, genericAddItem);
  }
}
