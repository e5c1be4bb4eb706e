/*
 * Gives typed access to the views of the activity_your_wallet layout. inflate builds the tree from
 * that layout and passes the root to bind. bind finds the app bar, fragment container,
 * coordinator, scroll container and toolbar by id and stores them with the root. The first id that
 * resolves to no view stops binding with a NullPointerException that names it.
 */
package com.ralvivel.consumer.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.ralvivel.consumer.settings.R;

public final class ActivityYourWalletBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * FragmentContainerView is the view a FragmentManager can place fragments into; this holder only
   * stores the reference to it.
   */
  @NonNull
  public final FragmentContainerView container;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * The constructor is private, so instances come only from bind, after every lookup has
   * succeeded.
   */
  private ActivityYourWalletBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull FragmentContainerView container,
      @NonNull CoordinatorLayout coordinator, @NonNull NestedScrollView scrollContainer,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.container = container;
    this.coordinator = coordinator;
    this.scrollContainer = scrollContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYourWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYourWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the new root, not the parent, is returned. Attaching, when
    // asked for, happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_your_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYourWalletBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      // Setting id before each lookup is what makes a break report the absent view rather than the
      // one checked before it.
      id = R.id.container;
      FragmentContainerView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.scrollContainer;
      NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout; otherwise this cast throws
      // ClassCastException.
      return new ActivityYourWalletBinding((ConstraintLayout) rootView, appbar, container,
          coordinator, scrollContainer, toolbar);
    }
    // This line is reached only through a break. For a missing scrollContainer, the message ends
    // in id/scrollContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
