/*
 * Binds the tab_invite_stores layout, rooted in a LinearLayout, to two TextViews. inflate builds
 * the tree and defers to bind. bind looks up both ids under the root and creates the object only
 * when neither is missing, and otherwise throws with the missing id's name.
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

/**
 * The private constructor means instances come only from bind, with both fields non-null.
 */
public final class TabInviteStoresBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView invitationContentSelectorInviteStoresTitleNoPromo;

  /**
   * The same id, R.id.tab_invite_text_amount, is also looked up by the friends tab binding. Each
   * lookup searches only its own root, so the two tabs do not collide as long as they are bound
   * separately.
   */
  @NonNull
  public final TextView tabInviteTextAmount;

  private TabInviteStoresBinding(@NonNull LinearLayout rootView,
      @NonNull TextView invitationContentSelectorInviteStoresTitleNoPromo,
      @NonNull TextView tabInviteTextAmount) {
    this.rootView = rootView;
    this.invitationContentSelectorInviteStoresTitleNoPromo = invitationContentSelectorInviteStoresTitleNoPromo;
    this.tabInviteTextAmount = tabInviteTextAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabInviteStoresBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the parent-only branch is never taken.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabInviteStoresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns this layout's root rather than the parent; a true attachToParent then
    // requires a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.tab_invite_stores, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The long title id is checked first, so when both views are absent the error names that one.
   */
  @NonNull
  public static TabInviteStoresBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.invitation_content_selector_invite_stores_title_no_promo;
      TextView invitationContentSelectorInviteStoresTitleNoPromo = ViewBindings.findChildViewById(rootView, id);
      if (invitationContentSelectorInviteStoresTitleNoPromo == null) {
        break missingId;
      }

      id = R.id.tab_invite_text_amount;
      TextView tabInviteTextAmount = ViewBindings.findChildViewById(rootView, id);
      if (tabInviteTextAmount == null) {
        break missingId;
      }

      // The LinearLayout cast is the only check on the root's type.
      return new TabInviteStoresBinding((LinearLayout) rootView,
          invitationContentSelectorInviteStoresTitleNoPromo, tabInviteTextAmount);
    }
    // id holds whichever lookup returned null, turned into a resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
