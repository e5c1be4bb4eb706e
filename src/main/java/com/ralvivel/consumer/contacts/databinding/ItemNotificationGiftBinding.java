/*
 * Binds R.layout.item_notification_gift, rooted at a ConstraintLayout, to six typed child views:
 * two ImageViews, a CircularProgressIndicator, two TextViews and a SecondaryButton. inflate
 * creates the hierarchy and always delegates to bind. bind searches the ids image, loader, name,
 * payment_gifts_pending_content_detail_title, red_envelope_envelope_open_button_title and
 * status_icon in that order. All six must be present, and the first absent one stops the search
 * and is named in a NullPointerException.
 */
package com.ralvivel.consumer.contacts.databinding;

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

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.ralvivel.consumer.contacts.R;
import com.ralvivel.consumer.views.button.SecondaryButton;

public final class ItemNotificationGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * R.id.image, R.id.name and R.id.status_icon are the same constants that other bindings in this
   * package look up. Each bind searches only under its own root, so sharing an id across layouts
   * does not clash.
   */
  @NonNull
  public final ImageView image;

  @NonNull
  public final CircularProgressIndicator loader;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView paymentGiftsPendingContentDetailTitle;

  @NonNull
  public final SecondaryButton redEnvelopeEnvelopeOpenButtonTitle;

  @NonNull
  public final ImageView statusIcon;

  /**
   * Assigns without checks. Only bind calls it, after confirming that each argument is non-null.
   */
  private ItemNotificationGiftBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull CircularProgressIndicator loader, @NonNull TextView name,
      @NonNull TextView paymentGiftsPendingContentDetailTitle,
      @NonNull SecondaryButton redEnvelopeEnvelopeOpenButtonTitle, @NonNull ImageView statusIcon) {
    this.rootView = rootView;
    this.image = image;
    this.loader = loader;
    this.name = name;
    this.paymentGiftsPendingContentDetailTitle = paymentGiftsPendingContentDetailTitle;
    this.redEnvelopeEnvelopeOpenButtonTitle = redEnvelopeEnvelopeOpenButtonTitle;
    this.statusIcon = statusIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Layout params for the root come from parent whenever one is passed, even when attachToParent
   * is false.
   */
  @NonNull
  public static ItemNotificationGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_notification_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationGiftBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with id holding that view's id.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The id is set before the search, so a null result leaves this id in place for the error
      // message.
      id = R.id.loader;
      CircularProgressIndicator loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.payment_gifts_pending_content_detail_title;
      TextView paymentGiftsPendingContentDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentGiftsPendingContentDetailTitle == null) {
        break missingId;
      }

      id = R.id.red_envelope_envelope_open_button_title;
      // The variable's type drives the generic cast inside findChildViewById. A view with this id
      // that is not a SecondaryButton therefore causes a ClassCastException instead of the
      // missing-view error.
      SecondaryButton redEnvelopeEnvelopeOpenButtonTitle = ViewBindings.findChildViewById(rootView, id);
      if (redEnvelopeEnvelopeOpenButtonTitle == null) {
        break missingId;
      }

      id = R.id.status_icon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      return new ItemNotificationGiftBinding((ConstraintLayout) rootView, image, loader, name,
          paymentGiftsPendingContentDetailTitle, redEnvelopeEnvelopeOpenButtonTitle, statusIcon);
    }
    // Reached only through a break. getResourceName turns the failing id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
