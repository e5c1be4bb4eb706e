/*
 * Gives typed, non-null references to the views of the FAQ categories layout. Both inflate
 * overloads build the tree from activity_faq_categories and pass its root to bind. bind finds each
 * of the ten required children by ID and only then calls the private constructor, so a binding
 * exists only when every view is present. Callers keep the binding, use its public fields to reach
 * views, and use getRoot for the top ConstraintLayout.
 */
package com.ralvivel.consumer.faq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.ralvivel.consumer.faq.R;

public final class ActivityFaqCategoriesBinding implements ViewBinding {
  /**
   * The inflated layout's top view. It is private and reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MaterialDivider bottomDivider;

  @NonNull
  public final RecyclerView categoriesRecycler;

  @NonNull
  public final TextView contactsText;

  /**
   * Found by R.id.container beneath the root. The root itself is held separately in rootView, even
   * though both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CircularProgressIndicator loader;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView supportCategoriesTitle;

  @NonNull
  public final TextView supportSearchHint;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityFaqCategoriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull MaterialDivider bottomDivider,
      @NonNull RecyclerView categoriesRecycler, @NonNull TextView contactsText,
      @NonNull ConstraintLayout container, @NonNull CircularProgressIndicator loader,
      @NonNull NestedScrollView scrollView, @NonNull TextView supportCategoriesTitle,
      @NonNull TextView supportSearchHint, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bottomDivider = bottomDivider;
    this.categoriesRecycler = categoriesRecycler;
    this.contactsText = contactsText;
    this.container = container;
    this.loader = loader;
    this.scrollView = scrollView;
    this.supportCategoriesTitle = supportCategoriesTitle;
    this.supportSearchHint = supportSearchHint;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Use this when there is no parent: no layout params come from a parent, and the view is added
   * nowhere.
   */
  @NonNull
  public static ActivityFaqCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaqCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // always false here and done by hand below, so root stays the layout's own top view instead of
    // the parent.
    View root = inflater.inflate(R.layout.activity_faq_categories, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaqCategoriesBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Any failed lookup breaks out of this labelled block, skipping the return and reaching the
    // error code. Because id is assigned before each lookup, it still names the view that was not
    // found.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bottomDivider;
      MaterialDivider bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.categoriesRecycler;
      RecyclerView categoriesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (categoriesRecycler == null) {
        break missingId;
      }

      id = R.id.contacts_text;
      TextView contactsText = ViewBindings.findChildViewById(rootView, id);
      if (contactsText == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.loader;
      CircularProgressIndicator loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.support_categories_title;
      TextView supportCategoriesTitle = ViewBindings.findChildViewById(rootView, id);
      if (supportCategoriesTitle == null) {
        break missingId;
      }

      id = R.id.support_search_hint;
      TextView supportSearchHint = ViewBindings.findChildViewById(rootView, id);
      if (supportSearchHint == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout. A root of another type
      // throws ClassCastException rather than the missing-view error.
      return new ActivityFaqCategoriesBinding((ConstraintLayout) rootView, appBar, bottomDivider,
          categoriesRecycler, contactsText, container, loader, scrollView, supportCategoriesTitle,
          supportSearchHint, toolbar);
    }
    // getResourceName turns the numeric ID into a readable name for the message. Lookups run in
    // field order, so if loader and toolbar are both absent, only loader is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
