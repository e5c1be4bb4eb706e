/*
 * Binds the recurring payments home layout, whose root is a CoordinatorLayout, to typed view
 * references. Both inflate methods end in bind. bind checks the eight required children in a fixed
 * order and builds the instance only when all of them are found; otherwise it throws a
 * NullPointerException naming the first missing id. Callers get non-null fields that stay fixed
 * for the life of the instance.
 */
package com.ralvivel.consumer.contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.ralvivel.consumer.contacts.R;
import com.ralvivel.consumer.views.button.PrimaryButton;

public final class ActivityRecurringHomeBinding implements ViewBinding {
  /**
   * Private and typed as CoordinatorLayout because bind casts the given root to that class; a
   * layout with another root class fails at that cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final PrimaryButton p2pRecurringPaymentAdd;

  @NonNull
  public final TextView p2pRecurringPaymentListEmptyDescription;

  @NonNull
  public final TextView p2pRecurringPaymentListEmptyTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private, so instances come only from bind after every view has been found.
   */
  private ActivityRecurringHomeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull LinearLayout empty,
      @NonNull PrimaryButton p2pRecurringPaymentAdd,
      @NonNull TextView p2pRecurringPaymentListEmptyDescription,
      @NonNull TextView p2pRecurringPaymentListEmptyTitle, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.empty = empty;
    this.p2pRecurringPaymentAdd = p2pRecurringPaymentAdd;
    this.p2pRecurringPaymentListEmptyDescription = p2pRecurringPaymentListEmptyDescription;
    this.p2pRecurringPaymentListEmptyTitle = p2pRecurringPaymentListEmptyTitle;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecurringHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecurringHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params. The explicit addView below
    // does the attaching when asked, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_recurring_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecurringHomeBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Any failed lookup breaks out with id still set to that lookup's id, skipping the constructor
    // call entirely.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.empty;
      LinearLayout empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.p2p_recurring_payment_add;
      // PrimaryButton is a project view class. The lookup result is assigned to it unchecked, so a
      // view with this id of another class throws a ClassCastException instead of the missing-view
      // error.
      PrimaryButton p2pRecurringPaymentAdd = ViewBindings.findChildViewById(rootView, id);
      if (p2pRecurringPaymentAdd == null) {
        break missingId;
      }

      id = R.id.p2p_recurring_payment_list_empty_description;
      TextView p2pRecurringPaymentListEmptyDescription = ViewBindings.findChildViewById(rootView, id);
      if (p2pRecurringPaymentListEmptyDescription == null) {
        break missingId;
      }

      id = R.id.p2p_recurring_payment_list_empty_title;
      TextView p2pRecurringPaymentListEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (p2pRecurringPaymentListEmptyTitle == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // toolbar is checked last, so its absence is reported only when the seven earlier views were
      // all found.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // All eight lookups succeeded here. The arguments follow the constructor's order, and the
      // two TextViews sit next to each other, so swapping them would compile but bind each to the
      // other's field.
      return new ActivityRecurringHomeBinding((CoordinatorLayout) rootView, appBar, empty,
          p2pRecurringPaymentAdd, p2pRecurringPaymentListEmptyDescription,
          p2pRecurringPaymentListEmptyTitle, recyclerView, swipeRefreshLayout, toolbar);
    }
    // Converts the failing id to its package:type/entry name before throwing, for example a name
    // ending in id/recycler_view when the list is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
