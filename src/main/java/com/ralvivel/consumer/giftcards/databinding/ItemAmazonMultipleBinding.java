/*
 * Binds a layout whose views are inflated straight into a parent supplied by the caller, so that
 * parent serves as the root. inflate requires a non-null parent, adds the layout's views to it,
 * and then binds the parent. bind looks up a message TextView and a LinearLayout of items under
 * whatever view it receives, and throws a NullPointerException naming the first one absent.
 */
package com.ralvivel.consumer.giftcards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvivel.consumer.giftcards.R;

public final class ItemAmazonMultipleBinding implements ViewBinding {
  /**
   * Stored as a plain View with no cast, so any view type is accepted. After inflate, this is the
   * caller's own parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView amazonGiftCardsBudgetIncreaseMessage;

  @NonNull
  public final LinearLayout amazonItems;

  private ItemAmazonMultipleBinding(@NonNull View rootView,
      @NonNull TextView amazonGiftCardsBudgetIncreaseMessage,
      @NonNull LinearLayout amazonItems) {
    this.rootView = rootView;
    this.amazonGiftCardsBudgetIncreaseMessage = amazonGiftCardsBudgetIncreaseMessage;
    this.amazonItems = amazonItems;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAmazonMultipleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time. This check fails early with the message
    // "parent" before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent. Calling this again on the
    // same parent adds a second copy of those views.
    inflater.inflate(R.layout.item_amazon_multiple, parent);
    // Binds the parent, not the value returned by inflate, because the looked-up views now live
    // under the parent.
    return bind(parent);
  }

  @NonNull
  public static ItemAmazonMultipleBinding bind(@NonNull View rootView) {
    // On a missing view, the block is left with id holding that view's id.
    int id;
    // The message view is checked before the items container; only the first absent one is
    // reported.
    missingId: {
      id = R.id.amazon_gift_cards_budget_increase_message;
      TextView amazonGiftCardsBudgetIncreaseMessage = ViewBindings.findChildViewById(rootView, id);
      if (amazonGiftCardsBudgetIncreaseMessage == null) {
        break missingId;
      }

      id = R.id.amazon_items;
      LinearLayout amazonItems = ViewBindings.findChildViewById(rootView, id);
      if (amazonItems == null) {
        break missingId;
      }

      return new ItemAmazonMultipleBinding(rootView, amazonGiftCardsBudgetIncreaseMessage,
          amazonItems);
    }
    // Example: if amazon_items is absent, id holds that id and its full resource name ends the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
