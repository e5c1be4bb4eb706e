/*
 * Holds typed references to the fourteen views of the activity_recurring_list layout, rooted at a
 * CoordinatorLayout. inflate builds the tree from the layout resource and hands its root to bind.
 * bind looks each view up by ID in a fixed order and returns a binding only when all of them are
 * present; otherwise it throws with the first missing ID. The fields include two ConstraintLayout
 * panels, a loader, a RecyclerView and a SwipeRefreshLayout side by side. The binding only holds
 * them and sets no visibility of its own.
 */
package com.ralvivel.consumer.mobiletopups.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.ralvivel.consumer.mobiletopups.R;
import com.ralvivel.consumer.views.button.PrimaryButton;

/**
 * Every public view field is final and non-null, set once by the private constructor from bind's
 * lookups.
 */
public final class ActivityRecurringListBinding implements ViewBinding {
  /**
   * Private root, which getRoot returns typed as CoordinatorLayout rather than as a plain View.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ConstraintLayout clEmpty;

  @NonNull
  public final ConstraintLayout clError;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final TextView payMobileEmptyMsg;

  @NonNull
  public final TextView payMobileEmptyTitle;

  @NonNull
  public final CircularProgressIndicator recurringLoader;

  @NonNull
  public final TextView recurringTopupsEmptyMessage;

  @NonNull
  public final PrimaryButton recurringTopupsEmptyNewButtonTitle;

  @NonNull
  public final TextView recurringTopupsEmptyTitle;

  @NonNull
  public final RecyclerView rvRecurring;

  @NonNull
  public final SwipeRefreshLayout swipe;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Reachable only from bind, which passes nothing it has not found.
   */
  private ActivityRecurringListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ConstraintLayout clEmpty,
      @NonNull ConstraintLayout clError, @NonNull ImageView ivEmpty, @NonNull ImageView ivError,
      @NonNull TextView payMobileEmptyMsg, @NonNull TextView payMobileEmptyTitle,
      @NonNull CircularProgressIndicator recurringLoader,
      @NonNull TextView recurringTopupsEmptyMessage,
      @NonNull PrimaryButton recurringTopupsEmptyNewButtonTitle,
      @NonNull TextView recurringTopupsEmptyTitle, @NonNull RecyclerView rvRecurring,
      @NonNull SwipeRefreshLayout swipe, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.clEmpty = clEmpty;
    this.clError = clError;
    this.ivEmpty = ivEmpty;
    this.ivError = ivError;
    this.payMobileEmptyMsg = payMobileEmptyMsg;
    this.payMobileEmptyTitle = payMobileEmptyTitle;
    this.recurringLoader = recurringLoader;
    this.recurringTopupsEmptyMessage = recurringTopupsEmptyMessage;
    this.recurringTopupsEmptyNewButtonTitle = recurringTopupsEmptyNewButtonTitle;
    this.recurringTopupsEmptyTitle = recurringTopupsEmptyTitle;
    this.rvRecurring = rvRecurring;
    this.swipe = swipe;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecurringListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false leaves the root unattached and without layout params derived from a
    // parent. The caller then attaches it, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecurringListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag given to inflate is false here, so the call returns the layout root itself. A
    // non-null parent only supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_recurring_list, parent, false);
    // A true flag with a null parent fails at addView, so the two must be given together.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any View, but the cast at the end separately requires the root to be a
   * CoordinatorLayout.
   */
  @NonNull
  public static ActivityRecurringListBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be named in the exception.
    int id;
    // A failed check jumps past the return to the code after this block, with id left at the ID
    // that failed.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.clEmpty;
      ConstraintLayout clEmpty = ViewBindings.findChildViewById(rootView, id);
      if (clEmpty == null) {
        break missingId;
      }

      id = R.id.clError;
      ConstraintLayout clError = ViewBindings.findChildViewById(rootView, id);
      if (clError == null) {
        break missingId;
      }

      id = R.id.ivEmpty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.ivError;
      ImageView ivError = ViewBindings.findChildViewById(rootView, id);
      if (ivError == null) {
        break missingId;
      }

      id = R.id.pay_mobile_empty_msg;
      TextView payMobileEmptyMsg = ViewBindings.findChildViewById(rootView, id);
      if (payMobileEmptyMsg == null) {
        break missingId;
      }

      id = R.id.pay_mobile_empty_title;
      TextView payMobileEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (payMobileEmptyTitle == null) {
        break missingId;
      }

      id = R.id.recurringLoader;
      CircularProgressIndicator recurringLoader = ViewBindings.findChildViewById(rootView, id);
      if (recurringLoader == null) {
        break missingId;
      }

      id = R.id.recurring_topups_empty_message;
      TextView recurringTopupsEmptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (recurringTopupsEmptyMessage == null) {
        break missingId;
      }

      id = R.id.recurring_topups_empty_new_button_title;
      PrimaryButton recurringTopupsEmptyNewButtonTitle = ViewBindings.findChildViewById(rootView, id);
      if (recurringTopupsEmptyNewButtonTitle == null) {
        break missingId;
      }

      id = R.id.recurring_topups_empty_title;
      TextView recurringTopupsEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (recurringTopupsEmptyTitle == null) {
        break missingId;
      }

      id = R.id.rvRecurring;
      RecyclerView rvRecurring = ViewBindings.findChildViewById(rootView, id);
      if (rvRecurring == null) {
        break missingId;
      }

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

      // The cast requires the layout's root element to be a CoordinatorLayout. Any other root
      // throws ClassCastException here.
      return new ActivityRecurringListBinding((CoordinatorLayout) rootView, appbar, clEmpty,
          clError, ivEmpty, ivError, payMobileEmptyMsg, payMobileEmptyTitle, recurringLoader,
          recurringTopupsEmptyMessage, recurringTopupsEmptyNewButtonTitle,
          recurringTopupsEmptyTitle, rvRecurring, swipe, toolbar);
    }
    // Example: with R.id.swipe absent, the first twelve lookups pass, id holds R.id.swipe at the
    // break, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
