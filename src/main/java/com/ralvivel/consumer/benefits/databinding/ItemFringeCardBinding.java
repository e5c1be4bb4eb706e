/*
 * Binds a card layout that holds two sub-layouts, one for each face, each wrapped in its own
 * binding. bind finds each face's root by id, then hands it to that face's bind, so each face
 * binding checks its own children. A missing face gives a NullPointerException naming its id here.
 * A face that lacks an inner view throws from the face's own bind instead.
 */
package com.ralvivel.consumer.benefits.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvivel.consumer.benefits.R;

public final class ItemFringeCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both face bindings come from the same tree, so both faces exist together under one root.
   */
  @NonNull
  public final ItemFringeCardFlippedBinding flipped;

  @NonNull
  public final ItemFringeCardNotFlippedBinding notFlipped;

  private ItemFringeCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemFringeCardFlippedBinding flipped,
      @NonNull ItemFringeCardNotFlippedBinding notFlipped) {
    this.rootView = rootView;
    this.flipped = flipped;
    this.notFlipped = notFlipped;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFringeCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFringeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the card root, not the parent.
    View root = inflater.inflate(R.layout.item_fringe_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFringeCardBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.flipped;
      View flipped = ViewBindings.findChildViewById(rootView, id);
      if (flipped == null) {
        break missingId;
      }
      // The flipped face is bound before notFlipped is looked up, so an inner view missing from
      // the flipped face is reported even if notFlipped is also absent. That exception passes
      // through this method uncaught.
      ItemFringeCardFlippedBinding binding_flipped = ItemFringeCardFlippedBinding.bind(flipped);

      id = R.id.notFlipped;
      View notFlipped = ViewBindings.findChildViewById(rootView, id);
      if (notFlipped == null) {
        break missingId;
      }
      // Each face binding searches only under its own root, so an id used in both faces, such as
      // flipImage, resolves to a different view in each.
      ItemFringeCardNotFlippedBinding binding_notFlipped = ItemFringeCardNotFlippedBinding.bind(notFlipped);

      // The outer root must be a ConstraintLayout, or this cast throws after both faces have
      // already been bound.
      return new ItemFringeCardBinding((ConstraintLayout) rootView, binding_flipped,
          binding_notFlipped);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
