/*
 * Binds the payment request search layout, rooted in a ConstraintLayout, to typed references for
 * its twelve required child views. The inflate methods delegate to bind, which looks up each id in
 * order and calls the private constructor only when none is missing; otherwise it throws a
 * NullPointerException naming the first absent id. The layout must contain two separate app bar
 * views, with ids app_bar and appbar, and both are required.
 */
package com.ralvivel.consumer.contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.ralvivel.consumer.contacts.R;
import com.ralvivel.consumer.views.button.PrimaryButton;

public final class ActivitySearchRequestBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot; typed as ConstraintLayout because bind casts the root to
   * that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * appBar and appbar are different views found by the ids app_bar and appbar. They differ only in
   * letter case, so code that uses one must pick the field deliberately.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayout filterLayout;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final LinearLayout noRequestsCanceled;

  @NonNull
  public final TextView paymentRequestsEmptyTitle;

  @NonNull
  public final RecyclerView srRequests;

  @NonNull
  public final SwipeRefreshLayout swipe;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvEmptyMessage;

  @NonNull
  public final PrimaryButton userRequestNewPayment;

  /**
   * Private, so every instance comes from bind with all twelve views already checked for null.
   */
  private ActivitySearchRequestBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull AppBarLayout appbar,
      @NonNull LinearLayout filterLayout, @NonNull ImageView ivEmpty,
      @NonNull LinearLayout noRequestsCanceled, @NonNull TextView paymentRequestsEmptyTitle,
      @NonNull RecyclerView srRequests, @NonNull SwipeRefreshLayout swipe,
      @NonNull TabLayout tabLayout, @NonNull MaterialToolbar toolbar,
      @NonNull TextView tvEmptyMessage, @NonNull PrimaryButton userRequestNewPayment) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.appbar = appbar;
    this.filterLayout = filterLayout;
    this.ivEmpty = ivEmpty;
    this.noRequestsCanceled = noRequestsCanceled;
    this.paymentRequestsEmptyTitle = paymentRequestsEmptyTitle;
    this.srRequests = srRequests;
    this.swipe = swipe;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvEmptyMessage = tvEmptyMessage;
    this.userRequestNewPayment = userRequestNewPayment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only. attachToRoot stays false and attaching happens
    // through addView, which throws if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.activity_search_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchRequestBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Breaking out leaves id at the lookup that failed, so the code after the block reports the
    // first missing view in this order.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.appbar;
      // Both app bar lookups start from rootView independently; if both are absent, only app_bar
      // is reported because it is checked first.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.filter_layout;
      LinearLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.ivEmpty;
      // This lookup is unchecked like the rest: a view with id ivEmpty of another class throws a
      // ClassCastException at this assignment rather than producing the missing-view message.
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.no_requests_canceled;
      LinearLayout noRequestsCanceled = ViewBindings.findChildViewById(rootView, id);
      if (noRequestsCanceled == null) {
        break missingId;
      }

      id = R.id.payment_requests_empty_title;
      TextView paymentRequestsEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentRequestsEmptyTitle == null) {
        break missingId;
      }

      id = R.id.srRequests;
      RecyclerView srRequests = ViewBindings.findChildViewById(rootView, id);
      if (srRequests == null) {
        break missingId;
      }

      id = R.id.swipe;
      // swipe and srRequests are each looked up from the root; bind does not check that one
      // contains the other.
      SwipeRefreshLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvEmptyMessage;
      TextView tvEmptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyMessage == null) {
        break missingId;
      }

      id = R.id.user_request_new_payment;
      PrimaryButton userRequestNewPayment = ViewBindings.findChildViewById(rootView, id);
      if (userRequestNewPayment == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found views. The two AppBarLayout arguments share a
      // type, so their order must match the constructor, or appBar and appbar would swap without
      // any error.
      return new ActivitySearchRequestBinding((ConstraintLayout) rootView, appBar, appbar,
          filterLayout, ivEmpty, noRequestsCanceled, paymentRequestsEmptyTitle, srRequests, swipe,
          tabLayout, toolbar, tvEmptyMessage, userRequestNewPayment);
    }
    // getResourceName gives the full package:type/entry name of the failing id, such as a name
    // ending in id/tabLayout, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
