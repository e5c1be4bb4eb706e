/*
 * Binds the pre-authorized payments list layout: a LinearLayout root with an app bar, toolbar,
 * SwipeRefreshLayout and RecyclerView. The inflate overloads create the view tree and forward it
 * to bind. bind resolves the four children by id and returns a binding only when all are present,
 * and otherwise throws naming the first missing one.
 */
package com.ralvivel.consumer.automaticpayments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.ralvivel.consumer.automaticpayments.R;

public final class ActivityPreAuthorizedPaymentsListBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AppBarLayout appbar;

  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout swipe;

  public final MaterialToolbar toolbar;

  private ActivityPreAuthorizedPaymentsListBinding(LinearLayout rootView,
      AppBarLayout appbar, RecyclerView recyclerView,
      SwipeRefreshLayout swipe, MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.recyclerView = recyclerView;
    this.swipe = swipe;
    this.toolbar = toolbar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityPreAuthorizedPaymentsListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityPreAuthorizedPaymentsListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent fixed at false, then calling addView, makes both paths return
    // the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_pre_authorized_payments_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityPreAuthorizedPaymentsListBinding bind(View rootView) {
    // Each lookup stores its id first so the failure path can name the missing view.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      // The id keeps its camel-case resource name, so the failure message reports it in that form.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The RecyclerView is looked up before the SwipeRefreshLayout. If both were missing, the
      // error would name recyclerView.
      id = R.id.swipe;
      SwipeRefreshLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout. A different root type throws
      // ClassCastException instead of the missing-view error.
      return new ActivityPreAuthorizedPaymentsListBinding((LinearLayout) rootView, appbar,
          recyclerView, swipe, toolbar);
    }
    // id still holds the id whose lookup broke out of the block. That id's resource name becomes
    // part of the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
