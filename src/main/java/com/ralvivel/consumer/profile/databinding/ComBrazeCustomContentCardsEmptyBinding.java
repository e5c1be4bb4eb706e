/*
 * Wraps one inflated layout whose root is a LinearLayout holding an ImageView and two TextViews,
 * and exposes typed, non-null references to them. Both inflate overloads end in bind, and bind can
 * also be called on a view that is already inflated. bind finds every child before the private
 * constructor runs, so any instance that exists has all of its fields set.
 */
package com.ralvivel.consumer.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvivel.consumer.profile.R;

public final class ComBrazeCustomContentCardsEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final TextView notificationsCenterEmptyStateMessage;

  @NonNull
  public final TextView notificationsCenterEmptyStateTitleV2;

  /**
   * Private so that instances come only from bind, after each view has been found; the fields are
   * assigned once and never reassigned.
   */
  private ComBrazeCustomContentCardsEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivEmpty, @NonNull TextView notificationsCenterEmptyStateMessage,
      @NonNull TextView notificationsCenterEmptyStateTitleV2) {
    this.rootView = rootView;
    this.ivEmpty = ivEmpty;
    this.notificationsCenterEmptyStateMessage = notificationsCenterEmptyStateMessage;
    this.notificationsCenterEmptyStateTitleV2 = notificationsCenterEmptyStateTitleV2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComBrazeCustomContentCardsEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root gets no layout params from a parent and
    // comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComBrazeCustomContentCardsEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because inflating with true would return the
    // parent instead of the layout root; the parent is still passed so the root gets matching
    // layout params. When attachToParent is true, parent must be non-null, since addView is called
    // on it directly.
    View root = inflater.inflate(R.layout.com_braze_custom_content_cards_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComBrazeCustomContentCardsEmptyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its ID to id before searching, so a break leaves id naming the first
    // missing view and skips the later lookups. ViewBindings.findChildViewById searches the
    // descendants of rootView, not rootView itself.
    missingId: {
      id = R.id.ivEmpty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.notifications_center_empty_state_message;
      TextView notificationsCenterEmptyStateMessage = ViewBindings.findChildViewById(rootView, id);
      if (notificationsCenterEmptyStateMessage == null) {
        break missingId;
      }

      id = R.id.notifications_center_empty_state_title_v2;
      TextView notificationsCenterEmptyStateTitleV2 = ViewBindings.findChildViewById(rootView, id);
      if (notificationsCenterEmptyStateTitleV2 == null) {
        break missingId;
      }

      // The root is cast only after all three children are found; a root that is not a
      // LinearLayout throws ClassCastException here.
      return new ComBrazeCustomContentCardsEmptyBinding((LinearLayout) rootView, ivEmpty,
          notificationsCenterEmptyStateMessage, notificationsCenterEmptyStateTitleV2);
    }
    // getResourceName turns the numeric ID into the form package:id/entry, so a missing ivEmpty
    // yields a message ending in :id/ivEmpty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
