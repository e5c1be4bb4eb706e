/*
 * Holds typed references to the views of the welfare fringe activity layout, so callers reach each
 * view without repeated lookups. Both inflate overloads turn the layout resource into a view tree
 * and pass its root to bind. bind finds each required child by id in a fixed order and builds the
 * holder only when every one exists. A missing child makes bind throw a NullPointerException
 * naming that child's resource, so a built instance always has all thirteen view fields set. The
 * references are final and stay tied to the tree bound at construction.
 */
package com.ralvivel.consumer.benefits.databinding;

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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.ralvivel.consumer.benefits.R;
import com.ralvivel.consumer.views.button.SecondaryButton;

public final class ActivityWelfareFringeBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; its ConstraintLayout type comes from the cast
   * in bind, so bind must receive a view of that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final TextView checkpinTransactionButton;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final LinearLayout emptyStateLayout;

  @NonNull
  public final SecondaryButton genericInfo;

  @NonNull
  public final CircularProgressIndicator loadingProgressBar;

  @NonNull
  public final RecyclerView mvRecycler;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ConstraintLayout notEmptyStateLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView welfareFringeListEmptyMessage;

  @NonNull
  public final TextView welfareFringeListEmptyTitle;

  private ActivityWelfareFringeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull TextView checkpinTransactionButton,
      @NonNull TextView description, @NonNull ImageView emptyImage,
      @NonNull LinearLayout emptyStateLayout, @NonNull SecondaryButton genericInfo,
      @NonNull CircularProgressIndicator loadingProgressBar, @NonNull RecyclerView mvRecycler,
      @NonNull NestedScrollView nestedScrollView, @NonNull ConstraintLayout notEmptyStateLayout,
      @NonNull MaterialToolbar toolbar, @NonNull TextView welfareFringeListEmptyMessage,
      @NonNull TextView welfareFringeListEmptyTitle) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.checkpinTransactionButton = checkpinTransactionButton;
    this.description = description;
    this.emptyImage = emptyImage;
    this.emptyStateLayout = emptyStateLayout;
    this.genericInfo = genericInfo;
    this.loadingProgressBar = loadingProgressBar;
    this.mvRecycler = mvRecycler;
    this.nestedScrollView = nestedScrollView;
    this.notEmptyStateLayout = notEmptyStateLayout;
    this.toolbar = toolbar;
    this.welfareFringeListEmptyMessage = welfareFringeListEmptyMessage;
    this.welfareFringeListEmptyTitle = welfareFringeListEmptyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind, so the root and the fields always belong to
    // one tree.
    return rootView;
  }

  @NonNull
  public static ActivityWelfareFringeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not resolved against any container; use
    // the three-argument form when the root will sit in a known ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelfareFringeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout params suited
    // to it without adding the view. Attaching happens separately below, so the returned view is
    // always the inflated layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_welfare_fringe, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws once the root is already inside the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityWelfareFringeBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The labelled block lets every failed lookup jump straight to the error code after it,
    // skipping the constructor; only reaching the return inside the block avoids the throw.
    missingId: {
      id = R.id.appbar;
      // The search covers only the views under rootView. The order of these checks decides which
      // id is reported when several are missing: if both appbar and toolbar are absent, only
      // appbar is named.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.checkpin_transaction_button;
      TextView checkpinTransactionButton = ViewBindings.findChildViewById(rootView, id);
      if (checkpinTransactionButton == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.emptyImage;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.emptyStateLayout;
      LinearLayout emptyStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateLayout == null) {
        break missingId;
      }

      id = R.id.generic_info;
      SecondaryButton genericInfo = ViewBindings.findChildViewById(rootView, id);
      if (genericInfo == null) {
        break missingId;
      }

      id = R.id.loadingProgressBar;
      CircularProgressIndicator loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.mvRecycler;
      RecyclerView mvRecycler = ViewBindings.findChildViewById(rootView, id);
      if (mvRecycler == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.notEmptyStateLayout;
      ConstraintLayout notEmptyStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (notEmptyStateLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.welfare_fringe_list_empty_message;
      TextView welfareFringeListEmptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (welfareFringeListEmptyMessage == null) {
        break missingId;
      }

      id = R.id.welfare_fringe_list_empty_title;
      TextView welfareFringeListEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (welfareFringeListEmptyTitle == null) {
        break missingId;
      }

      // The cast runs only after all thirteen lookups succeed, so a root of another class fails
      // here with ClassCastException rather than with the missing-view message.
      return new ActivityWelfareFringeBinding((ConstraintLayout) rootView, appbar,
          checkpinTransactionButton, description, emptyImage, emptyStateLayout, genericInfo,
          loadingProgressBar, mvRecycler, nestedScrollView, notEmptyStateLayout, toolbar,
          welfareFringeListEmptyMessage, welfareFringeListEmptyTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the message is
    // readable; with description missing, the message ends in id/description.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
