/*
 * Binds a small confirmation layout, rooted at a LinearLayout, holding a close button plus a
 * pending-payment title and description. Callers inflate through one of the inflate overloads,
 * which inflate the layout and call bind, or bind an existing root directly. bind resolves each of
 * the three children in order and throws naming the first missing id, so a returned binding always
 * has all three references.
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
import com.ralvivel.consumer.views.button.SecondaryButton;

public final class FragmentAmazonPurchaseMadeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SecondaryButton genericClose;

  @NonNull
  public final TextView giftCardsPaymentPendingDescription;

  @NonNull
  public final TextView giftCardsPaymentPendingTitle;

  private FragmentAmazonPurchaseMadeBinding(@NonNull LinearLayout rootView,
      @NonNull SecondaryButton genericClose,
      @NonNull TextView giftCardsPaymentPendingDescription,
      @NonNull TextView giftCardsPaymentPendingTitle) {
    this.rootView = rootView;
    this.genericClose = genericClose;
    this.giftCardsPaymentPendingDescription = giftCardsPaymentPendingDescription;
    this.giftCardsPaymentPendingTitle = giftCardsPaymentPendingTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAmazonPurchaseMadeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only when attachToParent is false; otherwise the addView call below
   * throws NullPointerException.
   */
  @NonNull
  public static FragmentAmazonPurchaseMadeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the returned view is the layout root; the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_amazon_purchase_made, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAmazonPurchaseMadeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in a fixed order, so if both the close button and the title were absent, only
    // the close button id would be reported.
    missingId: {
      id = R.id.generic_close;
      // SecondaryButton is a project view type; a view with this id of another class fails the
      // checked cast.
      SecondaryButton genericClose = ViewBindings.findChildViewById(rootView, id);
      if (genericClose == null) {
        break missingId;
      }

      id = R.id.gift_cards_payment_pending_description;
      TextView giftCardsPaymentPendingDescription = ViewBindings.findChildViewById(rootView, id);
      if (giftCardsPaymentPendingDescription == null) {
        break missingId;
      }

      id = R.id.gift_cards_payment_pending_title;
      TextView giftCardsPaymentPendingTitle = ViewBindings.findChildViewById(rootView, id);
      if (giftCardsPaymentPendingTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another root type throws ClassCastException here.
      return new FragmentAmazonPurchaseMadeBinding((LinearLayout) rootView, genericClose,
          giftCardsPaymentPendingDescription, giftCardsPaymentPendingTitle);
    }
    // Converts the id of the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
