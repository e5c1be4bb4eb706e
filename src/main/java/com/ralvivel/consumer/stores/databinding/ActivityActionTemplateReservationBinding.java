/*
 * Binds the views of the reservation action-template layout to typed fields, including the
 * number_people input that the other template layouts here lack. Both inflate overloads end in
 * bind, which resolves the seven required children in a fixed order. The first child that is not
 * found aborts the whole binding with a NullPointerException naming its resource. Callers
 * therefore get either a fully populated binding or an exception, never a partial one.
 */
package com.ralvivel.consumer.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.ralvivel.consumer.stores.R;

public final class ActivityActionTemplateReservationBinding implements ViewBinding {
  /**
   * This field is reachable only through getRoot, whose return type already narrows it to
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextInputEditText dateAndTime;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final TextInputEditText numberPeople;

  @NonNull
  public final TextInputEditText order;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityActionTemplateReservationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull LinearLayout container,
      @NonNull TextInputEditText dateAndTime, @NonNull FloatingActionButton fab,
      @NonNull TextInputEditText numberPeople, @NonNull TextInputEditText order,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.container = container;
    this.dateAndTime = dateAndTime;
    this.fab = fab;
    this.numberPeople = numberPeople;
    this.order = order;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActionTemplateReservationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflated view stays detached, and its root layout params have no
    // container to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActionTemplateReservationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, and attaching is done separately below. A true
    // attachToParent with a null parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.activity_action_template_reservation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If a required view is missing, the exception comes after the root may already have been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityActionTemplateReservationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.date_and_time;
      TextInputEditText dateAndTime = ViewBindings.findChildViewById(rootView, id);
      if (dateAndTime == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      // number_people is checked after fab and before order. If it is the first view missing, this
      // id is the one named in the exception.
      id = R.id.number_people;
      TextInputEditText numberPeople = ViewBindings.findChildViewById(rootView, id);
      if (numberPeople == null) {
        break missingId;
      }

      id = R.id.order;
      TextInputEditText order = ViewBindings.findChildViewById(rootView, id);
      if (order == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root view must be a CoordinatorLayout. Any other type throws ClassCastException here,
      // after all seven children were found.
      return new ActivityActionTemplateReservationBinding((CoordinatorLayout) rootView, appbar,
          container, dateAndTime, fab, numberPeople, order, toolbar);
    }
    // id still holds the last id tried, for instance R.id.number_people when that lookup returned
    // null. getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
