/*
 * Gives typed, non-null access to the named views of the invite-friends layout, whose root is a
 * SwipeRefreshLayout. Callers either inflate the layout through one of the inflate overloads,
 * which then hands the new tree to bind, or pass an existing tree straight to bind. bind looks up
 * each view by id in a fixed order and either builds one instance holding every reference or
 * throws, naming the first id it could not find. An instance keeps only view references, all final
 * and set once, so it carries no state of its own beyond the tree it was bound to.
 */
package com.ralvivel.consumer.invites.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.tabs.TabLayout;
import com.ralvivel.consumer.invites.R;
import com.ralvivel.consumer.views.EmptyView;
import com.ralvivel.consumer.views.button.PrimaryButton;
import com.ralvivel.consumer.views.countdown.ItsTheFinalCountdownViewForInvites;
import com.ralvivel.consumer.views.iconbutton.TertiaryIconButton;
import com.ralvivel.consumer.views.ticket.TicketView;

/**
 * Instances come only from bind, because the constructor is private, so every public field is
 * non-null once an object exists.
 */
public final class FragmentInviteFriendsBinding implements ViewBinding {
  /**
   * The root handed to bind, cast to SwipeRefreshLayout; it is what getRoot returns and the
   * ancestor under which every other field was found.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * Bound from R.id.btn_share_others; like the other fields, its name is the id turned into camel
   * case.
   */
  @NonNull
  public final TertiaryIconButton btnShareOthers;

  @NonNull
  public final ConstraintLayout clInviteFriends;

  @NonNull
  public final ConstraintLayout clInviteReasons;

  @NonNull
  public final ConstraintLayout clInviteSuggestions;

  @NonNull
  public final ItsTheFinalCountdownViewForInvites countDownView;

  /**
   * divider2, divider3 and divider4 come from R.id.divider_2, divider_3 and divider_4; the
   * underscore before the digit is dropped in the field name.
   */
  @NonNull
  public final MaterialDivider divider2;

  @NonNull
  public final MaterialDivider divider3;

  @NonNull
  public final MaterialDivider divider4;

  @NonNull
  public final EmptyView evInvites;

  @NonNull
  public final TextView genericCopyLink;

  @NonNull
  public final TextView genericPromocode;

  @NonNull
  public final TextView invitationPastInvites;

  @NonNull
  public final TextView invitationSeeSuggestions;

  @NonNull
  public final TicketView inviteAmountContainer;

  @NonNull
  public final ConstraintLayout inviteButtonsWrapper;

  @NonNull
  public final PrimaryButton inviteFriends;

  @NonNull
  public final TextView inviteSectionMainOptionReason1;

  @NonNull
  public final TextView inviteSectionMainOptionReason2;

  @NonNull
  public final TextView inviteSectionMainOptionReferral;

  @NonNull
  public final TextView inviteUsersHelpNoPromo;

  /**
   * invitesLoader and promoLoader have the same type but come from different ids, so swapping them
   * compiles while driving the wrong indicator.
   */
  @NonNull
  public final CircularProgressIndicator invitesLoader;

  @NonNull
  public final ImageView ivChevronReason;

  @NonNull
  public final ImageView ivChevronReferral;

  @NonNull
  public final ImageView ivChevronSuggestions;

  @NonNull
  public final ImageView ivInvite;

  @NonNull
  public final ImageView ivInviteVoucherEffectLeft;

  @NonNull
  public final ImageView ivInviteVoucherEffectRight;

  @NonNull
  public final ConstraintLayout promoCodeContainer;

  @NonNull
  public final CircularProgressIndicator promoLoader;

  /**
   * Only the reference is held here; nothing in this class sets an adapter or layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView rvInvited;

  @NonNull
  public final NestedScrollView scrollLayout;

  @NonNull
  public final MaterialButton socialShareOnTitle;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final MaterialCardView tabContainer;

  @NonNull
  public final TabLayout tabFriendsLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvInviteAmount;

  /**
   * Parameters follow the same order as the argument list in bind, and many neighbours share a
   * type (TextView, ConstraintLayout, ImageView), so reordering one side alone still compiles but
   * binds views to the wrong fields.
   */
  private FragmentInviteFriendsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull TertiaryIconButton btnShareOthers, @NonNull ConstraintLayout clInviteFriends,
      @NonNull ConstraintLayout clInviteReasons, @NonNull ConstraintLayout clInviteSuggestions,
      @NonNull ItsTheFinalCountdownViewForInvites countDownView, @NonNull MaterialDivider divider2,
      @NonNull MaterialDivider divider3, @NonNull MaterialDivider divider4,
      @NonNull EmptyView evInvites, @NonNull TextView genericCopyLink,
      @NonNull TextView genericPromocode, @NonNull TextView invitationPastInvites,
      @NonNull TextView invitationSeeSuggestions, @NonNull TicketView inviteAmountContainer,
      @NonNull ConstraintLayout inviteButtonsWrapper, @NonNull PrimaryButton inviteFriends,
      @NonNull TextView inviteSectionMainOptionReason1,
      @NonNull TextView inviteSectionMainOptionReason2,
      @NonNull TextView inviteSectionMainOptionReferral,
      @NonNull TextView inviteUsersHelpNoPromo,
      @NonNull CircularProgressIndicator invitesLoader, @NonNull ImageView ivChevronReason,
      @NonNull ImageView ivChevronReferral, @NonNull ImageView ivChevronSuggestions,
      @NonNull ImageView ivInvite, @NonNull ImageView ivInviteVoucherEffectLeft,
      @NonNull ImageView ivInviteVoucherEffectRight,
      @NonNull ConstraintLayout promoCodeContainer,
      @NonNull CircularProgressIndicator promoLoader, @NonNull RecyclerView rvInvited,
      @NonNull NestedScrollView scrollLayout, @NonNull MaterialButton socialShareOnTitle,
      @NonNull TextView subtitle, @NonNull MaterialCardView tabContainer,
      @NonNull TabLayout tabFriendsLayout, @NonNull TextView title,
      @NonNull TextView tvInviteAmount) {
    // No null checks are made here; bind constructs only after every lookup has returned a view,
    // which is what makes the @NonNull annotations hold.
    this.rootView = rootView;
    this.btnShareOthers = btnShareOthers;
    this.clInviteFriends = clInviteFriends;
    this.clInviteReasons = clInviteReasons;
    this.clInviteSuggestions = clInviteSuggestions;
    this.countDownView = countDownView;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.evInvites = evInvites;
    this.genericCopyLink = genericCopyLink;
    this.genericPromocode = genericPromocode;
    this.invitationPastInvites = invitationPastInvites;
    this.invitationSeeSuggestions = invitationSeeSuggestions;
    this.inviteAmountContainer = inviteAmountContainer;
    this.inviteButtonsWrapper = inviteButtonsWrapper;
    this.inviteFriends = inviteFriends;
    this.inviteSectionMainOptionReason1 = inviteSectionMainOptionReason1;
    this.inviteSectionMainOptionReason2 = inviteSectionMainOptionReason2;
    this.inviteSectionMainOptionReferral = inviteSectionMainOptionReferral;
    this.inviteUsersHelpNoPromo = inviteUsersHelpNoPromo;
    this.invitesLoader = invitesLoader;
    this.ivChevronReason = ivChevronReason;
    this.ivChevronReferral = ivChevronReferral;
    this.ivChevronSuggestions = ivChevronSuggestions;
    this.ivInvite = ivInvite;
    this.ivInviteVoucherEffectLeft = ivInviteVoucherEffectLeft;
    this.ivInviteVoucherEffectRight = ivInviteVoucherEffectRight;
    this.promoCodeContainer = promoCodeContainer;
    this.promoLoader = promoLoader;
    this.rvInvited = rvInvited;
    this.scrollLayout = scrollLayout;
    this.socialShareOnTitle = socialShareOnTitle;
    this.subtitle = subtitle;
    this.tabContainer = tabContainer;
    this.tabFriendsLayout = tabFriendsLayout;
    this.title = title;
    this.tvInviteAmount = tvInviteAmount;
  }

  /**
   * Returns the SwipeRefreshLayout produced by inflate or passed to bind, so a caller can use it
   * directly as the view for the screen.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach. With no parent, LayoutInflater cannot build LayoutParams for
   * the root from its layout attributes, so the caller has to supply them or add the view in a way
   * that creates them.
   */
  @NonNull
  public static FragmentInviteFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because the method calls addView on it;
   * with a null parent and true the call fails with a NullPointerException.
   */
  @NonNull
  public static FragmentInviteFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, even when the caller asked to attach. LayoutInflater
    // returns the parent rather than the new root when attach is true, and bind needs the root.
    // Passing parent still lets the inflater build LayoutParams for the root from it.
    View root = inflater.inflate(R.layout.fragment_invite_friends, parent, false);
    if (attachToParent) {
      // Adds the root by hand, so the parent receives it with the LayoutParams that the inflate
      // call above created from that parent.
      parent.addView(root);
    }
    // bind runs after any attachment, so the lookups happen on the new tree in the same way
    // whether or not it was added to a parent.
    return bind(root);
  }

  /**
   * Expects the root of this layout, since the final cast requires a SwipeRefreshLayout. Lookups
   * run in the fixed order below and stop at the first miss. For example, if both divider_3 and
   * title are absent, the walk breaks at divider_3 and the exception names divider_3, not title.
   */
  @NonNull
  public static FragmentInviteFriendsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The labeled block lets each failed lookup jump straight past the return to the throw, with
    // id already set to the id that failed.
    missingId: {
      id = R.id.btn_share_others;
      // findChildViewById searches below rootView and returns null when nothing has the id. Its
      // generic result is cast to the declared type at the assignment, so a view of another class
      // under this id fails with ClassCastException rather than the missing-view error.
      TertiaryIconButton btnShareOthers = ViewBindings.findChildViewById(rootView, id);
      if (btnShareOthers == null) {
        break missingId;
      }

      id = R.id.clInviteFriends;
      ConstraintLayout clInviteFriends = ViewBindings.findChildViewById(rootView, id);
      if (clInviteFriends == null) {
        break missingId;
      }

      id = R.id.clInviteReasons;
      ConstraintLayout clInviteReasons = ViewBindings.findChildViewById(rootView, id);
      if (clInviteReasons == null) {
        break missingId;
      }

      id = R.id.clInviteSuggestions;
      ConstraintLayout clInviteSuggestions = ViewBindings.findChildViewById(rootView, id);
      if (clInviteSuggestions == null) {
        break missingId;
      }

      id = R.id.countDownView;
      ItsTheFinalCountdownViewForInvites countDownView = ViewBindings.findChildViewById(rootView, id);
      if (countDownView == null) {
        break missingId;
      }

      // The id is written to id before each lookup; a break right after then leaves the correct
      // value for the error message.
      id = R.id.divider_2;
      MaterialDivider divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider_3;
      MaterialDivider divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider_4;
      MaterialDivider divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.evInvites;
      EmptyView evInvites = ViewBindings.findChildViewById(rootView, id);
      if (evInvites == null) {
        break missingId;
      }

      id = R.id.generic_copy_link;
      TextView genericCopyLink = ViewBindings.findChildViewById(rootView, id);
      if (genericCopyLink == null) {
        break missingId;
      }

      id = R.id.generic_promocode;
      TextView genericPromocode = ViewBindings.findChildViewById(rootView, id);
      if (genericPromocode == null) {
        break missingId;
      }

      id = R.id.invitation_past_invites;
      TextView invitationPastInvites = ViewBindings.findChildViewById(rootView, id);
      if (invitationPastInvites == null) {
        break missingId;
      }

      id = R.id.invitation_see_suggestions;
      TextView invitationSeeSuggestions = ViewBindings.findChildViewById(rootView, id);
      if (invitationSeeSuggestions == null) {
        break missingId;
      }

      id = R.id.inviteAmountContainer;
      TicketView inviteAmountContainer = ViewBindings.findChildViewById(rootView, id);
      if (inviteAmountContainer == null) {
        break missingId;
      }

      id = R.id.invite_buttons_wrapper;
      ConstraintLayout inviteButtonsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (inviteButtonsWrapper == null) {
        break missingId;
      }

      id = R.id.invite_friends;
      PrimaryButton inviteFriends = ViewBindings.findChildViewById(rootView, id);
      if (inviteFriends == null) {
        break missingId;
      }

      // Ids ending in _1 or _2 map to fields ending in 1 or 2 without the underscore.
      id = R.id.invite_section_main_option_reason_1;
      TextView inviteSectionMainOptionReason1 = ViewBindings.findChildViewById(rootView, id);
      if (inviteSectionMainOptionReason1 == null) {
        break missingId;
      }

      id = R.id.invite_section_main_option_reason_2;
      TextView inviteSectionMainOptionReason2 = ViewBindings.findChildViewById(rootView, id);
      if (inviteSectionMainOptionReason2 == null) {
        break missingId;
      }

      id = R.id.invite_section_main_option_referral;
      TextView inviteSectionMainOptionReferral = ViewBindings.findChildViewById(rootView, id);
      if (inviteSectionMainOptionReferral == null) {
        break missingId;
      }

      id = R.id.invite_users_help_no_promo;
      TextView inviteUsersHelpNoPromo = ViewBindings.findChildViewById(rootView, id);
      if (inviteUsersHelpNoPromo == null) {
        break missingId;
      }

      id = R.id.invitesLoader;
      CircularProgressIndicator invitesLoader = ViewBindings.findChildViewById(rootView, id);
      if (invitesLoader == null) {
        break missingId;
      }

      id = R.id.ivChevronReason;
      ImageView ivChevronReason = ViewBindings.findChildViewById(rootView, id);
      if (ivChevronReason == null) {
        break missingId;
      }

      id = R.id.ivChevronReferral;
      ImageView ivChevronReferral = ViewBindings.findChildViewById(rootView, id);
      if (ivChevronReferral == null) {
        break missingId;
      }

      id = R.id.ivChevronSuggestions;
      ImageView ivChevronSuggestions = ViewBindings.findChildViewById(rootView, id);
      if (ivChevronSuggestions == null) {
        break missingId;
      }

      id = R.id.ivInvite;
      ImageView ivInvite = ViewBindings.findChildViewById(rootView, id);
      if (ivInvite == null) {
        break missingId;
      }

      id = R.id.ivInviteVoucherEffectLeft;
      ImageView ivInviteVoucherEffectLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivInviteVoucherEffectLeft == null) {
        break missingId;
      }

      id = R.id.ivInviteVoucherEffectRight;
      ImageView ivInviteVoucherEffectRight = ViewBindings.findChildViewById(rootView, id);
      if (ivInviteVoucherEffectRight == null) {
        break missingId;
      }

      id = R.id.promo_code_container;
      ConstraintLayout promoCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeContainer == null) {
        break missingId;
      }

      id = R.id.promoLoader;
      CircularProgressIndicator promoLoader = ViewBindings.findChildViewById(rootView, id);
      if (promoLoader == null) {
        break missingId;
      }

      id = R.id.rvInvited;
      RecyclerView rvInvited = ViewBindings.findChildViewById(rootView, id);
      if (rvInvited == null) {
        break missingId;
      }

      // The scroll container is bound like any other child, so it must sit somewhere below the
      // SwipeRefreshLayout root.
      id = R.id.scroll_layout;
      NestedScrollView scrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.social_share_on_title;
      MaterialButton socialShareOnTitle = ViewBindings.findChildViewById(rootView, id);
      if (socialShareOnTitle == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.tabContainer;
      MaterialCardView tabContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabContainer == null) {
        break missingId;
      }

      id = R.id.tabFriendsLayout;
      TabLayout tabFriendsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabFriendsLayout == null) {
        break missingId;
      }

      // If more than one descendant carries this id, the lookup binds the first one it reaches in
      // child order.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvInviteAmount;
      TextView tvInviteAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteAmount == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast of rootView happens here, after all the
      // searches, so a root of another type throws ClassCastException only once all the children
      // have been found. Arguments must keep the constructor's parameter order.
      return new FragmentInviteFriendsBinding((SwipeRefreshLayout) rootView, btnShareOthers,
          clInviteFriends, clInviteReasons, clInviteSuggestions, countDownView, divider2, divider3,
          divider4, evInvites, genericCopyLink, genericPromocode, invitationPastInvites,
          invitationSeeSuggestions, inviteAmountContainer, inviteButtonsWrapper, inviteFriends,
          inviteSectionMainOptionReason1, inviteSectionMainOptionReason2,
          inviteSectionMainOptionReferral, inviteUsersHelpNoPromo, invitesLoader, ivChevronReason,
          ivChevronReferral, ivChevronSuggestions, ivInvite, ivInviteVoucherEffectLeft,
          ivInviteVoucherEffectRight, promoCodeContainer, promoLoader, rvInvited, scrollLayout,
          socialShareOnTitle, subtitle, tabContainer, tabFriendsLayout, title, tvInviteAmount);
    }
    // Reached only through break missingId, so id holds the id of the first absent view.
    // getResourceName gives the full form "package:type/entry", for example
    // "com.ralvivel.consumer.invites:id/title".
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the absence as a NullPointerException whose message is the fixed prefix followed by
    // the full resource name, for example "Missing required view with ID: " joined to the id's
    // package, type and entry.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
