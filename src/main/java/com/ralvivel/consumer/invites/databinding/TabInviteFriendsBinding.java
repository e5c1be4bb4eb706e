/*
 * Binds the tab_invite_friends layout, rooted in a LinearLayout, to two TextViews. inflate
 * produces the root and passes it to bind. bind builds the object only when both ids are found
 * beneath it, and otherwise throws an exception naming the missing one.
 */
package com.ralvivel.consumer.invites.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvivel.consumer.invites.R;

public final class TabInviteFriendsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView inviteFriends;

  @NonNull
  public final TextView tabInviteTextAmount;

  /**
   * Stores already-checked references; bind is its only caller.
   */
  private TabInviteFriendsBinding(@NonNull LinearLayout rootView, @NonNull TextView inviteFriends,
      @NonNull TextView tabInviteTextAmount) {
    this.rootView = rootView;
    this.inviteFriends = inviteFriends;
    this.tabInviteTextAmount = tabInviteTextAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabInviteFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabInviteFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached gives bind the tab's own root; attaching, if requested, follows below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.tab_invite_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * invite_friends is checked before tab_invite_text_amount, so if both are missing, only
   * invite_friends appears in the error.
   */
  @NonNull
  public static TabInviteFriendsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.invite_friends;
      TextView inviteFriends = ViewBindings.findChildViewById(rootView, id);
      if (inviteFriends == null) {
        break missingId;
      }

      id = R.id.tab_invite_text_amount;
      TextView tabInviteTextAmount = ViewBindings.findChildViewById(rootView, id);
      if (tabInviteTextAmount == null) {
        break missingId;
      }

      // The LinearLayout cast depends on the layout's root type and throws ClassCastException if
      // it differs.
      return new TabInviteFriendsBinding((LinearLayout) rootView, inviteFriends, tabInviteTextAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
