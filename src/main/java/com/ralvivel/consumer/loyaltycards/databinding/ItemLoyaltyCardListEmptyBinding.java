/*
 * Binds the item_loyalty_card_list_empty layout: a LinearLayout root holding two TextViews, a
 * message and a title. inflate builds the view tree and hands it to bind, which finds both text
 * views or throws an exception naming the first id it could not find.
 */
package com.ralvivel.consumer.loyaltycards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvivel.consumer.loyaltycards.R;

public final class ItemLoyaltyCardListEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind looks this view up before the title, so when both are absent the error names the message
   * id.
   */
  @NonNull
  public final TextView loyaltyCardsEmptyMessage;

  @NonNull
  public final TextView loyaltyCardsEmptyTitle;

  private ItemLoyaltyCardListEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView loyaltyCardsEmptyMessage, @NonNull TextView loyaltyCardsEmptyTitle) {
    this.rootView = rootView;
    this.loyaltyCardsEmptyMessage = loyaltyCardsEmptyMessage;
    this.loyaltyCardsEmptyTitle = loyaltyCardsEmptyTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoyaltyCardListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching leave placement of the root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoyaltyCardListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root, not parent, is returned. A true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.item_loyalty_card_list_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoyaltyCardListEmptyBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.loyalty_cards_empty_message;
      TextView loyaltyCardsEmptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyCardsEmptyMessage == null) {
        break missingId;
      }

      id = R.id.loyalty_cards_empty_title;
      TextView loyaltyCardsEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyCardsEmptyTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout and throws ClassCastException
      // otherwise.
      return new ItemLoyaltyCardListEmptyBinding((LinearLayout) rootView, loyaltyCardsEmptyMessage,
          loyaltyCardsEmptyTitle);
    }
    // Turns the failing id into its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
