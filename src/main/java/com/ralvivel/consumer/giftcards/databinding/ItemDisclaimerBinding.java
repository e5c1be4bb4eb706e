/*
 * Binds a layout whose root is a LinearLayout holding one required TextView footer. Callers either
 * inflate the layout through one of the two inflate methods or wrap an already inflated view with
 * bind. Both paths end in bind, which looks the footer up by id and throws a NullPointerException
 * naming the missing id if it is absent.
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

public final class ItemDisclaimerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amazonGiftCardsRestrictionsFooter;

  private ItemDisclaimerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView amazonGiftCardsRestrictionsFooter) {
    this.rootView = rootView;
    this.amazonGiftCardsRestrictionsFooter = amazonGiftCardsRestrictionsFooter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDisclaimerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params derived from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so LayoutInflater builds layout params from it
    // without adding the view. Attaching happens below, so a true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_disclaimer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDisclaimerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.amazon_gift_cards_restrictions_footer;
      TextView amazonGiftCardsRestrictionsFooter = ViewBindings.findChildViewById(rootView, id);
      if (amazonGiftCardsRestrictionsFooter == null) {
        break missingId;
      }

      return new ItemDisclaimerBinding((LinearLayout) rootView, amazonGiftCardsRestrictionsFooter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
