/*
 * Gives typed access to the views of the fragment_p2p_recurring_frequency layout, so callers do
 * not look each one up themselves. Both inflate methods end in bind, and callers can also pass an
 * already inflated root to bind directly. bind looks up all sixteen required children by id in a
 * fixed order. It builds the holder only when every lookup succeeds; otherwise it throws, naming
 * the first id it could not find. Each instance refers into exactly one view tree, and its final
 * fields cannot be pointed elsewhere later.
 */
package com.ralvivel.consumer.contacts.databinding;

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

import com.ralvivel.consumer.contacts.R;
import com.ralvivel.consumer.views.button.PrimaryButton;
import com.ralvivel.consumer.views.button.TertiaryButton;

/**
 * Each public field is a reference into the bound view tree, not a copy. Callers write text,
 * checked state or adapters straight into the live views.
 */
public final class FragmentP2pRecurringFrequencyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView consumerRecurringP2pPaymentFrequencyMessage;

  @NonNull
  public final TextView freqDailyAmount;

  @NonNull
  public final TextView freqMonthlyAmount;

  @NonNull
  public final TextView freqWeeklyAmount;

  @NonNull
  public final TextView freqYearlyAmount;

  @NonNull
  public final TertiaryButton genericCancel;

  @NonNull
  public final PrimaryButton genericConfirm;

  @NonNull
  public final TextView mobileTopupsRecurringCreateTopupFrequencyTitle;

  @NonNull
  public final RadioButton p2pRecurringPaymentFrequencyYearly;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RecyclerView recyclerMonthly;

  @NonNull
  public final RecyclerView recyclerWeekly;

  @NonNull
  public final RecyclerView recyclerYearly;

  @NonNull
  public final RadioButton savingFrequencyDaily;

  @NonNull
  public final RadioButton savingFrequencyMonthly;

  @NonNull
  public final RadioButton savingFrequencyWeekly;

  private FragmentP2pRecurringFrequencyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView consumerRecurringP2pPaymentFrequencyMessage,
      @NonNull TextView freqDailyAmount, @NonNull TextView freqMonthlyAmount,
      @NonNull TextView freqWeeklyAmount, @NonNull TextView freqYearlyAmount,
      @NonNull TertiaryButton genericCancel, @NonNull PrimaryButton genericConfirm,
      @NonNull TextView mobileTopupsRecurringCreateTopupFrequencyTitle,
      @NonNull RadioButton p2pRecurringPaymentFrequencyYearly, @NonNull RadioGroup radioGroup,
      @NonNull RecyclerView recyclerMonthly, @NonNull RecyclerView recyclerWeekly,
      @NonNull RecyclerView recyclerYearly, @NonNull RadioButton savingFrequencyDaily,
      @NonNull RadioButton savingFrequencyMonthly, @NonNull RadioButton savingFrequencyWeekly) {
    this.rootView = rootView;
    this.consumerRecurringP2pPaymentFrequencyMessage = consumerRecurringP2pPaymentFrequencyMessage;
    this.freqDailyAmount = freqDailyAmount;
    this.freqMonthlyAmount = freqMonthlyAmount;
    this.freqWeeklyAmount = freqWeeklyAmount;
    this.freqYearlyAmount = freqYearlyAmount;
    this.genericCancel = genericCancel;
    this.genericConfirm = genericConfirm;
    this.mobileTopupsRecurringCreateTopupFrequencyTitle = mobileTopupsRecurringCreateTopupFrequencyTitle;
    this.p2pRecurringPaymentFrequencyYearly = p2pRecurringPaymentFrequencyYearly;
    this.radioGroup = radioGroup;
    this.recyclerMonthly = recyclerMonthly;
    this.recyclerWeekly = recyclerWeekly;
    this.recyclerYearly = recyclerYearly;
    this.savingFrequencyDaily = savingFrequencyDaily;
    this.savingFrequencyMonthly = savingFrequencyMonthly;
    this.savingFrequencyWeekly = savingFrequencyWeekly;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflated root gets no layout params from a container and stays
   * detached until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentP2pRecurringFrequencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentP2pRecurringFrequencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false keeps inflate
    // returning the inflated root instead of the parent, which bind needs as its starting point.
    View root = inflater.inflate(R.layout.fragment_p2p_recurring_frequency, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentP2pRecurringFrequencyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    int id;
    // Any lookup that yields null breaks out of this block past the return, so control reaches the
    // throw with id still set to the failing lookup. Lookups stop at the first gap, so later
    // missing views go unreported until that one is present.
    missingId: {
      id = R.id.consumer_recurring_p2p_payment_frequency_message;
      // findChildViewById searches the descendants of rootView, not rootView itself. A view found
      // under the id but of another class fails with a ClassCastException at the assignment rather
      // than returning null.
      TextView consumerRecurringP2pPaymentFrequencyMessage = ViewBindings.findChildViewById(rootView, id);
      if (consumerRecurringP2pPaymentFrequencyMessage == null) {
        break missingId;
      }

      id = R.id.freq_daily_amount;
      TextView freqDailyAmount = ViewBindings.findChildViewById(rootView, id);
      if (freqDailyAmount == null) {
        break missingId;
      }

      id = R.id.freq_monthly_amount;
      TextView freqMonthlyAmount = ViewBindings.findChildViewById(rootView, id);
      if (freqMonthlyAmount == null) {
        break missingId;
      }

      id = R.id.freq_weekly_amount;
      TextView freqWeeklyAmount = ViewBindings.findChildViewById(rootView, id);
      if (freqWeeklyAmount == null) {
        break missingId;
      }

      id = R.id.freq_yearly_amount;
      TextView freqYearlyAmount = ViewBindings.findChildViewById(rootView, id);
      if (freqYearlyAmount == null) {
        break missingId;
      }

      id = R.id.generic_cancel;
      TertiaryButton genericCancel = ViewBindings.findChildViewById(rootView, id);
      if (genericCancel == null) {
        break missingId;
      }

      id = R.id.generic_confirm;
      PrimaryButton genericConfirm = ViewBindings.findChildViewById(rootView, id);
      if (genericConfirm == null) {
        break missingId;
      }

      id = R.id.mobile_topups_recurring_create_topup_frequency_title;
      TextView mobileTopupsRecurringCreateTopupFrequencyTitle = ViewBindings.findChildViewById(rootView, id);
      if (mobileTopupsRecurringCreateTopupFrequencyTitle == null) {
        break missingId;
      }

      id = R.id.p2p_recurring_payment_frequency_yearly;
      RadioButton p2pRecurringPaymentFrequencyYearly = ViewBindings.findChildViewById(rootView, id);
      if (p2pRecurringPaymentFrequencyYearly == null) {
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

      id = R.id.recycler_yearly;
      RecyclerView recyclerYearly = ViewBindings.findChildViewById(rootView, id);
      if (recyclerYearly == null) {
        break missingId;
      }

      id = R.id.saving_frequency_daily;
      RadioButton savingFrequencyDaily = ViewBindings.findChildViewById(rootView, id);
      if (savingFrequencyDaily == null) {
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

      // The cast runs only once all sixteen children are found, and fails with ClassCastException
      // if the root passed to bind is not a ConstraintLayout.
      return new FragmentP2pRecurringFrequencyBinding((ConstraintLayout) rootView,
          consumerRecurringP2pPaymentFrequencyMessage, freqDailyAmount, freqMonthlyAmount,
          freqWeeklyAmount, freqYearlyAmount, genericCancel, genericConfirm,
          mobileTopupsRecurringCreateTopupFrequencyTitle, p2pRecurringPaymentFrequencyYearly,
          radioGroup, recyclerMonthly, recyclerWeekly, recyclerYearly, savingFrequencyDaily,
          savingFrequencyMonthly, savingFrequencyWeekly);
    }
    // getResourceName turns the numeric id into a package:type/entry name. For example, if
    // recycler_yearly is absent, the recycler_monthly and recycler_weekly lookups have already
    // passed, and the message ends in id/recycler_yearly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
