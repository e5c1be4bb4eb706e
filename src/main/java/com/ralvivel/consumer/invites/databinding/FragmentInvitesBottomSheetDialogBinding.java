/*
 * Wraps the fragment_invites_bottom_sheet_dialog layout, whose root is a ConstraintLayout, in an
 * object exposing eleven required child views as typed fields. inflate builds the view tree and
 * hands its root to bind. bind looks up the eleven ids in a fixed order and builds the binding
 * only if all are present. Otherwise it throws an exception naming the first absent id.
 */
package com.ralvivel.consumer.invites.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvivel.consumer.invites.R;
import com.ralvivel.consumer.views.button.PrimaryButton;
import com.ralvivel.consumer.views.button.SpecialButton;
import com.ralvivel.consumer.views.countdown.CountdownViewRiccardoWantedToKeepThisBoringNameForStores;

/**
 * The constructor is private, so bind is the single path that creates instances, and its checks
 * guarantee every field is set.
 */
public final class FragmentInvitesBottomSheetDialogBinding implements ViewBinding {
  /**
   * Root returned by getRoot. It is the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public view field here, clSeparator is final and non-null once the binding exists.
   * Callers may read it directly.
   */
  @NonNull
  public final LinearLayout clSeparator;

  @NonNull
  public final CountdownViewRiccardoWantedToKeepThisBoringNameForStores countDownView;

  @NonNull
  public final TextView genericOr;

  @NonNull
  public final TextView invitationContentSelectorInviteStoresMessage;

  @NonNull
  public final TextView invitationContentSelectorInviteStoresTitleWithPromo;

  @NonNull
  public final LinearLayout inviteCountdown;

  @NonNull
  public final PrimaryButton inviteFriends;

  @NonNull
  public final TextView inviteMainSubtitleCountdown;

  @NonNull
  public final SpecialButton inviteStoresInviteButtonTitle;

  @NonNull
  public final TextView invitesMainSubtitle;

  @NonNull
  public final TextView tvTitleFriends;

  /**
   * Positional parameters, several of the same type: keep their order aligned with the constructor
   * call in bind.
   */
  private FragmentInvitesBottomSheetDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout clSeparator,
      @NonNull CountdownViewRiccardoWantedToKeepThisBoringNameForStores countDownView,
      @NonNull TextView genericOr, @NonNull TextView invitationContentSelectorInviteStoresMessage,
      @NonNull TextView invitationContentSelectorInviteStoresTitleWithPromo,
      @NonNull LinearLayout inviteCountdown, @NonNull PrimaryButton inviteFriends,
      @NonNull TextView inviteMainSubtitleCountdown,
      @NonNull SpecialButton inviteStoresInviteButtonTitle, @NonNull TextView invitesMainSubtitle,
      @NonNull TextView tvTitleFriends) {
    this.rootView = rootView;
    this.clSeparator = clSeparator;
    this.countDownView = countDownView;
    this.genericOr = genericOr;
    this.invitationContentSelectorInviteStoresMessage = invitationContentSelectorInviteStoresMessage;
    this.invitationContentSelectorInviteStoresTitleWithPromo = invitationContentSelectorInviteStoresTitleWithPromo;
    this.inviteCountdown = inviteCountdown;
    this.inviteFriends = inviteFriends;
    this.inviteMainSubtitleCountdown = inviteMainSubtitleCountdown;
    this.inviteStoresInviteButtonTitle = inviteStoresInviteButtonTitle;
    this.invitesMainSubtitle = invitesMainSubtitle;
    this.tvTitleFriends = tvTitleFriends;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflating with a null parent and no attachment, leaving the caller to place
   * getRoot in a container.
   */
  @NonNull
  public static FragmentInvitesBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInvitesBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout root rather than parent. parent, when
    // given, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_invites_bottom_sheet_dialog, parent, false);
    // attachToParent set to true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInvitesBottomSheetDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The lookup order decides which id is reported when several are missing. For example, with
    // both generic_or and invite_friends absent, the break occurs at generic_or, and only that id
    // is named.
    missingId: {
      id = R.id.clSeparator;
      LinearLayout clSeparator = ViewBindings.findChildViewById(rootView, id);
      if (clSeparator == null) {
        break missingId;
      }

      id = R.id.countDownView;
      // The found view is cast to the field's declared type on assignment, so a view of a
      // different class under this id throws ClassCastException here rather than reaching the null
      // check.
      CountdownViewRiccardoWantedToKeepThisBoringNameForStores countDownView = ViewBindings.findChildViewById(rootView, id);
      if (countDownView == null) {
        break missingId;
      }

      id = R.id.generic_or;
      TextView genericOr = ViewBindings.findChildViewById(rootView, id);
      if (genericOr == null) {
        break missingId;
      }

      id = R.id.invitation_content_selector_invite_stores_message;
      TextView invitationContentSelectorInviteStoresMessage = ViewBindings.findChildViewById(rootView, id);
      if (invitationContentSelectorInviteStoresMessage == null) {
        break missingId;
      }

      id = R.id.invitation_content_selector_invite_stores_title_with_promo;
      TextView invitationContentSelectorInviteStoresTitleWithPromo = ViewBindings.findChildViewById(rootView, id);
      if (invitationContentSelectorInviteStoresTitleWithPromo == null) {
        break missingId;
      }

      id = R.id.inviteCountdown;
      LinearLayout inviteCountdown = ViewBindings.findChildViewById(rootView, id);
      if (inviteCountdown == null) {
        break missingId;
      }

      id = R.id.invite_friends;
      PrimaryButton inviteFriends = ViewBindings.findChildViewById(rootView, id);
      if (inviteFriends == null) {
        break missingId;
      }

      id = R.id.invite_main_subtitle_countdown;
      TextView inviteMainSubtitleCountdown = ViewBindings.findChildViewById(rootView, id);
      if (inviteMainSubtitleCountdown == null) {
        break missingId;
      }

      id = R.id.invite_stores_invite_button_title;
      SpecialButton inviteStoresInviteButtonTitle = ViewBindings.findChildViewById(rootView, id);
      if (inviteStoresInviteButtonTitle == null) {
        break missingId;
      }

      id = R.id.invites_main_subtitle;
      TextView invitesMainSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (invitesMainSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitleFriends;
      TextView tvTitleFriends = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleFriends == null) {
        break missingId;
      }

      // Assumes the root is a ConstraintLayout. Any other root type throws ClassCastException
      // after all child lookups succeed.
      return new FragmentInvitesBottomSheetDialogBinding((ConstraintLayout) rootView, clSeparator,
          countDownView, genericOr, invitationContentSelectorInviteStoresMessage,
          invitationContentSelectorInviteStoresTitleWithPromo, inviteCountdown, inviteFriends,
          inviteMainSubtitleCountdown, inviteStoresInviteButtonTitle, invitesMainSubtitle,
          tvTitleFriends);
    }
    // Only reached through a break, so id is the id whose lookup returned null. Its resource name
    // makes the message point at the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
