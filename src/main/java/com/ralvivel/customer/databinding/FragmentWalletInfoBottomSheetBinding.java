/*
 * Gives typed access to the wallet info bottom sheet layout: a ConstraintLayout root with a
 * PrimaryButton, a handle view, an ImageView and two TextViews. Both inflate overloads build the
 * tree unattached and optionally add it to the parent before delegating to bind. bind resolves the
 * five children in order, and any one missing aborts with the first absent id.
 */
package com.ralvivel.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvivel.consumer.views.button.PrimaryButton;
import com.ralvivel.customer.R;

public final class FragmentWalletInfoBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PrimaryButton buttonGotItTitle;

  @NonNull
  public final View handle;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView primaryWalletPaymentSelectorNotAvailableMessage;

  @NonNull
  public final TextView primaryWalletPaymentSelectorNotAvailableTitle;

  /**
   * Private, reached only from bind after every lookup has succeeded, so no field is ever null.
   */
  private FragmentWalletInfoBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull PrimaryButton buttonGotItTitle, @NonNull View handle, @NonNull ImageView image,
      @NonNull TextView primaryWalletPaymentSelectorNotAvailableMessage,
      @NonNull TextView primaryWalletPaymentSelectorNotAvailableTitle) {
    this.rootView = rootView;
    this.buttonGotItTitle = buttonGotItTitle;
    this.handle = handle;
    this.image = image;
    this.primaryWalletPaymentSelectorNotAvailableMessage = primaryWalletPaymentSelectorNotAvailableMessage;
    this.primaryWalletPaymentSelectorNotAvailableTitle = primaryWalletPaymentSelectorNotAvailableTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWalletInfoBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWalletInfoBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned root is the layout's own root even when a parent
    // is given; the parent only supplies layout params here.
    View root = inflater.inflate(R.layout.fragment_wallet_info_bottom_sheet, parent, false);
    if (attachToParent) {
      // The caller must pass a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWalletInfoBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a shared failure exit. Each failed lookup breaks out with id still
    // set to that child, so one throw site serves all five views.
    missingId: {
      id = R.id.button_got_it_title;
      PrimaryButton buttonGotItTitle = ViewBindings.findChildViewById(rootView, id);
      if (buttonGotItTitle == null) {
        break missingId;
      }

      id = R.id.handle;
      // handle is typed as a plain View, so any view class with that id satisfies the lookup.
      View handle = ViewBindings.findChildViewById(rootView, id);
      if (handle == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.primary_wallet_payment_selector_not_available_message;
      TextView primaryWalletPaymentSelectorNotAvailableMessage = ViewBindings.findChildViewById(rootView, id);
      if (primaryWalletPaymentSelectorNotAvailableMessage == null) {
        break missingId;
      }

      id = R.id.primary_wallet_payment_selector_not_available_title;
      TextView primaryWalletPaymentSelectorNotAvailableTitle = ViewBindings.findChildViewById(rootView, id);
      if (primaryWalletPaymentSelectorNotAvailableTitle == null) {
        break missingId;
      }

      // Casting requires a ConstraintLayout at the layout root; a different root type throws
      // ClassCastException.
      return new FragmentWalletInfoBottomSheetBinding((ConstraintLayout) rootView, buttonGotItTitle,
          handle, image, primaryWalletPaymentSelectorNotAvailableMessage,
          primaryWalletPaymentSelectorNotAvailableTitle);
    }
    // Resolves the remembered id to its resource name for the error; the exception type is
    // NullPointerException, not a resource exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
