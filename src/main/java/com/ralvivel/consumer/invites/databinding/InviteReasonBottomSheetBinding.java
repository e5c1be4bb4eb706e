/*
 * Binds the invite reason bottom sheet layout, rooted at a NestedScrollView, to seventeen child
 * views: four ConstraintLayouts, a CounterView, a PrimaryButton, seven TextViews, three ImageViews
 * and a FrameLayout. Callers obtain an instance only through inflate or bind, and inflate builds
 * the tree from R.layout.invite_reason_bottom_sheet and hands its root to bind. bind looks the
 * children up in a fixed order and throws on the first one absent. Otherwise it passes them all to
 * the private constructor, whose final fields keep those references for the life of the binding.
 */
package com.ralvivel.consumer.invites.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvivel.consumer.invites.R;
import com.ralvivel.consumer.views.CounterView;
import com.ralvivel.consumer.views.button.PrimaryButton;

/**
 * A view binding for the invite_reason_bottom_sheet.xml layout file.
 */
@SuppressWarnings("ALL")
public final class InviteReasonBottomSheetBinding implements ViewBinding {
  /**
   * Returned by getRoot with its concrete NestedScrollView type, so callers need no cast to use it
   * as a scroll view.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout clCommunity;

  @NonNull
  public final ConstraintLayout clCounter;

  @NonNull
  public final ConstraintLayout clRating;

  @NonNull
  public final ConstraintLayout clWhere;

  /**
   * CounterView and PrimaryButton are project view classes; the binding only holds references to
   * them and calls nothing on them.
   */
  @NonNull
  public final CounterView counter;

  @NonNull
  public final PrimaryButton inviteFriends;

  @NonNull
  public final TextView inviteSectionCommunityKey;

  @NonNull
  public final TextView inviteSectionCommunityKeyWhereToUse;

  @NonNull
  public final TextView inviteSectionCommunityKeyWhyToUse;

  @NonNull
  public final TextView inviteSectionCommunitySubtitle;

  @NonNull
  public final TextView inviteSectionKeyRatingSubtitle;

  @NonNull
  public final TextView inviteSectionRatingTitle;

  @NonNull
  public final TextView inviteSectionReasonTitleKey;

  @NonNull
  public final ImageView ivLogoStores;

  @NonNull
  public final ImageView ivLogos;

  @NonNull
  public final ImageView ivRating;

  @NonNull
  public final FrameLayout stardust;

  /**
   * Arguments must arrive in the same order as the fields they fill. Several share the type
   * TextView, ConstraintLayout or ImageView, so swapping two of them would still compile yet bind
   * views to the wrong fields.
   */
  private InviteReasonBottomSheetBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout clCommunity, @NonNull ConstraintLayout clCounter,
      @NonNull ConstraintLayout clRating, @NonNull ConstraintLayout clWhere,
      @NonNull CounterView counter, @NonNull PrimaryButton inviteFriends,
      @NonNull TextView inviteSectionCommunityKey,
      @NonNull TextView inviteSectionCommunityKeyWhereToUse,
      @NonNull TextView inviteSectionCommunityKeyWhyToUse,
      @NonNull TextView inviteSectionCommunitySubtitle,
      @NonNull TextView inviteSectionKeyRatingSubtitle,
      @NonNull TextView inviteSectionRatingTitle, @NonNull TextView inviteSectionReasonTitleKey,
      @NonNull ImageView ivLogoStores, @NonNull ImageView ivLogos, @NonNull ImageView ivRating,
      @NonNull FrameLayout stardust) {
    this.rootView = rootView;
    this.clCommunity = clCommunity;
    this.clCounter = clCounter;
    this.clRating = clRating;
    this.clWhere = clWhere;
    this.counter = counter;
    this.inviteFriends = inviteFriends;
    this.inviteSectionCommunityKey = inviteSectionCommunityKey;
    this.inviteSectionCommunityKeyWhereToUse = inviteSectionCommunityKeyWhereToUse;
    this.inviteSectionCommunityKeyWhyToUse = inviteSectionCommunityKeyWhyToUse;
    this.inviteSectionCommunitySubtitle = inviteSectionCommunitySubtitle;
    this.inviteSectionKeyRatingSubtitle = inviteSectionKeyRatingSubtitle;
    this.inviteSectionRatingTitle = inviteSectionRatingTitle;
    this.inviteSectionReasonTitleKey = inviteSectionReasonTitleKey;
    this.ivLogoStores = ivLogoStores;
    this.ivLogos = ivLogos;
    this.ivRating = ivRating;
    this.stardust = stardust;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static InviteReasonBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is neither attached nor given layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InviteReasonBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while keeping attach false lets the inflater create layout params for that
    // parent but still return the layout root itself, which bind needs. attachToParent true then
    // requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.invite_reason_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InviteReasonBottomSheetBinding bind(@NonNull View rootView) {
    // The id of each lookup is stored first, so the code after the labelled block can report which
    // view stopped the binding.
    int id;
    missingId: {
      id = R.id.clCommunity;
      ConstraintLayout clCommunity = ViewBindings.findChildViewById(rootView, id);
      if (clCommunity == null) {
        break missingId;
      }

      id = R.id.clCounter;
      ConstraintLayout clCounter = ViewBindings.findChildViewById(rootView, id);
      if (clCounter == null) {
        break missingId;
      }

      id = R.id.clRating;
      ConstraintLayout clRating = ViewBindings.findChildViewById(rootView, id);
      if (clRating == null) {
        break missingId;
      }

      id = R.id.clWhere;
      ConstraintLayout clWhere = ViewBindings.findChildViewById(rootView, id);
      if (clWhere == null) {
        break missingId;
      }

      id = R.id.counter;
      // The project views are found by the same descendant search as the platform ones. The
      // generic return casts to the declared class, so a view of another type with this id throws
      // ClassCastException.
      CounterView counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }

      id = R.id.invite_friends;
      PrimaryButton inviteFriends = ViewBindings.findChildViewById(rootView, id);
      if (inviteFriends == null) {
        break missingId;
      }

      id = R.id.invite_section_community_key;
      TextView inviteSectionCommunityKey = ViewBindings.findChildViewById(rootView, id);
      if (inviteSectionCommunityKey == null) {
        break missingId;
      }

      id = R.id.invite_section_community_key_where_to_use;
      TextView inviteSectionCommunityKeyWhereToUse = ViewBindings.findChildViewById(rootView, id);
      if (inviteSectionCommunityKeyWhereToUse == null) {
        break missingId;
      }

      id = R.id.invite_section_community_key_why_to_use;
      TextView inviteSectionCommunityKeyWhyToUse = ViewBindings.findChildViewById(rootView, id);
      if (inviteSectionCommunityKeyWhyToUse == null) {
        break missingId;
      }

      id = R.id.invite_section_community_subtitle;
      TextView inviteSectionCommunitySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (inviteSectionCommunitySubtitle == null) {
        break missingId;
      }

      id = R.id.invite_section_key_rating_subtitle;
      TextView inviteSectionKeyRatingSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (inviteSectionKeyRatingSubtitle == null) {
        break missingId;
      }

      id = R.id.invite_section_rating_title;
      TextView inviteSectionRatingTitle = ViewBindings.findChildViewById(rootView, id);
      if (inviteSectionRatingTitle == null) {
        break missingId;
      }

      id = R.id.invite_section_reason_title_key;
      TextView inviteSectionReasonTitleKey = ViewBindings.findChildViewById(rootView, id);
      if (inviteSectionReasonTitleKey == null) {
        break missingId;
      }

      id = R.id.ivLogoStores;
      ImageView ivLogoStores = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoStores == null) {
        break missingId;
      }

      id = R.id.ivLogos;
      ImageView ivLogos = ViewBindings.findChildViewById(rootView, id);
      if (ivLogos == null) {
        break missingId;
      }

      id = R.id.ivRating;
      ImageView ivRating = ViewBindings.findChildViewById(rootView, id);
      if (ivRating == null) {
        break missingId;
      }

      id = R.id.stardust;
      // This is the last required lookup; getting past it means all seventeen children were found.
      FrameLayout stardust = ViewBindings.findChildViewById(rootView, id);
      if (stardust == null) {
        break missingId;
      }

      // The argument order here has to match the constructor's parameter list exactly, because the
      // many same-typed arguments leave the compiler unable to catch a swap. The root must be a
      // NestedScrollView or the cast throws.
      return new InviteReasonBottomSheetBinding((NestedScrollView) rootView, clCommunity, clCounter,
          clRating, clWhere, counter, inviteFriends, inviteSectionCommunityKey,
          inviteSectionCommunityKeyWhereToUse, inviteSectionCommunityKeyWhyToUse,
          inviteSectionCommunitySubtitle, inviteSectionKeyRatingSubtitle, inviteSectionRatingTitle,
          inviteSectionReasonTitleKey, ivLogoStores, ivLogos, ivRating, stardust);
    }
    // Worked case: if ivRating is absent, every earlier lookup succeeded, id equals R.id.ivRating,
    // and the thrown message names that resource; stardust is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
