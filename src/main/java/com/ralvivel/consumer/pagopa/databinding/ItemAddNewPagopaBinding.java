/*
 * Binds the list item whose label offers choosing a new payment, exposing its single TextView on a
 * LinearLayout root. inflate funnels into bind, which throws if the label is absent.
 */
package com.ralvivel.consumer.pagopa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvivel.consumer.pagopa.R;

public final class ItemAddNewPagopaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView pagopaChooseNewPayment;

  private ItemAddNewPagopaBinding(@NonNull LinearLayout rootView,
      @NonNull TextView pagopaChooseNewPayment) {
    this.rootView = rootView;
    this.pagopaChooseNewPayment = pagopaChooseNewPayment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddNewPagopaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddNewPagopaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding on request keeps the parent's layout params; attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_add_new_pagopa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddNewPagopaBinding bind(@NonNull View rootView) {
    int id;
    // The block exits through the break only when the label is absent, so at that point id always
    // equals R.id.pagopa_choose_new_payment.
    missingId: {
      id = R.id.pagopa_choose_new_payment;
      TextView pagopaChooseNewPayment = ViewBindings.findChildViewById(rootView, id);
      if (pagopaChooseNewPayment == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException after the
      // label was already found.
      return new ItemAddNewPagopaBinding((LinearLayout) rootView, pagopaChooseNewPayment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
