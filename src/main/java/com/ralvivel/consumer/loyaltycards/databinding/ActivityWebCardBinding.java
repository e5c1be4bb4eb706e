/*
 * Wraps the views of the activity_web_card layout: a CoordinatorLayout root with an app bar, a
 * toolbar, a circular progress indicator and a WebView. inflate builds the view tree and passes
 * its root to bind. bind finds each of the four children by id and only then calls the private
 * constructor, so a binding never holds a null child view. A child that is not found ends in an
 * exception naming its id.
 */
package com.ralvivel.consumer.loyaltycards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.ralvivel.consumer.loyaltycards.R;

public final class ActivityWebCardBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CircularProgressIndicator contentLoading;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final WebView webView;

  private ActivityWebCardBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull CircularProgressIndicator contentLoading,
      @NonNull MaterialToolbar toolbar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.contentLoading = contentLoading;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout attributes have no container to build layout params
    // from, and the view comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the CoordinatorLayout rather than parent.
    // The manual attach below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_web_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If toolbar and webView are both absent, the break at toolbar fires first and leaves id as
    // R.id.toolbar, so only that name is reported.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.content_loading;
      CircularProgressIndicator contentLoading = ViewBindings.findChildViewById(rootView, id);
      if (contentLoading == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root cast needs a CoordinatorLayout; any other root type throws ClassCastException.
      return new ActivityWebCardBinding((CoordinatorLayout) rootView, appbar, contentLoading,
          toolbar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
