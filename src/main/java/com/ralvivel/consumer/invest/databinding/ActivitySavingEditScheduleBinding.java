/*
 * Binds the activity_saving_edit_schedule layout to typed view fields. Either inflate overload
 * inflates the layout and passes the resulting root to bind. Bind looks up each of the seventeen
 * required child views by id and stops at the first one that is absent. The binding holds only
 * final references, so the fields show the view tree as it was when bind ran. getRoot returns the
 * ConstraintLayout that every field was found beneath.
 */
package com.ralvivel.consumer.invest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ralvivel.consumer.invest.R;

public final class ActivitySavingEditScheduleBinding implements ViewBinding {
  /**
   * Exposed only through getRoot and set from the view handed to bind, so it is the same object
   * the caller inflated or passed in.
   */
  private final ConstraintLayout rootView;

  public final NestedScrollView amountLinearLayout;

  public final AppBarLayout appbar;

  public final ComposeView composeView;

  public final FloatingActionButton fab;

  public final MaterialDivider line;

  public final RadioGroup radioGroup;

  public final RecyclerView recyclerMonthly;

  public final RecyclerView recyclerWeekly;

  public final RadioButton savingFrequencyDaily;

  public final RadioButton savingFrequencyMonthly;

  public final TextView savingFrequencyTitle;

  public final RadioButton savingFrequencyWeekly;

  public final TextView savingScheduledPlanHelpMessage;

  public final MaterialToolbar toolbar;

  public final TextView tvDailyAmount;

  public final TextView tvMontlhyAmount;

  public final TextView tvWeeklyAmount;

  /**
   * Private so that instances come only from bind, after every view has been checked non-null; the
   * public fields are therefore never null.
   */
  private ActivitySavingEditScheduleBinding(ConstraintLayout rootView,
      NestedScrollView amountLinearLayout, AppBarLayout appbar,
      ComposeView composeView, FloatingActionButton fab,
      MaterialDivider line, RadioGroup radioGroup,
      RecyclerView recyclerMonthly, RecyclerView recyclerWeekly,
      RadioButton savingFrequencyDaily, RadioButton savingFrequencyMonthly,
      TextView savingFrequencyTitle, RadioButton savingFrequencyWeekly,
      TextView savingScheduledPlanHelpMessage, MaterialToolbar toolbar,
      TextView tvDailyAmount, TextView tvMontlhyAmount,
      TextView tvWeeklyAmount) {
    this.rootView = rootView;
    this.amountLinearLayout = amountLinearLayout;
    this.appbar = appbar;
    this.composeView = composeView;
    this.fab = fab;
    this.line = line;
    this.radioGroup = radioGroup;
    this.recyclerMonthly = recyclerMonthly;
    this.recyclerWeekly = recyclerWeekly;
    this.savingFrequencyDaily = savingFrequencyDaily;
    this.savingFrequencyMonthly = savingFrequencyMonthly;
    this.savingFrequencyTitle = savingFrequencyTitle;
    this.savingFrequencyWeekly = savingFrequencyWeekly;
    this.savingScheduledPlanHelpMessage = savingScheduledPlanHelpMessage;
    this.toolbar = toolbar;
    this.tvDailyAmount = tvDailyAmount;
    this.tvMontlhyAmount = tvMontlhyAmount;
    this.tvWeeklyAmount = tvWeeklyAmount;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a parent and is not attached
   * anywhere.
   */
  public static ActivitySavingEditScheduleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySavingEditScheduleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout's own root rather than
    // the parent; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_saving_edit_schedule, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView is called on null
    // and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks views in a fixed order and reports only the first one missing; for example, if both fab
   * and toolbar are absent, the error names fab because its lookup comes earlier.
   */
  public static ActivitySavingEditScheduleBinding bind(View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Breaking out of this labeled block skips the constructor call and falls through to the error
    // path; the block itself can only be left by a break or by its return.
    missingId: {
      id = R.id.amountLinearLayout;
      // findChildViewById searches the views beneath rootView, not rootView itself, and returns
      // null rather than throwing when nothing matches.
      NestedScrollView amountLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (amountLinearLayout == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.line;
      MaterialDivider line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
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

      id = R.id.saving_frequency_title;
      TextView savingFrequencyTitle = ViewBindings.findChildViewById(rootView, id);
      if (savingFrequencyTitle == null) {
        break missingId;
      }

      id = R.id.saving_frequency_weekly;
      RadioButton savingFrequencyWeekly = ViewBindings.findChildViewById(rootView, id);
      if (savingFrequencyWeekly == null) {
        break missingId;
      }

      id = R.id.saving_scheduled_plan_help_message;
      TextView savingScheduledPlanHelpMessage = ViewBindings.findChildViewById(rootView, id);
      if (savingScheduledPlanHelpMessage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvDailyAmount;
      TextView tvDailyAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyAmount == null) {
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

      // The cast requires the inflated root to be a ConstraintLayout; any other root type fails
      // here with a ClassCastException.
      return new ActivitySavingEditScheduleBinding((ConstraintLayout) rootView,
          amountLinearLayout, appbar, composeView, fab, line, radioGroup, recyclerMonthly,
          recyclerWeekly, savingFrequencyDaily, savingFrequencyMonthly, savingFrequencyTitle,
          savingFrequencyWeekly, savingScheduledPlanHelpMessage, toolbar, tvDailyAmount,
          tvMontlhyAmount, tvWeeklyAmount);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message, and
    // it throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with that full name, such as one ending in id/fab when the fab lookup
    // failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
