/*
 * Gives typed access to the denomination item layout, whose root is itself a TertiaryButton, so no
 * child lookups are needed. inflate builds the button unattached, adds it to the parent only on
 * request and wraps it through bind.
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

public final class ItemDenominationBinding implements ViewBinding {
  @NonNull
  private final TertiaryButton rootView;

  private ItemDenominationBinding(@NonNull TertiaryButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TertiaryButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDenominationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDenominationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment is explicit below and needs a non-null
    // parent when requested.
    View root = inflater.inflate(R.layout.item_denomination, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDenominationBinding bind(@NonNull View rootView) {
    // With no children to look up, nothing else would dereference rootView, so this check is what
    // keeps a null root out of the non-null field.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a TertiaryButton.
    return new ItemDenominationBinding((TertiaryButton) rootView);
  }
}
