/*
 * Binds the invite_suggestions_bottom_sheet layout, rooted in a LinearLayout, to five typed child
 * references: a TertiaryButton, two TextViews, a CircularProgressIndicator and a RecyclerView.
 * inflate builds the view tree and passes its root to bind. bind checks each id in turn and builds
 * the object only when all five were found.
 */
package com.ralvivel.consumer.invites.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.ralvivel.consumer.invites.R;
import com.ralvivel.consumer.views.button.TertiaryButton;

/**
 * Built only through bind, so every field below is non-null once an instance exists.
 */
public final class InviteSuggestionsBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TertiaryButton genericKeyShowOtherFriends;

  @NonNull
  public final TextView invitationFriendSuggestionsSubtitle;

  @NonNull
  public final TextView invitationFriendSuggestionsTitle;

  @NonNull
  public final CircularProgressIndicator loader;

  @NonNull
  public final RecyclerView rvContacts;

  private InviteSuggestionsBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull TertiaryButton genericKeyShowOtherFriends,
      @NonNull TextView invitationFriendSuggestionsSubtitle,
      @NonNull TextView invitationFriendSuggestionsTitle,
      @NonNull CircularProgressIndicator loader, @NonNull RecyclerView rvContacts) {
    this.rootView = rootView;
    this.genericKeyShowOtherFriends = genericKeyShowOtherFriends;
    this.invitationFriendSuggestionsSubtitle = invitationFriendSuggestionsSubtitle;
    this.invitationFriendSuggestionsTitle = invitationFriendSuggestionsTitle;
    this.loader = loader;
    this.rvContacts = rvContacts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InviteSuggestionsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so any layout params on the root come only from the layout itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InviteSuggestionsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching is done separately below so that
    // bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.invite_suggestions_bottom_sheet, parent, false);
    // Calling with attachToParent true and a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InviteSuggestionsBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order decides which id is reported when several are missing:
      // generic_key_show_other_friends is checked first and rvContacts last.
      id = R.id.generic_key_show_other_friends;
      // The lookup result is assigned straight to the declared type, so a view with this id that
      // is not a TertiaryButton fails with a ClassCastException, not the missing-view exception.
      TertiaryButton genericKeyShowOtherFriends = ViewBindings.findChildViewById(rootView, id);
      if (genericKeyShowOtherFriends == null) {
        break missingId;
      }

      id = R.id.invitation_friend_suggestions_subtitle;
      TextView invitationFriendSuggestionsSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (invitationFriendSuggestionsSubtitle == null) {
        break missingId;
      }

      id = R.id.invitation_friend_suggestions_title;
      TextView invitationFriendSuggestionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (invitationFriendSuggestionsTitle == null) {
        break missingId;
      }

      id = R.id.loader;
      CircularProgressIndicator loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.rvContacts;
      RecyclerView rvContacts = ViewBindings.findChildViewById(rootView, id);
      if (rvContacts == null) {
        break missingId;
      }

      // The LinearLayout cast assumes the layout's root type; a different root fails here.
      return new InviteSuggestionsBottomSheetBinding((LinearLayout) rootView,
          genericKeyShowOtherFriends, invitationFriendSuggestionsSubtitle,
          invitationFriendSuggestionsTitle, loader, rvContacts);
    }
    // id still holds the id of the view that was not found, so the message names the first absent
    // child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
