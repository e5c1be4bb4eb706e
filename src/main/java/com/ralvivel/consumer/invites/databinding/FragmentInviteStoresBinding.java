/*
 * Wraps the fragment_invite_stores layout, whose root is a SwipeRefreshLayout, in an object
 * exposing thirteen required child views as typed fields. inflate creates the view tree and
 * delegates to bind. bind resolves the thirteen ids one after another and either builds the
 * binding or throws with the name of the first id it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.tabs.TabLayout;
import com.ralvivel.consumer.invites.R;
import com.ralvivel.consumer.views.EmptyView;
import com.ralvivel.consumer.views.button.SpecialButton;

/**
 * The only way to obtain an instance is through bind, because the constructor is private.
 */
public final class FragmentInviteStoresBinding implements ViewBinding {
  /**
   * Root returned by getRoot. It is the same object that was passed to bind, cast to
   * SwipeRefreshLayout.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * Public view fields are final and assigned only from bind's lookups, so each is non-null for
   * the life of the binding.
   */
  @NonNull
  public final TextView cgmInvitePromoMatchStatusFirstP2bDisclaimer;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final TextView genericCopyLink;

  @NonNull
  public final TextView genericPromocode;

  @NonNull
  public final TextView inviteStoresDescriptionNoPromo;

  @NonNull
  public final SpecialButton inviteStoresInviteButtonTitle;

  @NonNull
  public final ImageView ivInvite;

  @NonNull
  public final CircularProgressIndicator loader;

  @NonNull
  public final ConstraintLayout promoCodeContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialCardView tabContainer;

  @NonNull
  public final TabLayout tabShopsLayout;

  @NonNull
  public final TextView title;

  /**
   * Parameters are positional and several share a type, so their order must match the constructor
   * call at the end of bind.
   */
  private FragmentInviteStoresBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull TextView cgmInvitePromoMatchStatusFirstP2bDisclaimer,
      @NonNull EmptyView emptyView, @NonNull TextView genericCopyLink,
      @NonNull TextView genericPromocode, @NonNull TextView inviteStoresDescriptionNoPromo,
      @NonNull SpecialButton inviteStoresInviteButtonTitle, @NonNull ImageView ivInvite,
      @NonNull CircularProgressIndicator loader, @NonNull ConstraintLayout promoCodeContainer,
      @NonNull RecyclerView recyclerView, @NonNull MaterialCardView tabContainer,
      @NonNull TabLayout tabShopsLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.cgmInvitePromoMatchStatusFirstP2bDisclaimer = cgmInvitePromoMatchStatusFirstP2bDisclaimer;
    this.emptyView = emptyView;
    this.genericCopyLink = genericCopyLink;
    this.genericPromocode = genericPromocode;
    this.inviteStoresDescriptionNoPromo = inviteStoresDescriptionNoPromo;
    this.inviteStoresInviteButtonTitle = inviteStoresInviteButtonTitle;
    this.ivInvite = ivInvite;
    this.loader = loader;
    this.promoCodeContainer = promoCodeContainer;
    this.recyclerView = recyclerView;
    this.tabContainer = tabContainer;
    this.tabShopsLayout = tabShopsLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout params come from no container
   * and the caller must add getRoot to one itself.
   */
  @NonNull
  public static FragmentInviteStoresBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInviteStoresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root instead of parent.
    // parent only supplies layout params here.
    View root = inflater.inflate(R.layout.fragment_invite_stores, parent, false);
    // A true attachToParent combined with a null parent fails on the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a SwipeRefreshLayout containing every id checked below, or this method
   * throws.
   */
  @NonNull
  public static FragmentInviteStoresBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: if emptyView and generic_copy_link are both absent, the break happens at emptyView
    // because it is checked first, and only that name appears in the exception.
    missingId: {
      id = R.id.cgm_invite_promo_match_status_first_p2b_disclaimer;
      // A null result from findChildViewById means the id was not found under rootView. That null
      // is what sends control to the break.
      TextView cgmInvitePromoMatchStatusFirstP2bDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (cgmInvitePromoMatchStatusFirstP2bDisclaimer == null) {
        break missingId;
      }

      id = R.id.emptyView;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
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

      id = R.id.invite_stores_description_no_promo;
      TextView inviteStoresDescriptionNoPromo = ViewBindings.findChildViewById(rootView, id);
      if (inviteStoresDescriptionNoPromo == null) {
        break missingId;
      }

      id = R.id.invite_stores_invite_button_title;
      SpecialButton inviteStoresInviteButtonTitle = ViewBindings.findChildViewById(rootView, id);
      if (inviteStoresInviteButtonTitle == null) {
        break missingId;
      }

      id = R.id.ivInvite;
      ImageView ivInvite = ViewBindings.findChildViewById(rootView, id);
      if (ivInvite == null) {
        break missingId;
      }

      id = R.id.loader;
      CircularProgressIndicator loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.promoCodeContainer;
      ConstraintLayout promoCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeContainer == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tabContainer;
      MaterialCardView tabContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabContainer == null) {
        break missingId;
      }

      id = R.id.tabShopsLayout;
      TabLayout tabShopsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabShopsLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the supplied root is not a SwipeRefreshLayout, even though
      // all children were found.
      return new FragmentInviteStoresBinding((SwipeRefreshLayout) rootView,
          cgmInvitePromoMatchStatusFirstP2bDisclaimer, emptyView, genericCopyLink, genericPromocode,
          inviteStoresDescriptionNoPromo, inviteStoresInviteButtonTitle, ivInvite, loader,
          promoCodeContainer, recyclerView, tabContainer, tabShopsLayout, title);
    }
    // id still holds the value set just before the failed lookup, so the reported name is exactly
    // the missing view's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
