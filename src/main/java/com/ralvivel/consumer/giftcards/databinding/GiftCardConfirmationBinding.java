/*
 * Holds typed references to the fifteen required child views of the gift card confirmation layout:
 * the amount and PIN texts, how-to-use and redeem texts, three dividers, a logo, and the app's
 * Primary, Secondary and Tertiary button views. inflate creates the layout, and bind fills every
 * field by id lookups, in a fixed order, under a ConstraintLayout root. The first absent view
 * aborts with a NullPointerException naming it. FragmentGiftCardConfirmationBinding also calls
 * bind on its inner_layout child, so these lookups decide whether that outer binding succeeds.
 */
package com.ralvivel.consumer.giftcards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;
import com.ralvivel.consumer.giftcards.R;
import com.ralvivel.consumer.views.button.PrimaryButton;
import com.ralvivel.consumer.views.button.SecondaryButton;
import com.ralvivel.consumer.views.button.TertiaryButton;

public final class GiftCardConfirmationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final ConstraintLayout amountCard;

  @NonNull
  public final LinearLayout buttonList;

  @NonNull
  public final EmojiTextView disclaimer;

  @NonNull
  public final TextView giftCardMarkAsRedeemed;

  @NonNull
  public final TextView giftCardsHowToUse;

  @NonNull
  public final TextView giftCardsPinCode;

  @NonNull
  public final SecondaryButton giftCardsRedeemButton;

  @NonNull
  public final MaterialDivider howToDivider1;

  @NonNull
  public final MaterialDivider howToDivider2;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final MaterialDivider markAsRedeemedDivider;

  @NonNull
  public final TextView pin;

  @NonNull
  public final TertiaryButton shareGiftCardButton1;

  @NonNull
  public final PrimaryButton shareGiftCardButton2;

  /**
   * Private, so instances come only from bind, after all fifteen views are known to be present.
   */
  private GiftCardConfirmationBinding(@NonNull ConstraintLayout rootView, @NonNull TextView amount,
      @NonNull ConstraintLayout amountCard, @NonNull LinearLayout buttonList,
      @NonNull EmojiTextView disclaimer, @NonNull TextView giftCardMarkAsRedeemed,
      @NonNull TextView giftCardsHowToUse, @NonNull TextView giftCardsPinCode,
      @NonNull SecondaryButton giftCardsRedeemButton, @NonNull MaterialDivider howToDivider1,
      @NonNull MaterialDivider howToDivider2, @NonNull ImageView logo,
      @NonNull MaterialDivider markAsRedeemedDivider, @NonNull TextView pin,
      @NonNull TertiaryButton shareGiftCardButton1, @NonNull PrimaryButton shareGiftCardButton2) {
    this.rootView = rootView;
    this.amount = amount;
    this.amountCard = amountCard;
    this.buttonList = buttonList;
    this.disclaimer = disclaimer;
    this.giftCardMarkAsRedeemed = giftCardMarkAsRedeemed;
    this.giftCardsHowToUse = giftCardsHowToUse;
    this.giftCardsPinCode = giftCardsPinCode;
    this.giftCardsRedeemButton = giftCardsRedeemButton;
    this.howToDivider1 = howToDivider1;
    this.howToDivider2 = howToDivider2;
    this.logo = logo;
    this.markAsRedeemedDivider = markAsRedeemedDivider;
    this.pin = pin;
    this.shareGiftCardButton1 = shareGiftCardButton1;
    this.shareGiftCardButton2 = shareGiftCardButton2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftCardConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: null parent, not attached, no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftCardConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind always gets the new root. Otherwise inflate would
    // return the parent when attaching.
    View root = inflater.inflate(R.layout.gift_card_confirmation, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftCardConfirmationBinding bind(@NonNull View rootView) {
    // On a missing view, the block is left with id holding that view's id.
    int id;
    // Fifteen lookups run in this order, and each failure exits right away. Views after the first
    // missing one are never checked.
    missingId: {
      id = R.id.amount;
      // findChildViewById is generic, and its result is typed by this assignment. A view of the
      // wrong class under this id therefore throws ClassCastException, not the missing-view
      // NullPointerException.
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.amount_card;
      ConstraintLayout amountCard = ViewBindings.findChildViewById(rootView, id);
      if (amountCard == null) {
        break missingId;
      }

      id = R.id.button_list;
      LinearLayout buttonList = ViewBindings.findChildViewById(rootView, id);
      if (buttonList == null) {
        break missingId;
      }

      id = R.id.disclaimer;
      EmojiTextView disclaimer = ViewBindings.findChildViewById(rootView, id);
      if (disclaimer == null) {
        break missingId;
      }

      id = R.id.gift_card_mark_as_redeemed;
      TextView giftCardMarkAsRedeemed = ViewBindings.findChildViewById(rootView, id);
      if (giftCardMarkAsRedeemed == null) {
        break missingId;
      }

      id = R.id.gift_cards_how_to_use;
      TextView giftCardsHowToUse = ViewBindings.findChildViewById(rootView, id);
      if (giftCardsHowToUse == null) {
        break missingId;
      }

      id = R.id.gift_cards_pin_code;
      TextView giftCardsPinCode = ViewBindings.findChildViewById(rootView, id);
      if (giftCardsPinCode == null) {
        break missingId;
      }

      id = R.id.gift_cards_redeem_button;
      // SecondaryButton comes from the app's button package; the layout must declare that exact
      // class, or a subclass, for this assignment to succeed.
      SecondaryButton giftCardsRedeemButton = ViewBindings.findChildViewById(rootView, id);
      if (giftCardsRedeemButton == null) {
        break missingId;
      }

      id = R.id.how_to_divider_1;
      MaterialDivider howToDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (howToDivider1 == null) {
        break missingId;
      }

      id = R.id.how_to_divider_2;
      MaterialDivider howToDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (howToDivider2 == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.mark_as_redeemed_divider;
      MaterialDivider markAsRedeemedDivider = ViewBindings.findChildViewById(rootView, id);
      if (markAsRedeemedDivider == null) {
        break missingId;
      }

      id = R.id.pin;
      TextView pin = ViewBindings.findChildViewById(rootView, id);
      if (pin == null) {
        break missingId;
      }

      id = R.id.share_gift_card_button_1;
      TertiaryButton shareGiftCardButton1 = ViewBindings.findChildViewById(rootView, id);
      if (shareGiftCardButton1 == null) {
        break missingId;
      }

      id = R.id.share_gift_card_button_2;
      PrimaryButton shareGiftCardButton2 = ViewBindings.findChildViewById(rootView, id);
      if (shareGiftCardButton2 == null) {
        break missingId;
      }

      // Reached only when all fifteen views are non-null. The root cast fails with
      // ClassCastException if the root is not a ConstraintLayout.
      return new GiftCardConfirmationBinding((ConstraintLayout) rootView, amount, amountCard,
          buttonList, disclaimer, giftCardMarkAsRedeemed, giftCardsHowToUse, giftCardsPinCode,
          giftCardsRedeemButton, howToDivider1, howToDivider2, logo, markAsRedeemedDivider, pin,
          shareGiftCardButton1, shareGiftCardButton2);
    }
    // Example: if the first thirteen views are found but share_gift_card_button_1 is absent, id
    // holds that id and the message names it. share_gift_card_button_2 is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
