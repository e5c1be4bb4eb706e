/*
 * Holds typed references to the views of the activity_all_purchases layout, whose root is a
 * ConstraintLayout. inflate creates the layout and passes its root to bind. bind looks up each
 * required child by id and builds the binding only when all five are found. A missing view stops
 * the lookup at the first gap and throws with that view's resource name, so the fields are never
 * null once an instance exists.
 */
package com.ralvivel.consumer.giftcards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.ralvivel.consumer.giftcards.R;
import com.ralvivel.consumer.views.EmptyView;

public final class ActivityAllPurchasesBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView amazonGiftCardsRestrictionsFooter;

  public final EmptyView emptyView;

  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout swipeRefreshLayout;

  public final MaterialToolbar toolbar;

  private ActivityAllPurchasesBinding(ConstraintLayout rootView,
      TextView amazonGiftCardsRestrictionsFooter, EmptyView emptyView,
      RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout,
      MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.amazonGiftCardsRestrictionsFooter = amazonGiftCardsRestrictionsFooter;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root is attached nowhere and gets no layout parameters from a
   * container.
   */
  public static ActivityAllPurchasesBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityAllPurchasesBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root for bind; the
    // root is added by hand afterwards. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_all_purchases, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAllPurchasesBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.amazon_gift_cards_restrictions_footer;
      TextView amazonGiftCardsRestrictionsFooter = ViewBindings.findChildViewById(rootView, id);
      if (amazonGiftCardsRestrictionsFooter == null) {
        break missingId;
      }

      id = R.id.empty_view;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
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

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; a view of another type passed to bind
      // fails here with ClassCastException.
      return new ActivityAllPurchasesBinding((ConstraintLayout) rootView,
          amazonGiftCardsRestrictionsFooter, emptyView, recyclerView, swipeRefreshLayout, toolbar);
    }
    // If the recycler_view child is absent, id still holds R.id.recycler_view when the block is
    // left, and getResourceName turns it into the full resource name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
