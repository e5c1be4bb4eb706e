/*
 * Holds typed references to the views of the activity_new_recurring_top_up layout, so callers need
 * not look each one up themselves. inflate builds the view tree from the layout resource and
 * passes its root to bind. bind looks up twenty child views by ID in a fixed order. It then either
 * returns a binding holding all of them or throws with the first ID it could not find. The binding
 * keeps no state beyond these final references, so one instance stays tied to the tree it was
 * built from, and a new tree needs a fresh inflate or bind.
 */
package com.ralvivel.consumer.mobiletopups.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.ralvivel.consumer.mobiletopups.R;
import com.ralvivel.consumer.views.button.PrimaryButton;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. Every public view
 * field is non-null once an instance exists, because bind refuses to build one when any lookup
 * fails.
 */
public final class ActivityNewRecurringTopUpBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot, whose return type
   * narrows ViewBinding's View to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CircularProgressIndicator clpLoader;

  @NonNull
  public final TextView genericMenuHint1;

  @NonNull
  public final TextView genericMenuHint2;

  @NonNull
  public final PrimaryButton genericSchedule;

  @NonNull
  public final TextView mobileTopUpPaymentDisclaimerFooter;

  @NonNull
  public final TextView mobileTopupsRecurringCreateTopupAmountTitle;

  @NonNull
  public final TextView mobileTopupsRecurringCreateTopupFrequencyTitle;

  @NonNull
  public final TextView mobileTopupsRecurringCreateTopupOperatorTitle;

  @NonNull
  public final TextView mobileTopupsRecurringCreateTopupRecipientTitle;

  @NonNull
  public final TextView mobileTopupsRecurringCreateTopupSetupHeaderTitle;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RecyclerView recyclerMonthly;

  @NonNull
  public final RecyclerView recyclerWeekly;

  @NonNull
  public final TextView redEnvelopeNewEnvelopeChooseReceiver;

  @NonNull
  public final RadioButton savingFrequencyMonthly;

  @NonNull
  public final RadioButton savingFrequencyWeekly;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvMontlhyAmount;

  @NonNull
  public final TextView tvWeeklyAmount;

  /**
   * Private, so instances come only from bind, which passes only views it has actually found.
   */
  private ActivityNewRecurringTopUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull CircularProgressIndicator clpLoader,
      @NonNull TextView genericMenuHint1, @NonNull TextView genericMenuHint2,
      @NonNull PrimaryButton genericSchedule, @NonNull TextView mobileTopUpPaymentDisclaimerFooter,
      @NonNull TextView mobileTopupsRecurringCreateTopupAmountTitle,
      @NonNull TextView mobileTopupsRecurringCreateTopupFrequencyTitle,
      @NonNull TextView mobileTopupsRecurringCreateTopupOperatorTitle,
      @NonNull TextView mobileTopupsRecurringCreateTopupRecipientTitle,
      @NonNull TextView mobileTopupsRecurringCreateTopupSetupHeaderTitle,
      @NonNull RadioGroup radioGroup, @NonNull RecyclerView recyclerMonthly,
      @NonNull RecyclerView recyclerWeekly, @NonNull TextView redEnvelopeNewEnvelopeChooseReceiver,
      @NonNull RadioButton savingFrequencyMonthly, @NonNull RadioButton savingFrequencyWeekly,
      @NonNull MaterialToolbar toolbar, @NonNull TextView tvMontlhyAmount,
      @NonNull TextView tvWeeklyAmount) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.clpLoader = clpLoader;
    this.genericMenuHint1 = genericMenuHint1;
    this.genericMenuHint2 = genericMenuHint2;
    this.genericSchedule = genericSchedule;
    this.mobileTopUpPaymentDisclaimerFooter = mobileTopUpPaymentDisclaimerFooter;
    this.mobileTopupsRecurringCreateTopupAmountTitle = mobileTopupsRecurringCreateTopupAmountTitle;
    this.mobileTopupsRecurringCreateTopupFrequencyTitle = mobileTopupsRecurringCreateTopupFrequencyTitle;
    this.mobileTopupsRecurringCreateTopupOperatorTitle = mobileTopupsRecurringCreateTopupOperatorTitle;
    this.mobileTopupsRecurringCreateTopupRecipientTitle = mobileTopupsRecurringCreateTopupRecipientTitle;
    this.mobileTopupsRecurringCreateTopupSetupHeaderTitle = mobileTopupsRecurringCreateTopupSetupHeaderTitle;
    this.radioGroup = radioGroup;
    this.recyclerMonthly = recyclerMonthly;
    this.recyclerWeekly = recyclerWeekly;
    this.redEnvelopeNewEnvelopeChooseReceiver = redEnvelopeNewEnvelopeChooseReceiver;
    this.savingFrequencyMonthly = savingFrequencyMonthly;
    this.savingFrequencyWeekly = savingFrequencyWeekly;
    this.toolbar = toolbar;
    this.tvMontlhyAmount = tvMontlhyAmount;
    this.tvWeeklyAmount = tvWeeklyAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload that inflates with no parent. The root is therefore left detached and
   * gets no layout params derived from a parent, and the caller attaches it, for example with
   * setContentView(getRoot()).
   */
  @NonNull
  public static ActivityNewRecurringTopUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewRecurringTopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout root itself rather than the parent. A
    // non-null parent still supplies the root's layout params, and attaching is done by hand just
    // below.
    View root = inflater.inflate(R.layout.activity_new_recurring_top_up, parent, false);
    // A true flag requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing, the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Also works on a tree inflated elsewhere. rootView must be a ConstraintLayout and must contain
   * every ID looked up below, otherwise this method throws.
   */
  @NonNull
  public static ActivityNewRecurringTopUpBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be named in the exception.
    int id;
    // A failed check breaks out of this labelled block to the throw after it, with id still
    // holding the ID that failed. Reaching the end of the block means all twenty views were found.
    missingId: {
      // Lookups run in the order written, so when several IDs are absent, only the first one in
      // this order is reported.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.clpLoader;
      CircularProgressIndicator clpLoader = ViewBindings.findChildViewById(rootView, id);
      if (clpLoader == null) {
        break missingId;
      }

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

      id = R.id.generic_schedule;
      PrimaryButton genericSchedule = ViewBindings.findChildViewById(rootView, id);
      if (genericSchedule == null) {
        break missingId;
      }

      id = R.id.mobile_top_up_payment_disclaimer_footer;
      TextView mobileTopUpPaymentDisclaimerFooter = ViewBindings.findChildViewById(rootView, id);
      if (mobileTopUpPaymentDisclaimerFooter == null) {
        break missingId;
      }

      id = R.id.mobile_topups_recurring_create_topup_amount_title;
      TextView mobileTopupsRecurringCreateTopupAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (mobileTopupsRecurringCreateTopupAmountTitle == null) {
        break missingId;
      }

      id = R.id.mobile_topups_recurring_create_topup_frequency_title;
      TextView mobileTopupsRecurringCreateTopupFrequencyTitle = ViewBindings.findChildViewById(rootView, id);
      if (mobileTopupsRecurringCreateTopupFrequencyTitle == null) {
        break missingId;
      }

      id = R.id.mobile_topups_recurring_create_topup_operator_title;
      TextView mobileTopupsRecurringCreateTopupOperatorTitle = ViewBindings.findChildViewById(rootView, id);
      if (mobileTopupsRecurringCreateTopupOperatorTitle == null) {
        break missingId;
      }

      id = R.id.mobile_topups_recurring_create_topup_recipient_title;
      TextView mobileTopupsRecurringCreateTopupRecipientTitle = ViewBindings.findChildViewById(rootView, id);
      if (mobileTopupsRecurringCreateTopupRecipientTitle == null) {
        break missingId;
      }

      id = R.id.mobile_topups_recurring_create_topup_setup_header_title;
      TextView mobileTopupsRecurringCreateTopupSetupHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (mobileTopupsRecurringCreateTopupSetupHeaderTitle == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.recyclerMonthly;
      RecyclerView recyclerMonthly = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMonthly == null) {
        break missingId;
      }

      id = R.id.recyclerWeekly;
      RecyclerView recyclerWeekly = ViewBindings.findChildViewById(rootView, id);
      if (recyclerWeekly == null) {
        break missingId;
      }

      id = R.id.red_envelope_new_envelope_choose_receiver;
      TextView redEnvelopeNewEnvelopeChooseReceiver = ViewBindings.findChildViewById(rootView, id);
      if (redEnvelopeNewEnvelopeChooseReceiver == null) {
        break missingId;
      }

      id = R.id.saving_frequency_monthly;
      RadioButton savingFrequencyMonthly = ViewBindings.findChildViewById(rootView, id);
      if (savingFrequencyMonthly == null) {
        break missingId;
      }

      id = R.id.saving_frequency_weekly;
      RadioButton savingFrequencyWeekly = ViewBindings.findChildViewById(rootView, id);
      if (savingFrequencyWeekly == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvMontlhyAmount;
      TextView tvMontlhyAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvMontlhyAmount == null) {
        break missingId;
      }

      id = R.id.tvWeeklyAmount;
      TextView tvWeeklyAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvWeeklyAmount == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout. A root of any other type
      // fails here with ClassCastException, even after every child lookup has succeeded.
      return new ActivityNewRecurringTopUpBinding((ConstraintLayout) rootView, appbar, clpLoader,
          genericMenuHint1, genericMenuHint2, genericSchedule, mobileTopUpPaymentDisclaimerFooter,
          mobileTopupsRecurringCreateTopupAmountTitle,
          mobileTopupsRecurringCreateTopupFrequencyTitle,
          mobileTopupsRecurringCreateTopupOperatorTitle,
          mobileTopupsRecurringCreateTopupRecipientTitle,
          mobileTopupsRecurringCreateTopupSetupHeaderTitle, radioGroup, recyclerMonthly,
          recyclerWeekly, redEnvelopeNewEnvelopeChooseReceiver, savingFrequencyMonthly,
          savingFrequencyWeekly, toolbar, tvMontlhyAmount, tvWeeklyAmount);
    }
    // Example: if the layout lacked R.id.recyclerWeekly, the first thirteen lookups would pass,
    // and the block would break with id set to that ID. getResourceName would then turn it into
    // its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so inflate and other callers need no throws clause. The message is
    // the only indication of which view is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
