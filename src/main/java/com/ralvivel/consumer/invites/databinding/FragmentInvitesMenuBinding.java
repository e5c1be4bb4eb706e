/*
 * Holds direct references to the views of the invites menu layout, whose root is a
 * NestedScrollView, so callers can reach thirteen child views without their own lookups. Either
 * inflate overload builds the view tree and hands its root to bind. bind finds each required child
 * by id and stops at the first one absent; otherwise it passes all of them to the private
 * constructor. Every reference is final and set once, so a binding stays tied to the tree it was
 * built from.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ralvivel.consumer.invites.R;

/**
 * A view binding for the fragment_invites_menu.xml layout file.
 */
@SuppressWarnings("ALL")
public final class FragmentInvitesMenuBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it with its concrete
   * NestedScrollView type.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * None of the public view fields is ever null after construction, because bind builds the
   * binding only when every lookup succeeded.
   */
  @NonNull
  public final MaterialButton genericMoreOptions;

  @NonNull
  public final MaterialButton instagram;

  @NonNull
  public final TextView invitationContentSelectorInviteStoresTitleNoPromo1;

  @NonNull
  public final TextView invitationContentSelectorInviteStoresTitleNoPromo2;

  @NonNull
  public final MaterialButton linkedin;

  @NonNull
  public final LinearLayout noQrTitle;

  @NonNull
  public final LinearLayout receiptLayout;

  @NonNull
  public final ImageView shopInviteQrcode;

  @NonNull
  public final LinearLayout shopQrCode;

  @NonNull
  public final TextView storeOrShareInvite;

  @NonNull
  public final TextView storeQrShareDescription;

  @NonNull
  public final MaterialButton whatsapp;

  @NonNull
  public final MaterialButton whatsappStatus;

  /**
   * Private so that instances come only from bind, which is where the non-null guarantee of every
   * argument is checked.
   */
  private FragmentInvitesMenuBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton genericMoreOptions, @NonNull MaterialButton instagram,
      @NonNull TextView invitationContentSelectorInviteStoresTitleNoPromo1,
      @NonNull TextView invitationContentSelectorInviteStoresTitleNoPromo2,
      @NonNull MaterialButton linkedin, @NonNull LinearLayout noQrTitle,
      @NonNull LinearLayout receiptLayout, @NonNull ImageView shopInviteQrcode,
      @NonNull LinearLayout shopQrCode, @NonNull TextView storeOrShareInvite,
      @NonNull TextView storeQrShareDescription, @NonNull MaterialButton whatsapp,
      @NonNull MaterialButton whatsappStatus) {
    this.rootView = rootView;
    this.genericMoreOptions = genericMoreOptions;
    this.instagram = instagram;
    this.invitationContentSelectorInviteStoresTitleNoPromo1 = invitationContentSelectorInviteStoresTitleNoPromo1;
    this.invitationContentSelectorInviteStoresTitleNoPromo2 = invitationContentSelectorInviteStoresTitleNoPromo2;
    this.linkedin = linkedin;
    this.noQrTitle = noQrTitle;
    this.receiptLayout = receiptLayout;
    this.shopInviteQrcode = shopInviteQrcode;
    this.shopQrCode = shopQrCode;
    this.storeOrShareInvite = storeOrShareInvite;
    this.storeQrShareDescription = storeQrShareDescription;
    this.whatsapp = whatsapp;
    this.whatsappStatus = whatsappStatus;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInvitesMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the root gets no layout params from a parent,
    // and adding getRoot() to a container is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInvitesMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, even when the caller asked to attach, so the returned view is
    // the layout root rather than the parent. If attachToParent is true, parent must be non-null
    // or the addView below throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_invites_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInvitesMenuBinding bind(@NonNull View rootView) {
    // Each step stores the id it is about to look up before searching, so when a break leaves the
    // labelled block, id still names the view that was not found.
    int id;
    missingId: {
      id = R.id.generic_more_options;
      // findChildViewById searches only the descendants of rootView, not rootView itself. Its
      // generic return is cast to the declared type, so a view with this id but of another class
      // throws ClassCastException.
      MaterialButton genericMoreOptions = ViewBindings.findChildViewById(rootView, id);
      if (genericMoreOptions == null) {
        break missingId;
      }

      id = R.id.instagram;
      MaterialButton instagram = ViewBindings.findChildViewById(rootView, id);
      if (instagram == null) {
        break missingId;
      }

      id = R.id.invitation_content_selector_invite_stores_title_no_promo_1;
      TextView invitationContentSelectorInviteStoresTitleNoPromo1 = ViewBindings.findChildViewById(rootView, id);
      if (invitationContentSelectorInviteStoresTitleNoPromo1 == null) {
        break missingId;
      }

      id = R.id.invitation_content_selector_invite_stores_title_no_promo_2;
      TextView invitationContentSelectorInviteStoresTitleNoPromo2 = ViewBindings.findChildViewById(rootView, id);
      if (invitationContentSelectorInviteStoresTitleNoPromo2 == null) {
        break missingId;
      }

      id = R.id.linkedin;
      MaterialButton linkedin = ViewBindings.findChildViewById(rootView, id);
      if (linkedin == null) {
        break missingId;
      }

      id = R.id.no_qr_title;
      LinearLayout noQrTitle = ViewBindings.findChildViewById(rootView, id);
      if (noQrTitle == null) {
        break missingId;
      }

      id = R.id.receiptLayout;
      LinearLayout receiptLayout = ViewBindings.findChildViewById(rootView, id);
      if (receiptLayout == null) {
        break missingId;
      }

      id = R.id.shop_invite_qrcode;
      ImageView shopInviteQrcode = ViewBindings.findChildViewById(rootView, id);
      if (shopInviteQrcode == null) {
        break missingId;
      }

      id = R.id.shop_qr_code;
      LinearLayout shopQrCode = ViewBindings.findChildViewById(rootView, id);
      if (shopQrCode == null) {
        break missingId;
      }

      id = R.id.store_or_share_invite;
      TextView storeOrShareInvite = ViewBindings.findChildViewById(rootView, id);
      if (storeOrShareInvite == null) {
        break missingId;
      }

      id = R.id.store_qr_share_description;
      TextView storeQrShareDescription = ViewBindings.findChildViewById(rootView, id);
      if (storeQrShareDescription == null) {
        break missingId;
      }

      id = R.id.whatsapp;
      MaterialButton whatsapp = ViewBindings.findChildViewById(rootView, id);
      if (whatsapp == null) {
        break missingId;
      }

      id = R.id.whatsapp_status;
      MaterialButton whatsappStatus = ViewBindings.findChildViewById(rootView, id);
      if (whatsappStatus == null) {
        break missingId;
      }

      // Reached only if all thirteen lookups found a view. The cast requires rootView to be a
      // NestedScrollView.
      return new FragmentInvitesMenuBinding((NestedScrollView) rootView, genericMoreOptions,
          instagram, invitationContentSelectorInviteStoresTitleNoPromo1,
          invitationContentSelectorInviteStoresTitleNoPromo2, linkedin, noQrTitle, receiptLayout,
          shopInviteQrcode, shopQrCode, storeOrShareInvite, storeQrShareDescription, whatsapp,
          whatsappStatus);
    }
    // Turns the numeric id of the failing lookup into its resource name. For example, if
    // receiptLayout is absent, id equals R.id.receiptLayout and the message names that id in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups after the failing one are never tried, so only the first gap in the order above is
    // reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
