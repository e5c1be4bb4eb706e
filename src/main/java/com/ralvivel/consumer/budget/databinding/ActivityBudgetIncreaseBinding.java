/*
 * View binding for the budget increase layout. It inflates that layout, or wraps a root that is
 * already inflated, finds fifteen views by id and keeps them as non-null fields next to the root.
 * Both inflate overloads end in bind, and bind builds the object only after every lookup succeeds.
 * Otherwise it throws with the name of the first missing id. The class holds references only:
 * reading the five text inputs, showing the loader and handling the send button are up to the
 * caller.
 */
package com.ralvivel.consumer.budget.databinding;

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

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.ralvivel.consumer.budget.R;
import com.ralvivel.consumer.views.button.PrimaryButton;

public final class ActivityBudgetIncreaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView budgetIncreaseBudgetRowSuggestInboundButtonTitle;

  @NonNull
  public final TextView budgetIncreaseDesiredBudget;

  @NonNull
  public final CircularProgressIndicator contentLoading;

  @NonNull
  public final TextView genericMenuHint1;

  @NonNull
  public final TextView genericMenuHint2;

  @NonNull
  public final TextView genericServiceTitle;

  /**
   * heard, name, occupation, phone and reason are TextInputEditText fields. This class only holds
   * them and neither reads nor checks their text.
   */
  @NonNull
  public final TextInputEditText heard;

  /**
   * largerAmount is a LinearLayout found by id like the other views. Any children inside it are
   * not bound here and need their own lookups.
   */
  @NonNull
  public final LinearLayout largerAmount;

  @NonNull
  public final TextInputEditText name;

  @NonNull
  public final TextInputEditText occupation;

  /**
   * Declared as the app's PrimaryButton, so the view with this id must be that class or a subclass
   * of it, or bind fails with ClassCastException.
   */
  @NonNull
  public final PrimaryButton paymentAmountSendButtonTitle;

  @NonNull
  public final TextInputEditText phone;

  @NonNull
  public final TextInputEditText reason;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Takes fifteen views and the root without any checks. It stays private so that only bind, which
   * has already rejected nulls, can build an instance.
   */
  private ActivityBudgetIncreaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar,
      @NonNull TextView budgetIncreaseBudgetRowSuggestInboundButtonTitle,
      @NonNull TextView budgetIncreaseDesiredBudget,
      @NonNull CircularProgressIndicator contentLoading, @NonNull TextView genericMenuHint1,
      @NonNull TextView genericMenuHint2, @NonNull TextView genericServiceTitle,
      @NonNull TextInputEditText heard, @NonNull LinearLayout largerAmount,
      @NonNull TextInputEditText name, @NonNull TextInputEditText occupation,
      @NonNull PrimaryButton paymentAmountSendButtonTitle, @NonNull TextInputEditText phone,
      @NonNull TextInputEditText reason, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.budgetIncreaseBudgetRowSuggestInboundButtonTitle = budgetIncreaseBudgetRowSuggestInboundButtonTitle;
    this.budgetIncreaseDesiredBudget = budgetIncreaseDesiredBudget;
    this.contentLoading = contentLoading;
    this.genericMenuHint1 = genericMenuHint1;
    this.genericMenuHint2 = genericMenuHint2;
    this.genericServiceTitle = genericServiceTitle;
    this.heard = heard;
    this.largerAmount = largerAmount;
    this.name = name;
    this.occupation = occupation;
    this.paymentAmountSendButtonTitle = paymentAmountSendButtonTitle;
    this.phone = phone;
    this.reason = reason;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that was passed to bind, typed as ConstraintLayout for callers who need
    // that class.
    return rootView;
  }

  @NonNull
  public static ActivityBudgetIncreaseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params and is left detached for the caller
    // to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBudgetIncreaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView keeps root as the layout's own root, which bind
    // needs. Inflating attached would return the parent. When attachToParent is true, parent must
    // be non-null.
    View root = inflater.inflate(R.layout.activity_budget_increase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBudgetIncreaseBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The fifteen lookups run in the constructor's parameter order, and each sets id before it
    // searches, so a break leaves id on the view that failed.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.budget_increase_budget_row_suggest_inbound_button_title;
      TextView budgetIncreaseBudgetRowSuggestInboundButtonTitle = ViewBindings.findChildViewById(rootView, id);
      if (budgetIncreaseBudgetRowSuggestInboundButtonTitle == null) {
        break missingId;
      }

      id = R.id.budget_increase_desired_budget;
      TextView budgetIncreaseDesiredBudget = ViewBindings.findChildViewById(rootView, id);
      if (budgetIncreaseDesiredBudget == null) {
        break missingId;
      }

      id = R.id.content_loading;
      CircularProgressIndicator contentLoading = ViewBindings.findChildViewById(rootView, id);
      if (contentLoading == null) {
        break missingId;
      }

      // The ids generic_menu_hint_1 and generic_menu_hint_2 map to the fields genericMenuHint1 and
      // genericMenuHint2. The digit is part of both names.
      id = R.id.generic_menu_hint_1;
      TextView genericMenuHint1 = ViewBindings.findChildViewById(rootView, id);
      if (genericMenuHint1 == null) {
        break missingId;
      }

      id = R.id.generic_menu_hint_2;
      TextView genericMenuHint2 = ViewBindings.findChildViewById(rootView, id);
      if (genericMenuHint2 == null) {
        break missingId;
      }

      id = R.id.generic_service_title;
      TextView genericServiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (genericServiceTitle == null) {
        break missingId;
      }

      id = R.id.heard;
      TextInputEditText heard = ViewBindings.findChildViewById(rootView, id);
      if (heard == null) {
        break missingId;
      }

      id = R.id.larger_amount;
      LinearLayout largerAmount = ViewBindings.findChildViewById(rootView, id);
      if (largerAmount == null) {
        break missingId;
      }

      id = R.id.name;
      TextInputEditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.occupation;
      TextInputEditText occupation = ViewBindings.findChildViewById(rootView, id);
      if (occupation == null) {
        break missingId;
      }

      id = R.id.payment_amount_send_button_title;
      PrimaryButton paymentAmountSendButtonTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentAmountSendButtonTitle == null) {
        break missingId;
      }

      id = R.id.phone;
      TextInputEditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.reason;
      TextInputEditText reason = ViewBindings.findChildViewById(rootView, id);
      if (reason == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; any other root class raises
      // ClassCastException here.
      return new ActivityBudgetIncreaseBinding((ConstraintLayout) rootView, appBar,
          budgetIncreaseBudgetRowSuggestInboundButtonTitle, budgetIncreaseDesiredBudget,
          contentLoading, genericMenuHint1, genericMenuHint2, genericServiceTitle, heard,
          largerAmount, name, occupation, paymentAmountSendButtonTitle, phone, reason, toolbar);
    }
    // Only the first failed id is reported. For example, if both phone and toolbar are missing,
    // the message names phone, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
