/*
 * Holds typed references to the three views of the store map screen's layout, under a FrameLayout
 * root. Both inflate overloads inflate the layout detached, add it to the parent when asked, and
 * then hand the root to bind. bind looks up each required view by id in a fixed order and stops at
 * the first one that is absent. The instance is built only after all three lookups succeed, so its
 * fields are never null afterwards.
 */
package com.ralvivel.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvivel.consumer.views.button.PrimaryButton;
import com.ralvivel.customer.R;

/**
 * Binding for the store map screen (layout activity_search_store_maps): every view it names must exist.
 */
public final class ActivitySearchStoreMapsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final PrimaryButton genericConfirm;

  @NonNull
  public final FragmentContainerView map;

  private ActivitySearchStoreMapsBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton backButton,
      @NonNull PrimaryButton genericConfirm,
      @NonNull FragmentContainerView map) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.genericConfirm = genericConfirm;
    this.map = map;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchStoreMapsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchStoreMapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards makes inflate return the
    // inflated view itself, which bind then casts. Passing true would make inflate return the
    // parent instead.
    View root = inflater.inflate(R.layout.activity_search_store_maps, parent, false);
    if (attachToParent) {
      // The parent must be non-null when attachToParent is true. The one-argument overload passes
      // null with false, so it never reaches this branch.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchStoreMapsBinding bind(@NonNull View rootView) {
    // Keeps the last id tried, so after a break it names the missing view in the error message.
    int id;
    missingId: {
      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.generic_confirm;
      PrimaryButton genericConfirm = ViewBindings.findChildViewById(rootView, id);
      if (genericConfirm == null) {
        break missingId;
      }

      id = R.id.map;
      FragmentContainerView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      // The cast holds only when the layout's root is a FrameLayout; bind on any other root type
      // throws ClassCastException.
      return new ActivitySearchStoreMapsBinding((FrameLayout) rootView, backButton, genericConfirm, map);
    }
    // Example: if back_button is absent, the first check breaks out and the message carries the
    // resource name of R.id.back_button, in the form package:id/back_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
