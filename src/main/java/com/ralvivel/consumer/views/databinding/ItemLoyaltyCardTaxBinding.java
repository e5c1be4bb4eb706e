/*
 * Binds the item_loyalty_card_tax layout: a CardView root holding a code text, a favourite image,
 * a ConstraintLayout and a label. inflate produces the view and passes its root to bind. bind
 * reuses the root as the card field and resolves the four children by id in a fixed order.
 * Construction happens only in bind, after every lookup succeeds.
 */
package com.ralvivel.consumer.views.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvivel.consumer.views.R;

public final class ItemLoyaltyCardTaxBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final TextView code;

  @NonNull
  public final ImageView favourite;

  /**
   * A ConstraintLayout container rather than an image view; only the container itself is bound,
   * not its contents.
   */
  @NonNull
  public final ConstraintLayout italianFlag;

  @NonNull
  public final TextView label;

  private ItemLoyaltyCardTaxBinding(@NonNull CardView rootView, @NonNull CardView card,
      @NonNull TextView code, @NonNull ImageView favourite,
      @NonNull ConstraintLayout italianFlag, @NonNull TextView label) {
    this.rootView = rootView;
    this.card = card;
    this.code = code;
    this.favourite = favourite;
    this.italianFlag = italianFlag;
    this.label = label;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoyaltyCardTaxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoyaltyCardTaxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_loyalty_card_tax, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoyaltyCardTaxBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The card is the root itself, so no id lookup is needed for it.
      CardView card = (CardView) rootView;

      id = R.id.code;
      TextView code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.favourite;
      ImageView favourite = ViewBindings.findChildViewById(rootView, id);
      if (favourite == null) {
        break missingId;
      }

      // The result takes the ConstraintLayout type the field declares; a view with this id of
      // another type would fail with ClassCastException at this assignment.
      id = R.id.italianFlag;
      ConstraintLayout italianFlag = ViewBindings.findChildViewById(rootView, id);
      if (italianFlag == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new ItemLoyaltyCardTaxBinding((CardView) rootView, card, code, favourite, italianFlag,
          label);
    }
    // With code found but favourite missing, id is R.id.favourite here and the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
