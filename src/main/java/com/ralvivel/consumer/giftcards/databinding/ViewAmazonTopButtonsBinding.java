/*
 * Binds four views, two LinearLayout containers and two TextView titles, that are inflated
 * directly into a caller-supplied parent. inflate first rejects a null parent, then adds the
 * layout content to it and binds against the parent, so getRoot returns that parent rather than a
 * view of the layout's own. bind checks the four ids in a fixed order and throws a
 * NullPointerException carrying the resource name of the first one it cannot find.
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

public final class ViewAmazonTopButtonsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout amazonBalance;

  @NonNull
  public final TextView amazonGiftCardsIntroBalanceTitleWithCountry;

  @NonNull
  public final TextView amazonGiftCardsIntroPurchasesTitle;

  @NonNull
  public final LinearLayout amazonPaymentHistory;

  private ViewAmazonTopButtonsBinding(@NonNull View rootView, @NonNull LinearLayout amazonBalance,
      @NonNull TextView amazonGiftCardsIntroBalanceTitleWithCountry,
      @NonNull TextView amazonGiftCardsIntroPurchasesTitle,
      @NonNull LinearLayout amazonPaymentHistory) {
    this.rootView = rootView;
    this.amazonBalance = amazonBalance;
    this.amazonGiftCardsIntroBalanceTitleWithCountry = amazonGiftCardsIntroBalanceTitleWithCountry;
    this.amazonGiftCardsIntroPurchasesTitle = amazonGiftCardsIntroPurchasesTitle;
    this.amazonPaymentHistory = amazonPaymentHistory;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAmazonTopButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check turns a null parent into a NullPointerException with the message parent
    // before anything is inflated. This class offers no parentless inflate, so a parent is always
    // required.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_amazon_top_buttons, parent);
    // ViewBindings.findChildViewById searches beneath the view it is given, so binding against
    // parent finds the four views that were just added under it.
    return bind(parent);
  }

  @NonNull
  public static ViewAmazonTopButtonsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.amazon_balance;
      LinearLayout amazonBalance = ViewBindings.findChildViewById(rootView, id);
      if (amazonBalance == null) {
        break missingId;
      }

      id = R.id.amazon_gift_cards_intro_balance_title_with_country;
      TextView amazonGiftCardsIntroBalanceTitleWithCountry = ViewBindings.findChildViewById(rootView, id);
      if (amazonGiftCardsIntroBalanceTitleWithCountry == null) {
        break missingId;
      }

      id = R.id.amazon_gift_cards_intro_purchases_title;
      TextView amazonGiftCardsIntroPurchasesTitle = ViewBindings.findChildViewById(rootView, id);
      if (amazonGiftCardsIntroPurchasesTitle == null) {
        break missingId;
      }

      id = R.id.amazon_payment_history;
      LinearLayout amazonPaymentHistory = ViewBindings.findChildViewById(rootView, id);
      if (amazonPaymentHistory == null) {
        break missingId;
      }

      // The root is stored as a plain View with no cast, so any view type that contains the four
      // ids can be bound.
      return new ViewAmazonTopButtonsBinding(rootView, amazonBalance,
          amazonGiftCardsIntroBalanceTitleWithCountry, amazonGiftCardsIntroPurchasesTitle,
          amazonPaymentHistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
