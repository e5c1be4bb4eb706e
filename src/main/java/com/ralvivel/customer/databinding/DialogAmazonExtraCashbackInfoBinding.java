/*
 * Wraps the dialog_amazon_extra_cashback_info layout, a LinearLayout holding a title, a message
 * and a PrimaryButton, in a typed holder. The one-argument inflate passes a null parent and false
 * to the three-argument form. That form inflates the layout and calls bind, and bind can also be
 * used directly on a view inflated elsewhere. bind returns a holder only when all three children
 * exist.
 */
package com.ralvivel.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvivel.consumer.views.button.PrimaryButton;
import com.ralvivel.customer.R;

public final class DialogAmazonExtraCashbackInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PrimaryButton amazonGiftCardsBudgetIncreaseInfoButton;

  @NonNull
  public final TextView amazonGiftCardsBudgetIncreaseInfoMessage;

  @NonNull
  public final TextView amazonGiftCardsBudgetIncreaseInfoTitle;

  private DialogAmazonExtraCashbackInfoBinding(@NonNull LinearLayout rootView,
      @NonNull PrimaryButton amazonGiftCardsBudgetIncreaseInfoButton,
      @NonNull TextView amazonGiftCardsBudgetIncreaseInfoMessage,
      @NonNull TextView amazonGiftCardsBudgetIncreaseInfoTitle) {
    this.rootView = rootView;
    this.amazonGiftCardsBudgetIncreaseInfoButton = amazonGiftCardsBudgetIncreaseInfoButton;
    this.amazonGiftCardsBudgetIncreaseInfoMessage = amazonGiftCardsBudgetIncreaseInfoMessage;
    this.amazonGiftCardsBudgetIncreaseInfoTitle = amazonGiftCardsBudgetIncreaseInfoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAmazonExtraCashbackInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAmazonExtraCashbackInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root rather than the
    // parent. That matters because bind casts it to LinearLayout.
    View root = inflater.inflate(R.layout.dialog_amazon_extra_cashback_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAmazonExtraCashbackInfoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Views are resolved as button, message, then title. Each null breaks to the throw below with
    // id naming the view that was missing.
    missingId: {
      id = R.id.amazon_gift_cards_budget_increase_info_button;
      // The generic return type is cast to PrimaryButton by this assignment, so an id bound to a
      // different view class fails here with ClassCastException.
      PrimaryButton amazonGiftCardsBudgetIncreaseInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (amazonGiftCardsBudgetIncreaseInfoButton == null) {
        break missingId;
      }

      id = R.id.amazon_gift_cards_budget_increase_info_message;
      TextView amazonGiftCardsBudgetIncreaseInfoMessage = ViewBindings.findChildViewById(rootView, id);
      if (amazonGiftCardsBudgetIncreaseInfoMessage == null) {
        break missingId;
      }

      id = R.id.amazon_gift_cards_budget_increase_info_title;
      TextView amazonGiftCardsBudgetIncreaseInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (amazonGiftCardsBudgetIncreaseInfoTitle == null) {
        break missingId;
      }

      // All three lookups succeeded, so the private constructor receives only non-null views and
      // the root cast to LinearLayout.
      return new DialogAmazonExtraCashbackInfoBinding((LinearLayout) rootView,
          amazonGiftCardsBudgetIncreaseInfoButton, amazonGiftCardsBudgetIncreaseInfoMessage,
          amazonGiftCardsBudgetIncreaseInfoTitle);
    }
    // Converts the failing int id into its package:id/name string so the exception message shows
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
