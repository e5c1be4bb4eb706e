/*
 * Binds a single-offer layout whose views are inflated straight into a parent supplied by the
 * caller, which then serves as the root. inflate requires a non-null parent, attaches the layout's
 * views to it, and binds that parent. bind resolves six required children by id in a fixed order,
 * including a MaterialCardView under rootParent and a PrimaryButton under generic_buy. The first
 * absent view ends binding with a NullPointerException naming it. The root is never cast, so any
 * view type is accepted.
 */
package com.ralvivel.consumer.giftcards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.ralvivel.consumer.giftcards.R;
import com.ralvivel.consumer.views.button.PrimaryButton;

public final class ItemAmazonSingleBinding implements ViewBinding {
  /**
   * Holds the view passed to bind; after inflate this is the caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView amazonGiftCardsBudgetIncreaseMessage;

  @NonNull
  public final TextView cashback;

  @NonNull
  public final PrimaryButton genericBuy;

  @NonNull
  public final ImageView icon;

  /**
   * A MaterialCardView found by id under the root. Despite its name, it is a different object from
   * rootView and getRoot().
   */
  @NonNull
  public final MaterialCardView rootParent;

  @NonNull
  public final TextView title;

  /**
   * Private; only bind creates instances, after all six lookups succeed.
   */
  private ItemAmazonSingleBinding(@NonNull View rootView,
      @NonNull TextView amazonGiftCardsBudgetIncreaseMessage, @NonNull TextView cashback,
      @NonNull PrimaryButton genericBuy, @NonNull ImageView icon,
      @NonNull MaterialCardView rootParent, @NonNull TextView title) {
    this.rootView = rootView;
    this.amazonGiftCardsBudgetIncreaseMessage = amazonGiftCardsBudgetIncreaseMessage;
    this.cashback = cashback;
    this.genericBuy = genericBuy;
    this.icon = icon;
    this.rootParent = rootParent;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAmazonSingleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is only an annotation, so this check rejects a null parent with the message
    // "parent" before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflates and attaches in one step. A second call with the same parent adds a second copy of
    // the six views.
    inflater.inflate(R.layout.item_amazon_single, parent);
    // The parent is bound because the inflated views were added under it.
    return bind(parent);
  }

  @NonNull
  public static ItemAmazonSingleBinding bind(@NonNull View rootView) {
    // On a missing view, the block is left with id holding that view's id.
    int id;
    // Six lookups run in this order and stop at the first absence. A missing message view hides
    // any later absences.
    missingId: {
      id = R.id.amazon_gift_cards_budget_increase_message;
      TextView amazonGiftCardsBudgetIncreaseMessage = ViewBindings.findChildViewById(rootView, id);
      if (amazonGiftCardsBudgetIncreaseMessage == null) {
        break missingId;
      }

      id = R.id.cashback;
      TextView cashback = ViewBindings.findChildViewById(rootView, id);
      if (cashback == null) {
        break missingId;
      }

      id = R.id.generic_buy;
      // Typed as the app's PrimaryButton, so the layout must use that class or a subclass for
      // generic_buy.
      PrimaryButton genericBuy = ViewBindings.findChildViewById(rootView, id);
      if (genericBuy == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.rootParent;
      // A view under rootParent of another class throws ClassCastException here instead of the
      // missing-view error.
      MaterialCardView rootParent = ViewBindings.findChildViewById(rootView, id);
      if (rootParent == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemAmazonSingleBinding(rootView, amazonGiftCardsBudgetIncreaseMessage, cashback,
          genericBuy, icon, rootParent, title);
    }
    // Example: if the first five views are present but title is absent, id holds R.id.title and
    // the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
