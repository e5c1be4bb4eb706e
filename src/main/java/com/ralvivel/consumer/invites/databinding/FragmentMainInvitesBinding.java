/*
 * Binds the main invites layout, rooted at a ConstraintLayout, to five child views: a ViewPager2,
 * a LinearLayout, a MaterialCardView, a TabLayout and a ComposeView. Both inflate overloads build
 * the tree and pass its root to bind. bind checks the five children in a fixed order and only then
 * calls the private constructor.
 */
package com.ralvivel.consumer.invites.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.ralvivel.consumer.invites.R;

/**
 * A view binding for the fragment_main_invites.xml layout file.
 */
@SuppressWarnings("ALL")
public final class FragmentMainInvitesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 invitesPager;

  @NonNull
  public final LinearLayout swipe;

  @NonNull
  public final MaterialCardView tabContainer;

  @NonNull
  public final TabLayout tabInvitesLayout;

  @NonNull
  public final ComposeView topbar;

  /**
   * Only bind calls this, after confirming that all five views exist, so the public fields are
   * never null.
   */
  private FragmentMainInvitesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 invitesPager, @NonNull LinearLayout swipe,
      @NonNull MaterialCardView tabContainer, @NonNull TabLayout tabInvitesLayout,
      @NonNull ComposeView topbar) {
    this.rootView = rootView;
    this.invitesPager = invitesPager;
    this.swipe = swipe;
    this.tabContainer = tabContainer;
    this.tabInvitesLayout = tabInvitesLayout;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainInvitesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainInvitesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that the returned view is the layout root. When
    // attachToParent is true, parent must be non-null before addView is reached.
    View root = inflater.inflate(R.layout.fragment_main_invites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainInvitesBinding bind(@NonNull View rootView) {
    // id is written before each lookup so that, after a break, it still identifies the view that
    // was not found.
    int id;
    missingId: {
      id = R.id.invitesPager;
      // The generic return is cast to the declared type, so an id bound to a different view class
      // fails with ClassCastException instead of yielding null.
      ViewPager2 invitesPager = ViewBindings.findChildViewById(rootView, id);
      if (invitesPager == null) {
        break missingId;
      }

      id = R.id.swipe;
      LinearLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      id = R.id.tabContainer;
      MaterialCardView tabContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabContainer == null) {
        break missingId;
      }

      id = R.id.tabInvitesLayout;
      TabLayout tabInvitesLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabInvitesLayout == null) {
        break missingId;
      }

      id = R.id.topbar;
      ComposeView topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout. Its own id plays no part, since only its
      // descendants were searched.
      return new FragmentMainInvitesBinding((ConstraintLayout) rootView, invitesPager, swipe,
          tabContainer, tabInvitesLayout, topbar);
    }
    // For example, with no tabContainer in the tree, id holds R.id.tabContainer and the exception
    // message ends with that id's resource name; tabInvitesLayout and topbar are then never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
