/*
 * Binds a layout whose root is a ConstraintLayout holding nine required views: an image, a title,
 * an emoji-capable description, several text labels, a divider and a LinearLayout content block.
 * The two inflate methods inflate the layout and pass the result to bind, which is also the entry
 * point for views inflated elsewhere. bind resolves the views one by one in a fixed order and
 * constructs the binding only once every lookup has succeeded.
 */
package com.ralvivel.consumer.giftcards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;
import com.ralvivel.consumer.giftcards.R;

public final class ItemPurchaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amountEditText;

  @NonNull
  public final LinearLayout dataContent;

  @NonNull
  public final EmojiAppCompatTextView description;

  @NonNull
  public final MaterialDivider divider;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView redeemed;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView valueType;

  /**
   * Private so that instances come only from bind, after each view has been found to be non-null.
   */
  private ItemPurchaseBinding(@NonNull ConstraintLayout rootView, @NonNull TextView amountEditText,
      @NonNull LinearLayout dataContent, @NonNull EmojiAppCompatTextView description,
      @NonNull MaterialDivider divider, @NonNull ImageView image, @NonNull TextView redeemed,
      @NonNull TextView status, @NonNull TextView title, @NonNull TextView valueType) {
    this.rootView = rootView;
    this.amountEditText = amountEditText;
    this.dataContent = dataContent;
    this.description = description;
    this.divider = divider;
    this.image = image;
    this.redeemed = redeemed;
    this.status = status;
    this.title = title;
    this.valueType = valueType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left unattached and gets no layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The view is added below when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPurchaseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in the order below. If both description and image were missing, id would still
    // hold R.id.description when the break happens, so the message would name only that id. image
    // would be reported only once description is present.
    missingId: {
      id = R.id.amount_editText;
      TextView amountEditText = ViewBindings.findChildViewById(rootView, id);
      if (amountEditText == null) {
        break missingId;
      }

      id = R.id.dataContent;
      LinearLayout dataContent = ViewBindings.findChildViewById(rootView, id);
      if (dataContent == null) {
        break missingId;
      }

      id = R.id.description;
      EmojiAppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.divider;
      MaterialDivider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.redeemed;
      TextView redeemed = ViewBindings.findChildViewById(rootView, id);
      if (redeemed == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.value_type;
      TextView valueType = ViewBindings.findChildViewById(rootView, id);
      if (valueType == null) {
        break missingId;
      }

      // The root cast assumes the layout's top view is a ConstraintLayout; any other type throws
      // ClassCastException before a binding is made.
      return new ItemPurchaseBinding((ConstraintLayout) rootView, amountEditText, dataContent,
          description, divider, image, redeemed, status, title, valueType);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the error message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
