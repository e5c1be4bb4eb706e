/*
 * Holds typed references to the automatic-payments activity layout: its LinearLayout root, app
 * bar, content FrameLayout and toolbar. Both inflate overloads inflate the layout and pass the
 * root to bind. bind looks up each child by id in a fixed order and throws on the first one that
 * is absent. The one-argument inflate returns a view with no parent, and the three-argument form
 * can also append it to a given parent.
 */
package com.ralvivel.consumer.automaticpayments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.ralvivel.consumer.automaticpayments.R;

public final class ActivityAutomaticPaymentsBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AppBarLayout appbar;

  public final FrameLayout container;

  public final MaterialToolbar toolbar;

  private ActivityAutomaticPaymentsBinding(LinearLayout rootView,
      AppBarLayout appbar, FrameLayout container,
      MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.container = container;
    this.toolbar = toolbar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityAutomaticPaymentsBinding inflate(LayoutInflater inflater) {
    // A null parent means the inflater has no parent from which to build the root's layout params.
    return inflate(inflater, null, false);
  }

  public static ActivityAutomaticPaymentsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and then added with addView. parent is only needed
    // when attachToParent is true, and a null parent with true throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_automatic_payments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAutomaticPaymentsBinding bind(View rootView) {
    // Each lookup stores its id first so the failure path can name the missing view.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityAutomaticPaymentsBinding((LinearLayout) rootView, appbar, container,
          toolbar);
    }
    // This is reached only through a break, when id still holds the first missing view's id. For
    // example, a layout with no toolbar gets a message ending in the toolbar's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
