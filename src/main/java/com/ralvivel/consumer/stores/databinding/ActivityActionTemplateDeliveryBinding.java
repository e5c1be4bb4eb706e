/*
 * Binds the views of the delivery action-template layout to typed fields. inflate creates the
 * layout and passes its root to bind, which looks up each required child by id and stops at the
 * first one that is missing, throwing NullPointerException with that id's resource name. Once bind
 * succeeds, every public field is non-null and getRoot returns the CoordinatorLayout root.
 */
package com.ralvivel.consumer.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.ralvivel.consumer.stores.R;

public final class ActivityActionTemplateDeliveryBinding implements ViewBinding {
  /**
   * This field stays private and is exposed only through getRoot, already typed as a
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
  public final AppCompatAutoCompleteTextView deliveryAddress;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final TextInputEditText order;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityActionTemplateDeliveryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull LinearLayout container,
      @NonNull TextInputEditText dateAndTime,
      @NonNull AppCompatAutoCompleteTextView deliveryAddress,
      @NonNull FloatingActionButton fab, @NonNull TextInputEditText order,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.container = container;
    this.dateAndTime = dateAndTime;
    this.deliveryAddress = deliveryAddress;
    this.fab = fab;
    this.order = order;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActionTemplateDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view is not attached to anything and has no container to
    // resolve its root layout parameters against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActionTemplateDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false, and the view is added by hand
    // afterwards. The parent is still passed so the root's layout params are made for it. If
    // attachToParent is true, parent must not be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_action_template_delivery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so on a missing view the root may already sit inside parent when
    // the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivityActionTemplateDeliveryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // Views are checked in this fixed order. If several are absent, the first in the list is
      // reported, starting with appbar.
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

      id = R.id.delivery_address;
      AppCompatAutoCompleteTextView deliveryAddress = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAddress == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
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

      // The cast assumes the layout root is a CoordinatorLayout. A different root type raises
      // ClassCastException here instead of a missing-view error.
      return new ActivityActionTemplateDeliveryBinding((CoordinatorLayout) rootView, appbar,
          container, dateAndTime, deliveryAddress, fab, order, toolbar);
    }
    // For example, if delivery_address is absent, id still holds R.id.delivery_address, and the
    // message carries that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
