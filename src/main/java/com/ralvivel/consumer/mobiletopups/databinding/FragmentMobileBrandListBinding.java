/*
 * Holds typed references to the views of the fragment_mobile_brand_list layout, so callers reach
 * each view without their own lookups. Either inflate overload loads the layout and passes the
 * root to bind. bind resolves sixteen child ids in a fixed order and stops at the first one that
 * is absent. Only when every lookup succeeds does it call the private constructor, so an instance
 * always has every field set, and getRoot hands back the ConstraintLayout that wraps them all.
 */
package com.ralvivel.consumer.mobiletopups.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.ralvivel.consumer.mobiletopups.R;

public final class FragmentMobileBrandListBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; bind casts the inflated root to
   * ConstraintLayout, so a layout whose top-level view is another type fails there with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is final and assigned once; because bind checks every lookup for null
   * before constructing, none of them can be null on a built instance.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CircularProgressIndicator clpLoader;

  @NonNull
  public final MaterialCardView cvRecurring;

  @NonNull
  public final LinearLayout emptyTopupLayout;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivRecurringChevron;

  @NonNull
  public final MaterialDivider line;

  @NonNull
  public final TextView mobileTopupsRecurringHeaderDescription;

  @NonNull
  public final TextView mobileTopupsRecurringHeaderTitleV2;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView payMobileEmptyMsg;

  @NonNull
  public final TextView payMobileEmptyTitle;

  /**
   * recentRecyclerView and recyclerView share a type, so swapping them still compiles, but they
   * are bound to different ids and show different lists on screen.
   */
  @NonNull
  public final RecyclerView recentRecyclerView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipe;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private, so bind is the only way to build an instance; the arguments are stored as given, with
   * no checks of their own.
   */
  private FragmentMobileBrandListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull CircularProgressIndicator clpLoader,
      @NonNull MaterialCardView cvRecurring, @NonNull LinearLayout emptyTopupLayout,
      @NonNull ImageView ivLogo, @NonNull ImageView ivRecurringChevron,
      @NonNull MaterialDivider line, @NonNull TextView mobileTopupsRecurringHeaderDescription,
      @NonNull TextView mobileTopupsRecurringHeaderTitleV2, @NonNull NestedScrollView nestedScrollView,
      @NonNull TextView payMobileEmptyMsg, @NonNull TextView payMobileEmptyTitle,
      @NonNull RecyclerView recentRecyclerView, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipe, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.clpLoader = clpLoader;
    this.cvRecurring = cvRecurring;
    this.emptyTopupLayout = emptyTopupLayout;
    this.ivLogo = ivLogo;
    this.ivRecurringChevron = ivRecurringChevron;
    this.line = line;
    this.mobileTopupsRecurringHeaderDescription = mobileTopupsRecurringHeaderDescription;
    this.mobileTopupsRecurringHeaderTitleV2 = mobileTopupsRecurringHeaderTitleV2;
    this.nestedScrollView = nestedScrollView;
    this.payMobileEmptyMsg = payMobileEmptyMsg;
    this.payMobileEmptyTitle = payMobileEmptyTitle;
    this.recentRecyclerView = recentRecyclerView;
    this.recyclerView = recyclerView;
    this.swipe = swipe;
    this.toolbar = toolbar;
  }

  /**
   * Overrides ViewBinding's View-typed getRoot with the narrower ConstraintLayout type, so callers
   * need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMobileBrandListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's XML layout parameters are not resolved against any container
    // and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMobileBrandListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the inflater returns the layout root rather than
    // the parent; parent, when given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_mobile_brand_list, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view is attached, so if a required view is missing the exception is
    // thrown while the root stays in parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMobileBrandListBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported.
    int id;
    // Any break leaves the labeled block and lands on the throw below; the block can only exit
    // normally through its return.
    missingId: {
      // Lookup order decides which id is reported: if both app_bar and toolbar were absent, the
      // message would name app_bar, because the check stops at the first failure.
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.clpLoader;
      CircularProgressIndicator clpLoader = ViewBindings.findChildViewById(rootView, id);
      if (clpLoader == null) {
        break missingId;
      }

      id = R.id.cvRecurring;
      MaterialCardView cvRecurring = ViewBindings.findChildViewById(rootView, id);
      if (cvRecurring == null) {
        break missingId;
      }

      id = R.id.empty_topup_layout;
      LinearLayout emptyTopupLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyTopupLayout == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivRecurringChevron;
      ImageView ivRecurringChevron = ViewBindings.findChildViewById(rootView, id);
      if (ivRecurringChevron == null) {
        break missingId;
      }

      id = R.id.line;
      MaterialDivider line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.mobile_topups_recurring_header_description;
      TextView mobileTopupsRecurringHeaderDescription = ViewBindings.findChildViewById(rootView, id);
      if (mobileTopupsRecurringHeaderDescription == null) {
        break missingId;
      }

      id = R.id.mobile_topups_recurring_header_title_v2;
      TextView mobileTopupsRecurringHeaderTitleV2 = ViewBindings.findChildViewById(rootView, id);
      if (mobileTopupsRecurringHeaderTitleV2 == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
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

      id = R.id.recentRecyclerView;
      RecyclerView recentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recentRecyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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

      // Reached only when all sixteen lookups found a view; the cast requires the root passed to
      // bind to be a ConstraintLayout.
      return new FragmentMobileBrandListBinding((ConstraintLayout) rootView, appBar, clpLoader,
          cvRecurring, emptyTopupLayout, ivLogo, ivRecurringChevron, line,
          mobileTopupsRecurringHeaderDescription, mobileTopupsRecurringHeaderTitleV2,
          nestedScrollView, payMobileEmptyMsg, payMobileEmptyTitle, recentRecyclerView, recyclerView,
          swipe, toolbar);
    }
    // id still holds the value set just before the failing lookup, and getResourceName turns it
    // into the full package:type/entry name; an id unknown to the resources makes this throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, so any caller that wants to recover from a
    // mismatched layout must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
