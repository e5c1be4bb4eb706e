/*
 * Holds typed references to the views of the flipped card face, whose root is a MaterialCardView.
 * The face can be inflated alone, or bound from an existing subtree, as the card binding does with
 * its flipped child. bind checks four required children in a fixed order and throws a
 * NullPointerException naming the first missing id. When all four exist, it builds the holder.
 */
package com.ralvivel.consumer.benefits.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.ralvivel.consumer.benefits.R;

public final class ItemFringeCardFlippedBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatTextView companyName;

  @NonNull
  public final TextView disclaimer;

  @NonNull
  public final ImageView flipImage;

  @NonNull
  public final AppCompatTextView welfareFringeCompanyTitle;

  /**
   * Private, so every instance has passed the null checks in bind.
   */
  private ItemFringeCardFlippedBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatTextView companyName, @NonNull TextView disclaimer,
      @NonNull ImageView flipImage, @NonNull AppCompatTextView welfareFringeCompanyTitle) {
    this.rootView = rootView;
    this.companyName = companyName;
    this.disclaimer = disclaimer;
    this.flipImage = flipImage;
    this.welfareFringeCompanyTitle = welfareFringeCompanyTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFringeCardFlippedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFringeCardFlippedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the returned view is the card itself.
    View root = inflater.inflate(R.layout.item_fringe_card_flipped, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here on addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFringeCardFlippedBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.companyName;
      // The search covers only the views below rootView, so a same-id view in the sibling face is
      // never matched. The result is cast to the declared type on assignment, so a view of another
      // class with this id throws ClassCastException.
      AppCompatTextView companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.disclaimer;
      TextView disclaimer = ViewBindings.findChildViewById(rootView, id);
      if (disclaimer == null) {
        break missingId;
      }

      id = R.id.flipImage;
      ImageView flipImage = ViewBindings.findChildViewById(rootView, id);
      if (flipImage == null) {
        break missingId;
      }

      id = R.id.welfare_fringe_company_title;
      AppCompatTextView welfareFringeCompanyTitle = ViewBindings.findChildViewById(rootView, id);
      if (welfareFringeCompanyTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; a root that is not a MaterialCardView then
      // fails the cast.
      return new ItemFringeCardFlippedBinding((MaterialCardView) rootView, companyName, disclaimer,
          flipImage, welfareFringeCompanyTitle);
    }
    // For example, if disclaimer is the first absent view, the message ends in id/disclaimer, even
    // when later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
