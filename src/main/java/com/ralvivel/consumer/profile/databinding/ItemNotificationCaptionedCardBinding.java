/*
 * Binds a card layout with a ConstraintLayout root and eight required children, among them a
 * PrimaryButton, two ImageViews and three TextViews, and exposes each through a public final
 * field. Both inflate overloads lead to bind. bind checks the children in a fixed order and either
 * returns a fully populated binding or throws, naming the first missing ID.
 */
package com.ralvivel.consumer.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvivel.consumer.profile.R;
import com.ralvivel.consumer.views.button.PrimaryButton;

public final class ItemNotificationCaptionedCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clImage;

  /**
   * Typed as PrimaryButton, so the view with this ID must be that class or a subclass, or the cast
   * in bind throws ClassCastException.
   */
  @NonNull
  public final PrimaryButton inviteStoresInviteButtonTitle;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivPin;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  /**
   * Plain View, so this lookup checks only that the ID exists.
   */
  @NonNull
  public final View vIsRead;

  /**
   * Private, so a binding is built only by bind, once all eight children have been found.
   */
  private ItemNotificationCaptionedCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clImage, @NonNull PrimaryButton inviteStoresInviteButtonTitle,
      @NonNull ImageView ivImage, @NonNull ImageView ivPin, @NonNull TextView tvDate,
      @NonNull TextView tvDescription, @NonNull TextView tvTitle, @NonNull View vIsRead) {
    this.rootView = rootView;
    this.clImage = clImage;
    this.inviteStoresInviteButtonTitle = inviteStoresInviteButtonTitle;
    this.ivImage = ivImage;
    this.ivPin = ivPin;
    this.tvDate = tvDate;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
    this.vIsRead = vIsRead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationCaptionedCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root gets no layout params from a parent and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationCaptionedCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the card root, not the parent, is returned; attaching then
    // happens through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_notification_captioned_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationCaptionedCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each search, so whichever check breaks leaves its own ID here for the
    // message below; the lookups after it never run.
    missingId: {
      id = R.id.clImage;
      ConstraintLayout clImage = ViewBindings.findChildViewById(rootView, id);
      if (clImage == null) {
        break missingId;
      }

      id = R.id.invite_stores_invite_button_title;
      // Lookups run over the descendants of rootView, so a child can sit at any depth, but
      // rootView itself never matches.
      PrimaryButton inviteStoresInviteButtonTitle = ViewBindings.findChildViewById(rootView, id);
      if (inviteStoresInviteButtonTitle == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivPin;
      ImageView ivPin = ViewBindings.findChildViewById(rootView, id);
      if (ivPin == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Last child check; passing it means all eight lookups returned non-null.
      id = R.id.vIsRead;
      View vIsRead = ViewBindings.findChildViewById(rootView, id);
      if (vIsRead == null) {
        break missingId;
      }

      // The root is cast only here, after every child is found, so a wrong root type surfaces as
      // ClassCastException rather than as a missing view.
      return new ItemNotificationCaptionedCardBinding((ConstraintLayout) rootView, clImage,
          inviteStoresInviteButtonTitle, ivImage, ivPin, tvDate, tvDescription, tvTitle, vIsRead);
    }
    // Only the first missing ID is reported; getResourceName gives package:id/entry, so a missing
    // tvTitle produces a message ending in :id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
