/*
 * Gives typed access to the amount, icon and title views of the item_profile_small_card layout,
 * whose root is a MaterialCardView, so the same binding can serve every card drawn from this
 * layout. Both inflate overloads end in bind, which looks each required child up once by id and
 * throws if any is missing. The one-argument inflate passes no parent, so the root gets no layout
 * params from a parent.
 */
package com.ralvivel.consumer.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.ralvivel.consumer.profile.R;

/**
 * Binding for item_profile_small_card, the extra cashback and benefit cards of the profile tab.
 */
public final class ItemProfileSmallCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  private ItemProfileSmallCardBinding(@NonNull MaterialCardView rootView, @NonNull TextView amount, @NonNull ImageView icon, @NonNull TextView title) {
    this.rootView = rootView;
    this.amount = amount;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileSmallCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileSmallCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root take layout params that fit the parent while
    // addView does the attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_profile_small_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileSmallCardBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break leaves id at the first view not found, in the
    // order amount, icon, title, and the exception names it.
    missingId: {
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A layout root other than MaterialCardView fails this cast with ClassCastException.
      return new ItemProfileSmallCardBinding((MaterialCardView) rootView, amount, icon, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
