/*
 * Binds the item_loyalty_card layout: a CardView root with two Guidelines, a favourite image, a
 * glare image and a label. Both inflate overloads end in bind, which casts the root to CardView
 * and uses that same object as the card field. It then looks up each child by id and throws on the
 * first one missing. A binding exists only after all five children are found, so every public
 * field is non-null.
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

public final class ItemLoyaltyCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView; getRoot and card return one CardView.
   */
  @NonNull
  public final CardView card;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ImageView favourite;

  @NonNull
  public final ImageView glare;

  @NonNull
  public final TextView label;

  @NonNull
  public final Guideline startGuideline;

  private ItemLoyaltyCardBinding(@NonNull CardView rootView, @NonNull CardView card,
      @NonNull Guideline endGuideline, @NonNull ImageView favourite, @NonNull ImageView glare,
      @NonNull TextView label, @NonNull Guideline startGuideline) {
    this.rootView = rootView;
    this.card = card;
    this.endGuideline = endGuideline;
    this.favourite = favourite;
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
  public static ItemLoyaltyCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, if any, is used only to create layout params. Adding the view with addView
   * afterwards keeps the inflated CardView as the view passed to bind.
   */
  @NonNull
  public static ItemLoyaltyCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_loyalty_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoyaltyCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Done before any lookup by id, so a root of another type fails with ClassCastException
      // rather than with the missing-view exception.
      CardView card = (CardView) rootView;

      id = R.id.end_guideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      // favourite is looked up after end_guideline; if both were absent, the message would name
      // only end_guideline.
      id = R.id.favourite;
      ImageView favourite = ViewBindings.findChildViewById(rootView, id);
      if (favourite == null) {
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

      return new ItemLoyaltyCardBinding((CardView) rootView, card, endGuideline, favourite, glare,
          label, startGuideline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
