/*
 * Wraps the layout item_iban_add: a LinearLayout root that holds a MaterialDivider (divider) and a
 * TextView (multi_iban_add_new). Both inflate overloads end in bind, which looks up each child
 * once, in declaration order. It then either builds the holder or throws an exception naming the
 * missing child.
 */
package com.ralvivel.consumer.budget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;
import com.ralvivel.consumer.budget.R;

public final class ItemIbanAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialDivider divider;

  @NonNull
  public final TextView multiIbanAddNew;

  private ItemIbanAddBinding(@NonNull LinearLayout rootView, @NonNull MaterialDivider divider,
      @NonNull TextView multiIbanAddNew) {
    this.rootView = rootView;
    this.divider = divider;
    this.multiIbanAddNew = multiIbanAddNew;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIbanAddBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no parent layout params are generated for the root. The returned view is
    // left unattached, for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIbanAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_iban_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIbanAddBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.divider;
      MaterialDivider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.multi_iban_add_new;
      TextView multiIbanAddNew = ViewBindings.findChildViewById(rootView, id);
      if (multiIbanAddNew == null) {
        break missingId;
      }

      return new ItemIbanAddBinding((LinearLayout) rootView, divider, multiIbanAddNew);
    }
    // Example: if divider is found but multi_iban_add_new is not, id still holds
    // R.id.multi_iban_add_new at the break, so the message ends with id/multi_iban_add_new.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
