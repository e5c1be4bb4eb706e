/*
 * Binds a layout with a RecyclerView, a NestedScrollView with image and text views, a loader
 * image, a NoPermissionsView and a Guideline, all under a ConstraintLayout root. inflate creates
 * the tree from R.layout.satis_recycler, and bind resolves eight views by id in a fixed order. It
 * returns a binding just when every one of them exists. Choosing which of these views to show is
 * left to callers; the binding only exposes them.
 */
package com.ralvivel.consumer.views.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvivel.consumer.views.NoPermissionsView;
import com.ralvivel.consumer.views.R;

public final class SatisRecyclerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView empty;

  @NonNull
  public final TextView emptyDescription;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView emptyTitle;

  /**
   * A Guideline is itself a view in the tree, so it too is found by id and must be present for
   * bind to succeed.
   */
  @NonNull
  public final Guideline halfScreen;

  @NonNull
  public final ImageView loader;

  /**
   * Typed as the module's NoPermissionsView; a view with this id of another class makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final NoPermissionsView noPermissionsView;

  @NonNull
  public final RecyclerView recyclerView;

  private SatisRecyclerBinding(@NonNull ConstraintLayout rootView, @NonNull NestedScrollView empty,
      @NonNull TextView emptyDescription, @NonNull ImageView emptyImage,
      @NonNull TextView emptyTitle, @NonNull Guideline halfScreen, @NonNull ImageView loader,
      @NonNull NoPermissionsView noPermissionsView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.empty = empty;
    this.emptyDescription = emptyDescription;
    this.emptyImage = emptyImage;
    this.emptyTitle = emptyTitle;
    this.halfScreen = halfScreen;
    this.loader = loader;
    this.noPermissionsView = noPermissionsView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SatisRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SatisRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params, but the inflated root itself is returned and then attached by
    // hand when attachToParent is true.
    View root = inflater.inflate(R.layout.satis_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SatisRecyclerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The eight lookups run from empty to recyclerView. findChildViewById searches below the root,
    // not the root itself, so a root carrying one of these ids does not satisfy it.
    missingId: {
      id = R.id.empty;
      NestedScrollView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.empty_description;
      TextView emptyDescription = ViewBindings.findChildViewById(rootView, id);
      if (emptyDescription == null) {
        break missingId;
      }

      id = R.id.empty_image;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.empty_title;
      TextView emptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyTitle == null) {
        break missingId;
      }

      id = R.id.halfScreen;
      Guideline halfScreen = ViewBindings.findChildViewById(rootView, id);
      if (halfScreen == null) {
        break missingId;
      }

      id = R.id.loader;
      ImageView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.no_permissions_view;
      NoPermissionsView noPermissionsView = ViewBindings.findChildViewById(rootView, id);
      if (noPermissionsView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after all eight views are found.
      return new SatisRecyclerBinding((ConstraintLayout) rootView, empty, emptyDescription,
          emptyImage, emptyTitle, halfScreen, loader, noPermissionsView, recyclerView);
    }
    // For example, with loader the single absent view, id holds R.id.loader here and the message
    // carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
