/*
 * Holds typed references to the views of the item_pagopa_request_pin_transaction layout: a
 * LinearLayout root with a PrimaryButton and a title TextView. Callers either use an inflate
 * method, which builds the view tree and passes it to bind, or call bind on a tree that is already
 * inflated. bind resolves every child by id before it creates the instance, so once an instance
 * exists none of its public fields is null.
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

public final class ItemPagopaRequestPinTransactionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PrimaryButton checkpinTransactionButton;

  @NonNull
  public final TextView checkpinTransactionTitle;

  private ItemPagopaRequestPinTransactionBinding(@NonNull LinearLayout rootView,
      @NonNull PrimaryButton checkpinTransactionButton,
      @NonNull TextView checkpinTransactionTitle) {
    this.rootView = rootView;
    this.checkpinTransactionButton = checkpinTransactionButton;
    this.checkpinTransactionTitle = checkpinTransactionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPagopaRequestPinTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container. attachToParent must
    // stay false here because there is no parent to add the root to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPagopaRequestPinTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the inflated root and not the parent; the parent
    // is passed only so that the root's layout params are built for it. When attachToParent is
    // true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_pagopa_request_pin_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPagopaRequestPinTransactionBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the exception can name the missing view.
    int id;
    // The first null lookup breaks out of the block, so only the first missing view is reported.
    // If both the button and the title are absent, id still holds checkpin_transaction_button at
    // the break, and the message names that id.
    missingId: {
      id = R.id.checkpin_transaction_button;
      PrimaryButton checkpinTransactionButton = ViewBindings.findChildViewById(rootView, id);
      if (checkpinTransactionButton == null) {
        break missingId;
      }

      id = R.id.checkpin_transaction_title;
      TextView checkpinTransactionTitle = ViewBindings.findChildViewById(rootView, id);
      if (checkpinTransactionTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout; the root is
      // never looked up by id.
      return new ItemPagopaRequestPinTransactionBinding((LinearLayout) rootView,
          checkpinTransactionButton, checkpinTransactionTitle);
    }
    // This point is reached only through a break. getResourceName turns the numeric id into its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
