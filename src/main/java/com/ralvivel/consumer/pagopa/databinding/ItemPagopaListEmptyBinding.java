/*
 * Binds the empty-list layout, exposing a title, a description and a PrimaryButton as typed
 * fields. inflate ends in bind, which checks the three views in order and throws for the first one
 * absent.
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
import com.ralvivel.consumer.views.button.PrimaryButton;

public final class ItemPagopaListEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Shares the pagopa_choose_new_payment id with ItemAddNewPagopaBinding, but here the view is
   * typed as PrimaryButton; each bind resolves the id against its own inflated root.
   */
  @NonNull
  public final PrimaryButton pagopaChooseNewPayment;

  @NonNull
  public final TextView pagopaEmptyStatusDescription;

  @NonNull
  public final TextView pagopaEmptyStatusTitle;

  private ItemPagopaListEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull PrimaryButton pagopaChooseNewPayment,
      @NonNull TextView pagopaEmptyStatusDescription,
      @NonNull TextView pagopaEmptyStatusTitle) {
    this.rootView = rootView;
    this.pagopaChooseNewPayment = pagopaChooseNewPayment;
    this.pagopaEmptyStatusDescription = pagopaEmptyStatusDescription;
    this.pagopaEmptyStatusTitle = pagopaEmptyStatusTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPagopaListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPagopaListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attachToParent true adds the view afterwards and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_pagopa_list_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPagopaListEmptyBinding bind(@NonNull View rootView) {
    int id;
    // The button is checked first, then the description, then the title, and the id assigned last
    // before a break is the one reported.
    missingId: {
      id = R.id.pagopa_choose_new_payment;
      // The lookup result is cast to PrimaryButton, so a layout that places another view type
      // under this id fails with ClassCastException.
      PrimaryButton pagopaChooseNewPayment = ViewBindings.findChildViewById(rootView, id);
      if (pagopaChooseNewPayment == null) {
        break missingId;
      }

      id = R.id.pagopa_empty_status_description;
      TextView pagopaEmptyStatusDescription = ViewBindings.findChildViewById(rootView, id);
      if (pagopaEmptyStatusDescription == null) {
        break missingId;
      }

      id = R.id.pagopa_empty_status_title;
      TextView pagopaEmptyStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (pagopaEmptyStatusTitle == null) {
        break missingId;
      }

      // Reached only when all three views exist, and the root must be a LinearLayout for this cast
      // to succeed.
      return new ItemPagopaListEmptyBinding((LinearLayout) rootView, pagopaChooseNewPayment,
          pagopaEmptyStatusDescription, pagopaEmptyStatusTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
