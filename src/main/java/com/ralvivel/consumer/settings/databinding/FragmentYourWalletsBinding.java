/*
 * Gives typed access to the fragment_your_wallets layout: a ConstraintLayout root with a progress
 * loader, a nested ConstraintLayout for the preferred item and five TextViews. inflate builds the
 * hierarchy and passes its root to bind; bind can also be called on a root inflated by other
 * means. Seven children are looked up in turn, and a binding is built only when all are present.
 * Because the fields are final, every public field stays non-null for the life of the binding.
 */
package com.ralvivel.consumer.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.ralvivel.consumer.settings.R;

public final class FragmentYourWalletsBinding implements ViewBinding {
  /**
   * Private, so the root is reached only through getRoot, which returns it already typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircularProgressIndicator loader;

  @NonNull
  public final ConstraintLayout preferredItem;

  @NonNull
  public final TextView primaryWalletHeaderMessage;

  @NonNull
  public final TextView primaryWalletHeaderTitle;

  @NonNull
  public final TextView primaryWalletPreferredTitle;

  @NonNull
  public final TextView primaryWalletSelectorCashbackTotalErogationDisclaimer;

  @NonNull
  public final TextView wallet;

  private FragmentYourWalletsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularProgressIndicator loader, @NonNull ConstraintLayout preferredItem,
      @NonNull TextView primaryWalletHeaderMessage, @NonNull TextView primaryWalletHeaderTitle,
      @NonNull TextView primaryWalletPreferredTitle,
      @NonNull TextView primaryWalletSelectorCashbackTotalErogationDisclaimer,
      @NonNull TextView wallet) {
    this.rootView = rootView;
    this.loader = loader;
    this.preferredItem = preferredItem;
    this.primaryWalletHeaderMessage = primaryWalletHeaderMessage;
    this.primaryWalletHeaderTitle = primaryWalletHeaderTitle;
    this.primaryWalletPreferredTitle = primaryWalletPreferredTitle;
    this.primaryWalletSelectorCashbackTotalErogationDisclaimer = primaryWalletSelectorCashbackTotalErogationDisclaimer;
    this.wallet = wallet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentYourWalletsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. Use the three-argument form when a parent is
    // available for layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentYourWalletsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is this layout's root. With
    // attachToParent, the root is added to parent afterward, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_your_wallets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentYourWalletsBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing ID is reported.
    int id;
    // Any break lands after this block with id naming the failed lookup. The block cannot complete
    // normally because it ends in a return.
    missingId: {
      id = R.id.loader;
      CircularProgressIndicator loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      // preferredItem is typed ConstraintLayout, so the view with this ID must be a
      // ConstraintLayout or a subclass; otherwise the assignment throws ClassCastException.
      id = R.id.preferredItem;
      ConstraintLayout preferredItem = ViewBindings.findChildViewById(rootView, id);
      if (preferredItem == null) {
        break missingId;
      }

      id = R.id.primary_wallet_header_message;
      TextView primaryWalletHeaderMessage = ViewBindings.findChildViewById(rootView, id);
      if (primaryWalletHeaderMessage == null) {
        break missingId;
      }

      id = R.id.primary_wallet_header_title;
      TextView primaryWalletHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (primaryWalletHeaderTitle == null) {
        break missingId;
      }

      id = R.id.primary_wallet_preferred_title;
      TextView primaryWalletPreferredTitle = ViewBindings.findChildViewById(rootView, id);
      if (primaryWalletPreferredTitle == null) {
        break missingId;
      }

      id = R.id.primary_wallet_selector_cashback_total_erogation_disclaimer;
      TextView primaryWalletSelectorCashbackTotalErogationDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (primaryWalletSelectorCashbackTotalErogationDisclaimer == null) {
        break missingId;
      }

      id = R.id.wallet;
      TextView wallet = ViewBindings.findChildViewById(rootView, id);
      if (wallet == null) {
        break missingId;
      }

      // Reached only with all seven views found. The root itself is not looked up but cast, and it
      // must be a ConstraintLayout.
      return new FragmentYourWalletsBinding((ConstraintLayout) rootView, loader, preferredItem,
          primaryWalletHeaderMessage, primaryWalletHeaderTitle, primaryWalletPreferredTitle,
          primaryWalletSelectorCashbackTotalErogationDisclaimer, wallet);
    }
    // For example, if primary_wallet_header_title is absent, the loader, preferredItem and header
    // message lookups pass. id stays R.id.primary_wallet_header_title, and its full resource name
    // ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
