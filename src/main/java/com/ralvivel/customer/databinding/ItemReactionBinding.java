/*
 * Binds the item_reaction layout, whose CardView root exposes no child views, for view binding.
 * inflate builds the view and adds it to the parent only when asked, then bind null-checks the
 * root, casts it and wraps it.
 */
package com.ralvivel.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.ralvivel.customer.R;

public final class ItemReactionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  private ItemReactionBinding(@NonNull CardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_reaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReactionBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a CardView fails here with ClassCastException.
    return new ItemReactionBinding((CardView) rootView);
  }
}
