/*
 * Binds the invite_suggestions_item layout, rooted in a ConstraintLayout, to one ImageView and
 * three TextViews. inflate produces the tree and delegates to bind, which checks all four ids
 * before creating the object. A missing id raises an exception naming it, so a half-bound object
 * is never returned.
 */
package com.ralvivel.consumer.invites.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvivel.consumer.invites.R;

/**
 * Fields are final and set once by the private constructor, which only bind reaches.
 */
public final class InviteSuggestionsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPlaceholder;

  @NonNull
  public final TextView tvGetBonus;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  private InviteSuggestionsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPlaceholder, @NonNull TextView tvGetBonus, @NonNull TextView tvName,
      @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.ivPlaceholder = ivPlaceholder;
    this.tvGetBonus = tvGetBonus;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InviteSuggestionsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, skipping the parent-dependent branch entirely.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InviteSuggestionsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the item's own root, which bind needs.
    View root = inflater.inflate(R.layout.invite_suggestions_item, parent, false);
    // A null parent with attachToParent true reaches addView and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ivPlaceholder, tvGetBonus, tvName, then tvNumber; the first one not found ends the
   * labeled block with its id kept for the error message.
   */
  @NonNull
  public static InviteSuggestionsItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivPlaceholder;
      ImageView ivPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaceholder == null) {
        break missingId;
      }

      id = R.id.tvGetBonus;
      TextView tvGetBonus = ViewBindings.findChildViewById(rootView, id);
      if (tvGetBonus == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // The ConstraintLayout cast relies on the layout's root being that type.
      return new InviteSuggestionsItemBinding((ConstraintLayout) rootView, ivPlaceholder, tvGetBonus,
          tvName, tvNumber);
    }
    // Only reached after a break, so id here is always the id of a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
