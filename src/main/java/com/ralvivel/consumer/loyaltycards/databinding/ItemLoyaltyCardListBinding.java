/*
 * Binds the item_loyalty_card_list layout, whose root is a CardView, and exposes that root plus
 * four child views through public final fields. Both inflate overloads delegate to bind, which
 * resolves the children in order and either builds the binding or throws an exception naming the
 * first missing id.
 */
package com.ralvivel.consumer.loyaltycards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvivel.consumer.loyaltycards.R;

public final class ItemLoyaltyCardListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The same CardView object as rootView, because bind takes it from the root cast rather than
   * from a lookup.
   */
  @NonNull
  public final CardView card;

  @NonNull
  public final TextView code;

  @NonNull
  public final ImageView favourite;

  @NonNull
  public final LinearLayout italianFlag;

  @NonNull
  public final TextView label;

  private ItemLoyaltyCardListBinding(@NonNull CardView rootView, @NonNull CardView card,
      @NonNull TextView code, @NonNull ImageView favourite, @NonNull LinearLayout italianFlag,
      @NonNull TextView label) {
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
  public static ItemLoyaltyCardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoyaltyCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the CardView itself. Adding it to parent
    // happens separately below and needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_loyalty_card_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoyaltyCardListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // The root is cast instead of looked up because findChildViewById only searches beneath
      // rootView. A root that is not a CardView fails here with ClassCastException before any id
      // is checked.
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

      // This id is spelled italianFlag in camelCase, unlike the snake_case ids around it, and must
      // match the layout exactly.
      id = R.id.italianFlag;
      LinearLayout italianFlag = ViewBindings.findChildViewById(rootView, id);
      if (italianFlag == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView for getRoot and once as the card field.
      return new ItemLoyaltyCardListBinding((CardView) rootView, card, code, favourite, italianFlag,
          label);
    }
    // Converts the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
