/*
 * Gives typed, non-null references to the views of the FAQ search layout, whose top view is a
 * ConstraintLayout. inflate builds the tree from activity_search_faq and passes the root to bind.
 * bind looks up all nine required children by ID and constructs the binding only if every one is
 * found, throwing with the first absent ID otherwise. Callers reach the search field, result list,
 * empty-state views and toolbar through the public fields.
 */
package com.ralvivel.consumer.faq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.ralvivel.consumer.faq.R;

public final class ActivitySearchFaqBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final MaterialDivider divider;

  /**
   * Looked up as a LinearLayout, so the view with R.id.empty_results must be one or a subclass of
   * it.
   */
  @NonNull
  public final LinearLayout emptyResults;

  @NonNull
  public final CircularProgressIndicator loader;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Declared as EditText, so any EditText subclass in the layout satisfies bind's lookup for this
   * ID.
   */
  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final TextView searchNoResult;

  @NonNull
  public final TextView supportSearchNoResultsMessage;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private, so instances come only from bind, after each view has passed the null check.
   */
  private ActivitySearchFaqBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull MaterialDivider divider,
      @NonNull LinearLayout emptyResults, @NonNull CircularProgressIndicator loader,
      @NonNull RecyclerView recyclerView, @NonNull EditText searchEditText,
      @NonNull TextView searchNoResult, @NonNull TextView supportSearchNoResultsMessage,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.divider = divider;
    this.emptyResults = emptyResults;
    this.loader = loader;
    this.recyclerView = recyclerView;
    this.searchEditText = searchEditText;
    this.searchNoResult = searchNoResult;
    this.supportSearchNoResultsMessage = supportSearchNoResultsMessage;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchFaqBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attaching turned off.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that root is always the inflated layout, never the parent. The
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_search_faq, parent, false);
    // When attaching is requested, parent must be non-null; addView on a null parent throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchFaqBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // id is reassigned before every lookup, so a break out of this block leaves it holding the
    // first ID that was not found.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.divider;
      MaterialDivider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.empty_results;
      LinearLayout emptyResults = ViewBindings.findChildViewById(rootView, id);
      if (emptyResults == null) {
        break missingId;
      }

      id = R.id.loader;
      CircularProgressIndicator loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_edit_text;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.search_no_result;
      TextView searchNoResult = ViewBindings.findChildViewById(rootView, id);
      if (searchNoResult == null) {
        break missingId;
      }

      id = R.id.support_search_no_results_message;
      TextView supportSearchNoResultsMessage = ViewBindings.findChildViewById(rootView, id);
      if (supportSearchNoResultsMessage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast needs the layout's top view to be a ConstraintLayout. Any other root type throws
      // ClassCastException.
      return new ActivitySearchFaqBinding((ConstraintLayout) rootView, appbar, divider,
          emptyResults, loader, recyclerView, searchEditText, searchNoResult,
          supportSearchNoResultsMessage, toolbar);
    }
    // The failing ID is converted to its resource name for the message. Since lookups follow field
    // order, with both divider and toolbar absent the message names divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
