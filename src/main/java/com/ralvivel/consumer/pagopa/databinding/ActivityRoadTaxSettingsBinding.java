/*
 * Holds typed references to the views of the activity_road_tax_settings layout: a
 * CoordinatorLayout root with an app bar, toolbar and scroll view, the vehicle-name and date rows
 * with their value texts, a reminder switch with a frame over it, several titles and a circular
 * progress indicator. Both inflate methods end in bind, which looks up all fourteen child ids and
 * only then calls the private constructor. As a result, an instance never holds a null view
 * reference.
 */
package com.ralvivel.consumer.pagopa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.ralvivel.consumer.pagopa.R;

public final class ActivityRoadTaxSettingsBinding implements ViewBinding {
  /**
   * The view handed to bind, kept private and exposed only through getRoot with its
   * CoordinatorLayout type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayout date;

  @NonNull
  public final TextView dateValue;

  @NonNull
  public final TextView genericItemName;

  @NonNull
  public final CircularProgressIndicator loadingProgressBar;

  @NonNull
  public final MaterialSwitch reminder;

  @NonNull
  public final FrameLayout reminderSwitchBlocker;

  @NonNull
  public final TextView roadTaxVehicleEditExpirationDateTitle;

  @NonNull
  public final TextView roadTaxVehicleEditReminderDescription;

  @NonNull
  public final TextView roadTaxVehicleEditReminderTitle;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final LinearLayout vehicleName;

  @NonNull
  public final TextView vehicleNameValue;

  /**
   * Private, so bind is the only caller and runs it only after every lookup has returned a view;
   * it just stores the references.
   */
  private ActivityRoadTaxSettingsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull LinearLayout date, @NonNull TextView dateValue,
      @NonNull TextView genericItemName, @NonNull CircularProgressIndicator loadingProgressBar,
      @NonNull MaterialSwitch reminder, @NonNull FrameLayout reminderSwitchBlocker,
      @NonNull TextView roadTaxVehicleEditExpirationDateTitle,
      @NonNull TextView roadTaxVehicleEditReminderDescription,
      @NonNull TextView roadTaxVehicleEditReminderTitle, @NonNull NestedScrollView scrollView,
      @NonNull MaterialToolbar toolbar, @NonNull LinearLayout vehicleName,
      @NonNull TextView vehicleNameValue) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.date = date;
    this.dateValue = dateValue;
    this.genericItemName = genericItemName;
    this.loadingProgressBar = loadingProgressBar;
    this.reminder = reminder;
    this.reminderSwitchBlocker = reminderSwitchBlocker;
    this.roadTaxVehicleEditExpirationDateTitle = roadTaxVehicleEditExpirationDateTitle;
    this.roadTaxVehicleEditReminderDescription = roadTaxVehicleEditReminderDescription;
    this.roadTaxVehicleEditReminderTitle = roadTaxVehicleEditReminderTitle;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.vehicleName = vehicleName;
    this.vehicleNameValue = vehicleNameValue;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoadTaxSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoadTaxSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_road_tax_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoadTaxSettingsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.date;
      LinearLayout date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.date_value;
      TextView dateValue = ViewBindings.findChildViewById(rootView, id);
      if (dateValue == null) {
        break missingId;
      }

      id = R.id.generic_item_name;
      TextView genericItemName = ViewBindings.findChildViewById(rootView, id);
      if (genericItemName == null) {
        break missingId;
      }

      id = R.id.loadingProgressBar;
      CircularProgressIndicator loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.reminder;
      MaterialSwitch reminder = ViewBindings.findChildViewById(rootView, id);
      if (reminder == null) {
        break missingId;
      }

      id = R.id.reminder_switch_blocker;
      FrameLayout reminderSwitchBlocker = ViewBindings.findChildViewById(rootView, id);
      if (reminderSwitchBlocker == null) {
        break missingId;
      }

      id = R.id.road_tax_vehicle_edit_expiration_date_title;
      TextView roadTaxVehicleEditExpirationDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (roadTaxVehicleEditExpirationDateTitle == null) {
        break missingId;
      }

      id = R.id.road_tax_vehicle_edit_reminder_description;
      TextView roadTaxVehicleEditReminderDescription = ViewBindings.findChildViewById(rootView, id);
      if (roadTaxVehicleEditReminderDescription == null) {
        break missingId;
      }

      id = R.id.road_tax_vehicle_edit_reminder_title;
      TextView roadTaxVehicleEditReminderTitle = ViewBindings.findChildViewById(rootView, id);
      if (roadTaxVehicleEditReminderTitle == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vehicle_name;
      LinearLayout vehicleName = ViewBindings.findChildViewById(rootView, id);
      if (vehicleName == null) {
        break missingId;
      }

      id = R.id.vehicle_name_value;
      TextView vehicleNameValue = ViewBindings.findChildViewById(rootView, id);
      if (vehicleNameValue == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found a view. The root itself is cast to
      // CoordinatorLayout, so a tree with a different root type fails here with a
      // ClassCastException instead of the missing-view message.
      return new ActivityRoadTaxSettingsBinding((CoordinatorLayout) rootView, appbar, date,
          dateValue, genericItemName, loadingProgressBar, reminder, reminderSwitchBlocker,
          roadTaxVehicleEditExpirationDateTitle, roadTaxVehicleEditReminderDescription,
          roadTaxVehicleEditReminderTitle, scrollView, toolbar, vehicleName, vehicleNameValue);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
