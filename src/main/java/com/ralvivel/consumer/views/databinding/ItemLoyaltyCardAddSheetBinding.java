/*
 * Binds the item_loyalty_card_add_sheet layout, whose root is a CardView containing two
 * Guidelines, an image and a label. The inflate overloads create the view tree and hand its root
 * to bind, which builds the binding only when all four children are found. The card field and the
 * root are the same object: bind casts the root itself instead of looking it up.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvivel.consumer.views.R;

public final class ItemLoyaltyCardAddSheetBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Refers to the same CardView as rootView, set from one cast in bind.
   */
  @NonNull
  public final CardView card;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ImageView glare;

  @NonNull
  public final TextView label;

  @NonNull
  public final Guideline startGuideline;

  private ItemLoyaltyCardAddSheetBinding(@NonNull CardView rootView, @NonNull CardView card,
      @NonNull Guideline endGuideline, @NonNull ImageView glare, @NonNull TextView label,
      @NonNull Guideline startGuideline) {
    this.rootView = rootView;
    this.card = card;
    this.endGuideline = endGuideline;
    this.glare = glare;
    this.label = label;
    this.startGuideline = startGuideline;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoyaltyCardAddSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoyaltyCardAddSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_loyalty_card_add_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoyaltyCardAddSheetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The card is taken from the root by cast rather than found by id, so no lookup can fail for
      // it. A root that is not a CardView throws ClassCastException here before any id is checked.
      CardView card = (CardView) rootView;

      id = R.id.end_guideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.glare;
      ImageView glare = ViewBindings.findChildViewById(rootView, id);
      if (glare == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.start_guideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      return new ItemLoyaltyCardAddSheetBinding((CardView) rootView, card, endGuideline, glare,
          label, startGuideline);
    }
    // id holds the first lookup that failed, so with both guidelines absent the message names
    // end_guideline, which is checked before start_guideline.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
