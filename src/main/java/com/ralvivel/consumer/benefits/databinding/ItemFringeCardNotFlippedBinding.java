/*
 * Holds typed references to the fourteen views of the unflipped card face, whose root is a
 * MaterialCardView. The layout can be inflated on its own, or bound from a subtree already in
 * place, as the card binding does. bind looks up every child by id in a fixed order and throws a
 * NullPointerException naming the first one missing. Only after all fourteen are found does it
 * cast the root and build the holder. Besides text and image views, the face includes a plain
 * View, a ConstraintLayout, a LinearLayout and a constraint Barrier, all held the same way.
 */
package com.ralvivel.consumer.benefits.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.ralvivel.consumer.benefits.R;

public final class ItemFringeCardNotFlippedBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot; typed as MaterialCardView because bind casts the root to
   * that class.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout amountLayout;

  /**
   * Typed only as View, so callers get no widget-specific methods on it, and any view class with
   * this id satisfies bind.
   */
  @NonNull
  public final View dashedLine;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView expirationDate;

  @NonNull
  public final ImageView flipImage;

  @NonNull
  public final ImageView image;

  /**
   * Barrier is a ConstraintLayout helper that takes its position from the views it references. It
   * is still a required child: a layout without it fails bind.
   */
  @NonNull
  public final Barrier infoBarrier;

  /**
   * Declared as MaterialButton, so the view with this id must be a MaterialButton or a subclass of
   * it.
   */
  @NonNull
  public final MaterialButton labelText;

  @NonNull
  public final TextView mealVouchersExpirationDateTitle;

  @NonNull
  public final TextView mealVouchersTopupDateTitle;

  @NonNull
  public final TextView partial;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView welfareFringeTotalAmountTitle;

  @NonNull
  public final LinearLayout whiteSection;

  /**
   * Private; bind calls it only after confirming that all fourteen children exist.
   */
  private ItemFringeCardNotFlippedBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout amountLayout, @NonNull View dashedLine, @NonNull TextView date,
      @NonNull TextView expirationDate, @NonNull ImageView flipImage, @NonNull ImageView image,
      @NonNull Barrier infoBarrier, @NonNull MaterialButton labelText,
      @NonNull TextView mealVouchersExpirationDateTitle,
      @NonNull TextView mealVouchersTopupDateTitle, @NonNull TextView partial,
      @NonNull TextView total, @NonNull TextView welfareFringeTotalAmountTitle,
      @NonNull LinearLayout whiteSection) {
    this.rootView = rootView;
    this.amountLayout = amountLayout;
    this.dashedLine = dashedLine;
    this.date = date;
    this.expirationDate = expirationDate;
    this.flipImage = flipImage;
    this.image = image;
    this.infoBarrier = infoBarrier;
    this.labelText = labelText;
    this.mealVouchersExpirationDateTitle = mealVouchersExpirationDateTitle;
    this.mealVouchersTopupDateTitle = mealVouchersTopupDateTitle;
    this.partial = partial;
    this.total = total;
    this.welfareFringeTotalAmountTitle = welfareFringeTotalAmountTitle;
    this.whiteSection = whiteSection;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFringeCardNotFlippedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout_ attributes on the card root get no container to resolve
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFringeCardNotFlippedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the card as the returned root; the parent only shapes its layout
    // params.
    View root = inflater.inflate(R.layout.item_fringe_card_not_flipped, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFringeCardNotFlippedBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.amountLayout;
      // The found view is cast to ConstraintLayout on assignment, so a view of another class with
      // this id throws ClassCastException instead of being reported as missing.
      ConstraintLayout amountLayout = ViewBindings.findChildViewById(rootView, id);
      if (amountLayout == null) {
        break missingId;
      }

      id = R.id.dashedLine;
      View dashedLine = ViewBindings.findChildViewById(rootView, id);
      if (dashedLine == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.expirationDate;
      TextView expirationDate = ViewBindings.findChildViewById(rootView, id);
      if (expirationDate == null) {
        break missingId;
      }

      // The flipped face uses the same id, but this search stays under this face's root, so the
      // two flipImage fields refer to different views.
      id = R.id.flipImage;
      ImageView flipImage = ViewBindings.findChildViewById(rootView, id);
      if (flipImage == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.info_barrier;
      // Checked in order like the others, so if the Barrier is missing, the views after it are
      // never looked up.
      Barrier infoBarrier = ViewBindings.findChildViewById(rootView, id);
      if (infoBarrier == null) {
        break missingId;
      }

      id = R.id.labelText;
      MaterialButton labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.meal_vouchers_expiration_date_title;
      TextView mealVouchersExpirationDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (mealVouchersExpirationDateTitle == null) {
        break missingId;
      }

      id = R.id.meal_vouchers_topup_date_title;
      TextView mealVouchersTopupDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (mealVouchersTopupDateTitle == null) {
        break missingId;
      }

      id = R.id.partial;
      TextView partial = ViewBindings.findChildViewById(rootView, id);
      if (partial == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.welfare_fringe_total_amount_title;
      TextView welfareFringeTotalAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (welfareFringeTotalAmountTitle == null) {
        break missingId;
      }

      id = R.id.whiteSection;
      LinearLayout whiteSection = ViewBindings.findChildViewById(rootView, id);
      if (whiteSection == null) {
        break missingId;
      }

      // The cast runs last, so a root that is not a MaterialCardView fails only after every child
      // was found.
      return new ItemFringeCardNotFlippedBinding((MaterialCardView) rootView, amountLayout,
          dashedLine, date, expirationDate, flipImage, image, infoBarrier, labelText,
          mealVouchersExpirationDateTitle, mealVouchersTopupDateTitle, partial, total,
          welfareFringeTotalAmountTitle, whiteSection);
    }
    // If both partial and total are missing, partial is checked first and is the one named in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
