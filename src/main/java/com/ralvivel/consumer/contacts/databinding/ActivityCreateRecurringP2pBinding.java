/*
 * Binds the recurring peer-to-peer payment creation layout to typed view references. A caller
 * either inflates the layout through one of the two inflate methods, both of which finish in bind,
 * or passes an already inflated root straight to bind. bind looks up each required child by
 * resource id in a fixed order. Only when all of them are found does it hand them, with the root,
 * to the private constructor, so every public field of a returned instance is non-null. If any
 * view is absent, no instance is made and a NullPointerException naming the first missing id is
 * thrown.
 */
package com.ralvivel.consumer.contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.giphy.sdk.ui.views.GPHMediaView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.ralvivel.consumer.contacts.R;

/**
 * Holds one final reference per required view, all fixed at construction, so callers read views
 * through fields instead of repeating id lookups; none of the references change after bind
 * returns.
 */
public final class ActivityCreateRecurringP2pBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. Its type is ConstraintLayout because bind casts
   * the given root to that class, so a layout whose top element is another class fails at that
   * cast with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout amount;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CircularProgressIndicator clpLoader;

  @NonNull
  public final TextView consumerRecurringCreateHeaderTitle;

  @NonNull
  public final ConstraintLayout description;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final TextView freqDailyAmount;

  @NonNull
  public final TextView freqMonthlyAmount;

  @NonNull
  public final TextView freqWeeklyAmount;

  @NonNull
  public final TextView freqYearlyAmount;

  @NonNull
  public final TextView genericDescription;

  @NonNull
  public final CardView giphy;

  @NonNull
  public final GPHMediaView giphyView;

  @NonNull
  public final TextView mobileTopupsRecurringCreateTopupAmountTitle;

  @NonNull
  public final TextView mobileTopupsRecurringCreateTopupFrequencyTitle;

  @NonNull
  public final TextView mobileTopupsRecurringCreateTopupRecipientTitle;

  @NonNull
  public final TextView p2pRecurringPaymentAmountDescription;

  /**
   * The yearly option is the only radio button here whose id uses the p2p_recurring_payment
   * prefix, while the daily, weekly and monthly options use saving_frequency ids. Renaming either
   * group in the layout means changing the matching lookups in bind.
   */
  @NonNull
  public final RadioButton p2pRecurringPaymentFrequencyYearly;

  @NonNull
  public final TextView p2pRecurringPaymentReason;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final LinearLayout receiver;

  @NonNull
  public final RecyclerView recyclerMonthly;

  @NonNull
  public final RecyclerView recyclerWeekly;

  @NonNull
  public final RecyclerView recyclerYearly;

  @NonNull
  public final TextView redEnvelopeNewEnvelopeChooseReceiver;

  @NonNull
  public final RadioButton savingFrequencyDaily;

  @NonNull
  public final RadioButton savingFrequencyMonthly;

  @NonNull
  public final RadioButton savingFrequencyWeekly;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private, so the only way to obtain an instance is through bind, which has already checked each
   * argument for null; the constructor stores them without checking again.
   */
  private ActivityCreateRecurringP2pBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout amount, @NonNull AppBarLayout appbar,
      @NonNull CircularProgressIndicator clpLoader,
      @NonNull TextView consumerRecurringCreateHeaderTitle,
      @NonNull ConstraintLayout description, @NonNull FloatingActionButton fab,
      @NonNull TextView freqDailyAmount, @NonNull TextView freqMonthlyAmount,
      @NonNull TextView freqWeeklyAmount, @NonNull TextView freqYearlyAmount,
      @NonNull TextView genericDescription, @NonNull CardView giphy, @NonNull GPHMediaView giphyView,
      @NonNull TextView mobileTopupsRecurringCreateTopupAmountTitle,
      @NonNull TextView mobileTopupsRecurringCreateTopupFrequencyTitle,
      @NonNull TextView mobileTopupsRecurringCreateTopupRecipientTitle,
      @NonNull TextView p2pRecurringPaymentAmountDescription,
      @NonNull RadioButton p2pRecurringPaymentFrequencyYearly,
      @NonNull TextView p2pRecurringPaymentReason, @NonNull RadioGroup radioGroup,
      @NonNull LinearLayout receiver, @NonNull RecyclerView recyclerMonthly,
      @NonNull RecyclerView recyclerWeekly, @NonNull RecyclerView recyclerYearly,
      @NonNull TextView redEnvelopeNewEnvelopeChooseReceiver,
      @NonNull RadioButton savingFrequencyDaily, @NonNull RadioButton savingFrequencyMonthly,
      @NonNull RadioButton savingFrequencyWeekly, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.amount = amount;
    this.appbar = appbar;
    this.clpLoader = clpLoader;
    this.consumerRecurringCreateHeaderTitle = consumerRecurringCreateHeaderTitle;
    this.description = description;
    this.fab = fab;
    this.freqDailyAmount = freqDailyAmount;
    this.freqMonthlyAmount = freqMonthlyAmount;
    this.freqWeeklyAmount = freqWeeklyAmount;
    this.freqYearlyAmount = freqYearlyAmount;
    this.genericDescription = genericDescription;
    this.giphy = giphy;
    this.giphyView = giphyView;
    this.mobileTopupsRecurringCreateTopupAmountTitle = mobileTopupsRecurringCreateTopupAmountTitle;
    this.mobileTopupsRecurringCreateTopupFrequencyTitle = mobileTopupsRecurringCreateTopupFrequencyTitle;
    this.mobileTopupsRecurringCreateTopupRecipientTitle = mobileTopupsRecurringCreateTopupRecipientTitle;
    this.p2pRecurringPaymentAmountDescription = p2pRecurringPaymentAmountDescription;
    this.p2pRecurringPaymentFrequencyYearly = p2pRecurringPaymentFrequencyYearly;
    this.p2pRecurringPaymentReason = p2pRecurringPaymentReason;
    this.radioGroup = radioGroup;
    this.receiver = receiver;
    this.recyclerMonthly = recyclerMonthly;
    this.recyclerWeekly = recyclerWeekly;
    this.recyclerYearly = recyclerYearly;
    this.redEnvelopeNewEnvelopeChooseReceiver = redEnvelopeNewEnvelopeChooseReceiver;
    this.savingFrequencyDaily = savingFrequencyDaily;
    this.savingFrequencyMonthly = savingFrequencyMonthly;
    this.savingFrequencyWeekly = savingFrequencyWeekly;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view object that was given to bind, cast to ConstraintLayout, with no fresh
    // lookup.
    return rootView;
  }

  @NonNull
  public static ActivityCreateRecurringP2pBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is
    // attached nowhere; placing it is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateRecurringP2pBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build layout params suited to it, while
    // attachToRoot is always false here. Attaching is done by the explicit addView below, so the
    // attached view and the bound root are the same object.
    View root = inflater.inflate(R.layout.activity_create_recurring_p2p, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing view still throws even though the root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityCreateRecurringP2pBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The labelled block lets every failed lookup jump to the single error path below, with id
    // still holding the id that was just tried; the only normal exit from the block is the return
    // at its end.
    missingId: {
      id = R.id.amount;
      // findChildViewById searches the views under rootView for the id and returns null when
      // nothing matches. The result is assigned to the declared type without a check, so a view of
      // another class carrying this id fails with a ClassCastException rather than the
      // missing-view error.
      LinearLayout amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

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

      id = R.id.consumer_recurring_create_header_title;
      TextView consumerRecurringCreateHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (consumerRecurringCreateHeaderTitle == null) {
        break missingId;
      }

      id = R.id.description;
      ConstraintLayout description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // Order matters for reporting: if both fab and toolbar are absent, fab is checked first, so
      // the exception names fab and toolbar is never looked up.
      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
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

      id = R.id.generic_description;
      TextView genericDescription = ViewBindings.findChildViewById(rootView, id);
      if (genericDescription == null) {
        break missingId;
      }

      // Each lookup starts from rootView independently, so giphy_view is searched from the root as
      // well, not only inside the giphy card.
      id = R.id.giphy;
      CardView giphy = ViewBindings.findChildViewById(rootView, id);
      if (giphy == null) {
        break missingId;
      }

      id = R.id.giphy_view;
      GPHMediaView giphyView = ViewBindings.findChildViewById(rootView, id);
      if (giphyView == null) {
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

      id = R.id.mobile_topups_recurring_create_topup_recipient_title;
      TextView mobileTopupsRecurringCreateTopupRecipientTitle = ViewBindings.findChildViewById(rootView, id);
      if (mobileTopupsRecurringCreateTopupRecipientTitle == null) {
        break missingId;
      }

      id = R.id.p2p_recurring_payment_amount_description;
      TextView p2pRecurringPaymentAmountDescription = ViewBindings.findChildViewById(rootView, id);
      if (p2pRecurringPaymentAmountDescription == null) {
        break missingId;
      }

      id = R.id.p2p_recurring_payment_frequency_yearly;
      RadioButton p2pRecurringPaymentFrequencyYearly = ViewBindings.findChildViewById(rootView, id);
      if (p2pRecurringPaymentFrequencyYearly == null) {
        break missingId;
      }

      id = R.id.p2p_recurring_payment_reason;
      TextView p2pRecurringPaymentReason = ViewBindings.findChildViewById(rootView, id);
      if (p2pRecurringPaymentReason == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.receiver;
      LinearLayout receiver = ViewBindings.findChildViewById(rootView, id);
      if (receiver == null) {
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

      id = R.id.red_envelope_new_envelope_choose_receiver;
      TextView redEnvelopeNewEnvelopeChooseReceiver = ViewBindings.findChildViewById(rootView, id);
      if (redEnvelopeNewEnvelopeChooseReceiver == null) {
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

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all 29 lookups returned non-null views. The argument order must match
      // the constructor's parameter order, because several neighbours share a type (for example
      // the four frequency amount TextViews), and a swap would still compile while binding the
      // wrong views.
      return new ActivityCreateRecurringP2pBinding((ConstraintLayout) rootView, amount, appbar,
          clpLoader, consumerRecurringCreateHeaderTitle, description, fab, freqDailyAmount,
          freqMonthlyAmount, freqWeeklyAmount, freqYearlyAmount, genericDescription, giphy,
          giphyView, mobileTopupsRecurringCreateTopupAmountTitle,
          mobileTopupsRecurringCreateTopupFrequencyTitle,
          mobileTopupsRecurringCreateTopupRecipientTitle, p2pRecurringPaymentAmountDescription,
          p2pRecurringPaymentFrequencyYearly, p2pRecurringPaymentReason, radioGroup, receiver,
          recyclerMonthly, recyclerWeekly, recyclerYearly, redEnvelopeNewEnvelopeChooseReceiver,
          savingFrequencyDaily, savingFrequencyMonthly, savingFrequencyWeekly, toolbar);
    }
    // id here is the first id whose lookup returned null. getResourceName turns it into the
    // package:type/entry form, so a missing toolbar yields a message ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps the @NonNull return contract of bind and of both
    // inflate methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
