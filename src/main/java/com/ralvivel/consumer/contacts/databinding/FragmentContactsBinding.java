/*
 * Binds the fragment_contacts layout to typed, non-null references: its root CoordinatorLayout and
 * fourteen child views. Both inflate overloads inflate the layout without attaching it, then pass
 * the result to bind. bind looks up each child by id in a fixed order and either builds the
 * binding or throws, naming the first id it could not find. Every field is final and points to a
 * view inside the tree that getRoot returns, so each binding stays tied to one inflated tree.
 */
package com.ralvivel.consumer.contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.ralvivel.consumer.contacts.R;
import com.ralvivel.consumer.views.EmptyView;
import com.ralvivel.consumer.views.NoPermissionsView;

public final class FragmentContactsBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot; bind fills it by casting the view it was
   * given, so it is the same object the caller passed in.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public field below is final and set once in the constructor, and bind proves none is
   * null, so callers can use them without checks.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ComposeView buttonsContainer;

  @NonNull
  public final SwipeRefreshLayout contactSwipe;

  @NonNull
  public final EmptyView evEmptyContacts;

  @NonNull
  public final RecyclerView favoritesRecent;

  @NonNull
  public final CircularProgressIndicator loadingProgressBar;

  @NonNull
  public final NoPermissionsView noPermissionsView;

  @NonNull
  public final RecyclerView recurringUnderagesRv;

  @NonNull
  public final TextView sendOrRequest;

  @NonNull
  public final LinearLayout svContacts;

  @NonNull
  public final TextView tabContacts;

  @NonNull
  public final LinearLayout topBar;

  @NonNull
  public final MaterialDivider topSeparator;

  @NonNull
  public final RecyclerView users;

  /**
   * Private, so instances come only from bind, which has already found every argument. Arguments
   * are positional and several share a type (three RecyclerView, two TextView, two LinearLayout),
   * so a swapped pair in the call inside bind would still compile and bind the wrong views.
   */
  private FragmentContactsBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ComposeView buttonsContainer, @NonNull SwipeRefreshLayout contactSwipe,
      @NonNull EmptyView evEmptyContacts, @NonNull RecyclerView favoritesRecent,
      @NonNull CircularProgressIndicator loadingProgressBar,
      @NonNull NoPermissionsView noPermissionsView, @NonNull RecyclerView recurringUnderagesRv,
      @NonNull TextView sendOrRequest, @NonNull LinearLayout svContacts,
      @NonNull TextView tabContacts, @NonNull LinearLayout topBar,
      @NonNull MaterialDivider topSeparator, @NonNull RecyclerView users) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.buttonsContainer = buttonsContainer;
    this.contactSwipe = contactSwipe;
    this.evEmptyContacts = evEmptyContacts;
    this.favoritesRecent = favoritesRecent;
    this.loadingProgressBar = loadingProgressBar;
    this.noPermissionsView = noPermissionsView;
    this.recurringUnderagesRv = recurringUnderagesRv;
    this.sendOrRequest = sendOrRequest;
    this.svContacts = svContacts;
    this.tabContacts = tabContacts;
    this.topBar = topBar;
    this.topSeparator = topSeparator;
    this.users = users;
  }

  /**
   * Returns the same CoordinatorLayout on every call; if inflate ran with attachToParent false,
   * this view has no parent yet.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching, so no parent is used to generate layout params for the
   * root, and the caller must add it to a container.
   */
  @NonNull
  public static FragmentContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, so inflate returns the layout root rather than parent; a
    // parent, when given, only supplies layout params for that root.
    View root = inflater.inflate(R.layout.fragment_contacts, parent, false);
    // Attaching is done by hand after inflation; parent is dereferenced here, so it must be
    // non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding is built from root whether or not it was added to parent.
    return bind(root);
  }

  /**
   * rootView must be the root of an inflated fragment_contacts tree, because it is cast to
   * CoordinatorLayout when the binding is built.
   */
  @NonNull
  public static FragmentContactsBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below, reporting its id.
    int id;
    // On a failed lookup, the labeled block jumps past the constructor call with id still set to
    // the view being searched for; checks run in the order shown, so only the first missing view
    // is reported.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.buttonsContainer;
      ComposeView buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.contact_swipe;
      SwipeRefreshLayout contactSwipe = ViewBindings.findChildViewById(rootView, id);
      if (contactSwipe == null) {
        break missingId;
      }

      id = R.id.evEmptyContacts;
      EmptyView evEmptyContacts = ViewBindings.findChildViewById(rootView, id);
      if (evEmptyContacts == null) {
        break missingId;
      }

      id = R.id.favorites_recent;
      RecyclerView favoritesRecent = ViewBindings.findChildViewById(rootView, id);
      if (favoritesRecent == null) {
        break missingId;
      }

      id = R.id.loadingProgressBar;
      CircularProgressIndicator loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.no_permissions_view;
      NoPermissionsView noPermissionsView = ViewBindings.findChildViewById(rootView, id);
      if (noPermissionsView == null) {
        break missingId;
      }

      id = R.id.recurringUnderagesRv;
      RecyclerView recurringUnderagesRv = ViewBindings.findChildViewById(rootView, id);
      if (recurringUnderagesRv == null) {
        break missingId;
      }

      id = R.id.send_or_request;
      TextView sendOrRequest = ViewBindings.findChildViewById(rootView, id);
      if (sendOrRequest == null) {
        break missingId;
      }

      id = R.id.svContacts;
      LinearLayout svContacts = ViewBindings.findChildViewById(rootView, id);
      if (svContacts == null) {
        break missingId;
      }

      id = R.id.tab_contacts;
      TextView tabContacts = ViewBindings.findChildViewById(rootView, id);
      if (tabContacts == null) {
        break missingId;
      }

      id = R.id.top_bar;
      LinearLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.top_separator;
      MaterialDivider topSeparator = ViewBindings.findChildViewById(rootView, id);
      if (topSeparator == null) {
        break missingId;
      }

      id = R.id.users;
      RecyclerView users = ViewBindings.findChildViewById(rootView, id);
      if (users == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found a view; a root of another type fails here
      // with ClassCastException rather than the missing-view error.
      return new FragmentContactsBinding((CoordinatorLayout) rootView, appBar, buttonsContainer,
          contactSwipe, evEmptyContacts, favoritesRecent, loadingProgressBar, noPermissionsView,
          recurringUnderagesRv, sendOrRequest, svContacts, tabContacts, topBar, topSeparator, users);
    }
    // Turns the numeric id back into its resource name in package:id/entry form. For example, if
    // only the last lookup failed, id still holds R.id.users and the message ends in id/users.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
