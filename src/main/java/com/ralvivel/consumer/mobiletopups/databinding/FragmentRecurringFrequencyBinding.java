/*
 * Binds the fragment_recurring_frequency layout to typed fields holding ten child views, among
 * them two RadioButtons, a RadioGroup, two RecyclerViews and a PrimaryButton. inflate loads the
 * layout and delegates to bind, which checks each id in turn and throws on the first one that is
 * absent. A built instance therefore holds every view, and getRoot gives the ConstraintLayout
 * root.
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

import com.ralvivel.consumer.mobiletopups.R;
import com.ralvivel.consumer.views.button.PrimaryButton;

public final class FragmentRecurringFrequencyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * PrimaryButton is a project view type; bind fetches it by id like any other view, so the layout
   * must hold a view of that class under generic_confirm.
   */
  @NonNull
  public final PrimaryButton genericConfirm;

  @NonNull
  public final TextView mobileTopupsRecurringCreateTopupFrequencyTitle;

  @NonNull
  public final TextView mobileTopupsRecurringTopupPaymentAmountAlertMessage;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RecyclerView recyclerMonthly;

  @NonNull
  public final RecyclerView recyclerWeekly;

  @NonNull
  public final RadioButton savingFrequencyMonthly;

  @NonNull
  public final RadioButton savingFrequencyWeekly;

  /**
   * Field names mirror the ids exactly, as with tvMontlhyAmount and R.id.tvMontlhyAmount; renaming
   * the id in the layout without changing bind would break the lookup.
   */
  @NonNull
  public final TextView tvMontlhyAmount;

  @NonNull
  public final TextView tvWeeklyAmount;

  /**
   * Private and called only from bind after every lookup has succeeded; it stores each reference
   * unchanged.
   */
  private FragmentRecurringFrequencyBinding(@NonNull ConstraintLayout rootView,
      @NonNull PrimaryButton genericConfirm,
      @NonNull TextView mobileTopupsRecurringCreateTopupFrequencyTitle,
      @NonNull TextView mobileTopupsRecurringTopupPaymentAmountAlertMessage,
      @NonNull RadioGroup radioGroup, @NonNull RecyclerView recyclerMonthly,
      @NonNull RecyclerView recyclerWeekly, @NonNull RadioButton savingFrequencyMonthly,
      @NonNull RadioButton savingFrequencyWeekly, @NonNull TextView tvMontlhyAmount,
      @NonNull TextView tvWeeklyAmount) {
    this.rootView = rootView;
    this.genericConfirm = genericConfirm;
    this.mobileTopupsRecurringCreateTopupFrequencyTitle = mobileTopupsRecurringCreateTopupFrequencyTitle;
    this.mobileTopupsRecurringTopupPaymentAmountAlertMessage = mobileTopupsRecurringTopupPaymentAmountAlertMessage;
    this.radioGroup = radioGroup;
    this.recyclerMonthly = recyclerMonthly;
    this.recyclerWeekly = recyclerWeekly;
    this.savingFrequencyMonthly = savingFrequencyMonthly;
    this.savingFrequencyWeekly = savingFrequencyWeekly;
    this.tvMontlhyAmount = tvMontlhyAmount;
    this.tvWeeklyAmount = tvWeeklyAmount;
  }

  /**
   * Narrows the return type to ConstraintLayout; this is the same object that bind was given.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecurringFrequencyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, which leaves the caller to add the root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecurringFrequencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root; with true the inflater would
    // return parent, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.fragment_recurring_frequency, parent, false);
    // parent may be null only when attachToParent is false; otherwise this line throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecurringFrequencyBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported.
    int id;
    // Each failed check breaks out with id left at the failing lookup, skipping construction and
    // falling through to the error report.
    missingId: {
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

      id = R.id.mobile_topups_recurring_topup_payment_amount_alert_message;
      TextView mobileTopupsRecurringTopupPaymentAmountAlertMessage = ViewBindings.findChildViewById(rootView, id);
      if (mobileTopupsRecurringTopupPaymentAmountAlertMessage == null) {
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

      // Casting the root to ConstraintLayout fails with ClassCastException if the layout's
      // top-level view has a different type.
      return new FragmentRecurringFrequencyBinding((ConstraintLayout) rootView, genericConfirm,
          mobileTopupsRecurringCreateTopupFrequencyTitle,
          mobileTopupsRecurringTopupPaymentAmountAlertMessage, radioGroup, recyclerMonthly,
          recyclerWeekly, savingFrequencyMonthly, savingFrequencyWeekly, tvMontlhyAmount,
          tvWeeklyAmount);
    }
    // Converts the numeric id into its resource name so that the message names the missing view,
    // for example one ending in id/radioGroup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
