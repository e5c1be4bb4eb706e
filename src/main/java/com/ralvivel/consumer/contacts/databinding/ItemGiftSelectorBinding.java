/*
 * Binds the six views of R.layout.item_gift_selector, a layout whose root is a LinearLayout, into
 * one object of final fields. Both inflate overloads create the view hierarchy and pass it to
 * bind. bind can also wrap a hierarchy that was inflated elsewhere. It checks the six ids in a
 * fixed order and either builds the binding or throws a NullPointerException naming the first id
 * it could not find.
 */
package com.ralvivel.consumer.contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvivel.consumer.contacts.R;

public final class ItemGiftSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ConstraintLayout Barrier is a View subclass, so it is found by id like the visible views,
   * and it must exist in the layout for bind to succeed.
   */
  @NonNull
  public final Barrier giftBarrier;

  @NonNull
  public final ImageView giftChevron;

  @NonNull
  public final TextView giftDescription;

  @NonNull
  public final ImageView giftImage;

  @NonNull
  public final TextView giftNotification;

  @NonNull
  public final TextView giftTitle;

  private ItemGiftSelectorBinding(@NonNull LinearLayout rootView, @NonNull Barrier giftBarrier,
      @NonNull ImageView giftChevron, @NonNull TextView giftDescription,
      @NonNull ImageView giftImage, @NonNull TextView giftNotification,
      @NonNull TextView giftTitle) {
    this.rootView = rootView;
    this.giftBarrier = giftBarrier;
    this.giftChevron = giftChevron;
    this.giftDescription = giftDescription;
    this.giftImage = giftImage;
    this.giftNotification = giftNotification;
    this.giftTitle = giftTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since addView is called on it directly. The
   * inflater call itself never attaches, so the addView step is the only place the root joins
   * parent.
   */
  @NonNull
  public static ItemGiftSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_gift_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftSelectorBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with id holding that view's id.
    int id;
    // The lookup order is gift_barrier, gift_chevron, gift_description, gift_image,
    // gift_notification, gift_title. If gift_image and gift_title are both absent, the error
    // reports gift_image.
    missingId: {
      id = R.id.gift_barrier;
      Barrier giftBarrier = ViewBindings.findChildViewById(rootView, id);
      if (giftBarrier == null) {
        break missingId;
      }

      id = R.id.gift_chevron;
      ImageView giftChevron = ViewBindings.findChildViewById(rootView, id);
      if (giftChevron == null) {
        break missingId;
      }

      id = R.id.gift_description;
      TextView giftDescription = ViewBindings.findChildViewById(rootView, id);
      if (giftDescription == null) {
        break missingId;
      }

      id = R.id.gift_image;
      ImageView giftImage = ViewBindings.findChildViewById(rootView, id);
      if (giftImage == null) {
        break missingId;
      }

      id = R.id.gift_notification;
      TextView giftNotification = ViewBindings.findChildViewById(rootView, id);
      if (giftNotification == null) {
        break missingId;
      }

      id = R.id.gift_title;
      TextView giftTitle = ViewBindings.findChildViewById(rootView, id);
      if (giftTitle == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout. It runs only after all six lookups
      // succeed.
      return new ItemGiftSelectorBinding((LinearLayout) rootView, giftBarrier, giftChevron,
          giftDescription, giftImage, giftNotification, giftTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
