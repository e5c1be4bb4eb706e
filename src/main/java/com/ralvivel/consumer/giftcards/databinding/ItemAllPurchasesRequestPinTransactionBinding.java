/*
 * Binds a list item layout that has a title text and a PrimaryButton under a LinearLayout root.
 * inflate builds the view tree and passes it to bind. bind finds the two children by id and
 * reports the first missing one through a NullPointerException. Otherwise it wraps the root and
 * both children in a holder whose fields are final.
 */
package com.ralvivel.consumer.giftcards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvivel.consumer.giftcards.R;
import com.ralvivel.consumer.views.button.PrimaryButton;

public final class ItemAllPurchasesRequestPinTransactionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PrimaryButton checkpinTransactionButton;

  @NonNull
  public final TextView checkpinTransactionTitle;

  /**
   * Private; bind is the only path that creates an instance, and only after both children are
   * found.
   */
  private ItemAllPurchasesRequestPinTransactionBinding(@NonNull LinearLayout rootView,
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
  public static ItemAllPurchasesRequestPinTransactionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, leaving the item detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAllPurchasesRequestPinTransactionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the item root that bind expects. The
    // parent still supplies layout params when given.
    View root = inflater.inflate(R.layout.item_all_purchases_request_pin_transaction, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAllPurchasesRequestPinTransactionBinding bind(@NonNull View rootView) {
    // On a missing view, the block is left with id holding that view's id.
    int id;
    missingId: {
      // The button is checked before the title, so if both are absent the button's id is the one
      // reported.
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

      // The root is cast only after both lookups succeed; a root of another class throws
      // ClassCastException.
      return new ItemAllPurchasesRequestPinTransactionBinding((LinearLayout) rootView,
          checkpinTransactionButton, checkpinTransactionTitle);
    }
    // Example: a layout without checkpin_transaction_title fails here with a message ending in
    // that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
