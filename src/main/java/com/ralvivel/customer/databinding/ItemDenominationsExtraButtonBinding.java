/*
 * Gives typed access to the denominations extra-button layout, whose root view is a single
 * TertiaryButton and which has no children to resolve. Both inflate overloads create the view
 * without attaching it, attach it on request, and delegate to bind, which only null-checks and
 * casts.
 */
package com.ralvivel.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvivel.consumer.views.button.TertiaryButton;
import com.ralvivel.customer.R;

public final class ItemDenominationsExtraButtonBinding implements ViewBinding {
  @NonNull
  private final TertiaryButton rootView;

  private ItemDenominationsExtraButtonBinding(@NonNull TertiaryButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TertiaryButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDenominationsExtraButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDenominationsExtraButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind always receives the button itself; attachToParent true requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_denominations_extra_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDenominationsExtraButtonBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast and be stored in a field declared
    // non-null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout root must be a TertiaryButton, or this cast throws ClassCastException.
    return new ItemDenominationsExtraButtonBinding((TertiaryButton) rootView);
  }
}
