/*
 * Wraps the fragment_invite_store_details layout, whose root is a NestedScrollView, in an object
 * with one typed field per required child view. Callers get an instance from inflate, which builds
 * the view tree and passes its root to bind, or they call bind directly on a root they inflated
 * themselves. bind resolves each required id in a fixed sequence. It then either hands every view
 * to the private constructor or throws, naming the first id it could not find. After construction
 * the binding only returns the stored references and does no further lookups.
 */
package com.ralvivel.consumer.invites.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.ralvivel.consumer.invites.R;
import com.ralvivel.consumer.views.button.SpecialButton;
import com.ralvivel.consumer.views.button.TertiaryButton;

/**
 * Instances can only come from bind, because the constructor is private, so every field held here
 * has already passed bind's null checks.
 */
public final class FragmentInviteStoreDetailsBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. It is the very view bind received, narrowed to
   * NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each public view field is final and set once from the view bind found under the matching
   * layout id, so callers can use it without a null check.
   */
  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView cgmInvitePromoMatchStatusFirstP2bDisclaimer;

  @NonNull
  public final TertiaryButton cgmInviteSeeShopDetails1;

  @NonNull
  public final TertiaryButton cgmInviteSeeShopDetails2;

  @NonNull
  public final TextView cgmMatchItemDetailsStatusFirstTransaction;

  @NonNull
  public final TextView cgmMatchItemStatusBonusAccredited;

  @NonNull
  public final MaterialDivider divider1;

  @NonNull
  public final MaterialDivider divider2;

  @NonNull
  public final MaterialDivider divider3;

  @NonNull
  public final SpecialButton genericLearnMore;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView invitePromoMatchStatusMatchV2;

  @NonNull
  public final TextView invitePromoMatchStatusRegistrationClosedV2;

  @NonNull
  public final TextView invitesDetailsAmount;

  @NonNull
  public final CircularProgressIndicator loader;

  @NonNull
  public final ConstraintLayout receiptLayout;

  @NonNull
  public final LinearLayout statusContainer;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Only stores its arguments. Many parameters share the type TextView, so the parameter order
   * must stay in step with the call at the end of bind, since a swap would still compile.
   */
  private FragmentInviteStoreDetailsBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView amount, @NonNull TextView cgmInvitePromoMatchStatusFirstP2bDisclaimer,
      @NonNull TertiaryButton cgmInviteSeeShopDetails1,
      @NonNull TertiaryButton cgmInviteSeeShopDetails2,
      @NonNull TextView cgmMatchItemDetailsStatusFirstTransaction,
      @NonNull TextView cgmMatchItemStatusBonusAccredited, @NonNull MaterialDivider divider1,
      @NonNull MaterialDivider divider2, @NonNull MaterialDivider divider3,
      @NonNull SpecialButton genericLearnMore, @NonNull ImageView image,
      @NonNull TextView invitePromoMatchStatusMatchV2,
      @NonNull TextView invitePromoMatchStatusRegistrationClosedV2,
      @NonNull TextView invitesDetailsAmount, @NonNull CircularProgressIndicator loader,
      @NonNull ConstraintLayout receiptLayout, @NonNull LinearLayout statusContainer,
      @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.amount = amount;
    this.cgmInvitePromoMatchStatusFirstP2bDisclaimer = cgmInvitePromoMatchStatusFirstP2bDisclaimer;
    this.cgmInviteSeeShopDetails1 = cgmInviteSeeShopDetails1;
    this.cgmInviteSeeShopDetails2 = cgmInviteSeeShopDetails2;
    this.cgmMatchItemDetailsStatusFirstTransaction = cgmMatchItemDetailsStatusFirstTransaction;
    this.cgmMatchItemStatusBonusAccredited = cgmMatchItemStatusBonusAccredited;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.genericLearnMore = genericLearnMore;
    this.image = image;
    this.invitePromoMatchStatusMatchV2 = invitePromoMatchStatusMatchV2;
    this.invitePromoMatchStatusRegistrationClosedV2 = invitePromoMatchStatusRegistrationClosedV2;
    this.invitesDetailsAmount = invitesDetailsAmount;
    this.loader = loader;
    this.receiptLayout = receiptLayout;
    this.statusContainer = statusContainer;
    this.subtitle = subtitle;
    this.title = title;
  }

  /**
   * Returns the same root instance on every call, typed so callers need no cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment, so the caller must add getRoot to a
   * container itself.
   */
  @NonNull
  public static FragmentInviteStoreDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInviteStoreDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater so that it returns the layout root rather than
    // parent. parent is still passed so that the root's layout params are built for that
    // container, and attachment is done separately below.
    View root = inflater.inflate(R.layout.fragment_invite_store_details, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any inflated tree whose root is a NestedScrollView and which contains every id
   * checked below. The returned binding keeps references to those views but does not create them.
   */
  @NonNull
  public static FragmentInviteStoreDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The checks run in a fixed order, so when several views are absent only the first checked is
    // reported. For example, if amount and the disclaimer text are found but
    // cgm_invite_see_shop_details_1 is not, id still holds R.id.cgm_invite_see_shop_details_1 when
    // the break runs, and that name appears in the exception.
    missingId: {
      id = R.id.amount;
      // findChildViewById returns null rather than throwing when the id is absent, which is what
      // lets each step fall through to the break.
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.cgm_invite_promo_match_status_first_p2b_disclaimer;
      TextView cgmInvitePromoMatchStatusFirstP2bDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (cgmInvitePromoMatchStatusFirstP2bDisclaimer == null) {
        break missingId;
      }

      id = R.id.cgm_invite_see_shop_details_1;
      TertiaryButton cgmInviteSeeShopDetails1 = ViewBindings.findChildViewById(rootView, id);
      if (cgmInviteSeeShopDetails1 == null) {
        break missingId;
      }

      id = R.id.cgm_invite_see_shop_details_2;
      TertiaryButton cgmInviteSeeShopDetails2 = ViewBindings.findChildViewById(rootView, id);
      if (cgmInviteSeeShopDetails2 == null) {
        break missingId;
      }

      id = R.id.cgm_match_item_details_status_first_transaction;
      TextView cgmMatchItemDetailsStatusFirstTransaction = ViewBindings.findChildViewById(rootView, id);
      if (cgmMatchItemDetailsStatusFirstTransaction == null) {
        break missingId;
      }

      id = R.id.cgm_match_item_status_bonus_accredited;
      TextView cgmMatchItemStatusBonusAccredited = ViewBindings.findChildViewById(rootView, id);
      if (cgmMatchItemStatusBonusAccredited == null) {
        break missingId;
      }

      id = R.id.divider_1;
      MaterialDivider divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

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

      id = R.id.generic_learn_more;
      SpecialButton genericLearnMore = ViewBindings.findChildViewById(rootView, id);
      if (genericLearnMore == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.invite_promo_match_status_match_v2;
      TextView invitePromoMatchStatusMatchV2 = ViewBindings.findChildViewById(rootView, id);
      if (invitePromoMatchStatusMatchV2 == null) {
        break missingId;
      }

      id = R.id.invite_promo_match_status_registration_closed_v2;
      TextView invitePromoMatchStatusRegistrationClosedV2 = ViewBindings.findChildViewById(rootView, id);
      if (invitePromoMatchStatusRegistrationClosedV2 == null) {
        break missingId;
      }

      id = R.id.invites_details_amount;
      TextView invitesDetailsAmount = ViewBindings.findChildViewById(rootView, id);
      if (invitesDetailsAmount == null) {
        break missingId;
      }

      id = R.id.loader;
      CircularProgressIndicator loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.receiptLayout;
      ConstraintLayout receiptLayout = ViewBindings.findChildViewById(rootView, id);
      if (receiptLayout == null) {
        break missingId;
      }

      id = R.id.status_container;
      LinearLayout statusContainer = ViewBindings.findChildViewById(rootView, id);
      if (statusContainer == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout root is a NestedScrollView. A root of another type makes this
      // throw ClassCastException even when every child was found.
      return new FragmentInviteStoreDetailsBinding((NestedScrollView) rootView, amount,
          cgmInvitePromoMatchStatusFirstP2bDisclaimer, cgmInviteSeeShopDetails1,
          cgmInviteSeeShopDetails2, cgmMatchItemDetailsStatusFirstTransaction,
          cgmMatchItemStatusBonusAccredited, divider1, divider2, divider3, genericLearnMore, image,
          invitePromoMatchStatusMatchV2, invitePromoMatchStatusRegistrationClosedV2,
          invitesDetailsAmount, loader, receiptLayout, statusContainer, subtitle, title);
    }
    // Reached only through a break, so id holds the last id assigned, which is the one whose
    // lookup failed. getResourceName turns it into a readable name of the form package:id/entry
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view therefore fails at bind time instead of surfacing later when a field is first
    // used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
