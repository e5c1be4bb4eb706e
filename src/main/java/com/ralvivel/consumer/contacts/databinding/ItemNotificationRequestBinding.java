/*
 * Binds R.layout.item_notification_request, rooted at a ConstraintLayout, to seven child views,
 * one of them a ConstraintLayout Barrier. The inflate overloads build the hierarchy and pass it on
 * to bind. bind walks the seven ids in declaration order and builds the binding only when every
 * one resolves. Otherwise it throws a NullPointerException that names the first missing id.
 */
package com.ralvivel.consumer.contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvivel.consumer.contacts.R;

public final class ItemNotificationRequestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amount;

  /**
   * Barrier is a View subclass, so bind requires it under the root just like the views that show
   * content.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView paymentRequestPendingContentDetailTitle;

  @NonNull
  public final ImageView statusIcon;

  /**
   * Plain assignment with no checks; bind is the only caller and passes only non-null views.
   */
  private ItemNotificationRequestBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView amount, @NonNull Barrier barrier, @NonNull TextView date,
      @NonNull ImageView image, @NonNull TextView name,
      @NonNull TextView paymentRequestPendingContentDetailTitle, @NonNull ImageView statusIcon) {
    this.rootView = rootView;
    this.amount = amount;
    this.barrier = barrier;
    this.date = date;
    this.image = image;
    this.name = name;
    this.paymentRequestPendingContentDetailTitle = paymentRequestPendingContentDetailTitle;
    this.statusIcon = statusIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToRoot false lets the inflater derive the root's layout params from
   * parent. addView then attaches the root only when asked, and it needs parent to be non-null.
   */
  @NonNull
  public static ItemNotificationRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_notification_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationRequestBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with id holding that view's id.
    int id;
    // Example: if only status_icon is missing, the six earlier lookups succeed, id ends as
    // R.id.status_icon, and the message names status_icon.
    missingId: {
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.payment_request_pending_content_detail_title;
      TextView paymentRequestPendingContentDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentRequestPendingContentDetailTitle == null) {
        break missingId;
      }

      id = R.id.status_icon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs last, so a wrong root type is reported only after all seven
      // ids were found.
      return new ItemNotificationRequestBinding((ConstraintLayout) rootView, amount, barrier, date,
          image, name, paymentRequestPendingContentDetailTitle, statusIcon);
    }
    // id always holds the failing id here, because every path that reaches this line passed
    // through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
