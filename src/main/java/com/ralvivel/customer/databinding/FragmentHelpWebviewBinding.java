/*
 * Gives typed access to the help screen's loading indicator and web view, which sit under a
 * ConstraintLayout root. inflate inflates the layout and calls bind, which looks up the indicator
 * first and then the web view. It throws naming whichever id is missing first.
 */
package com.ralvivel.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.ralvivel.customer.R;

public final class FragmentHelpWebviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Never null once constructed, since bind builds the instance only after both lookups succeed.
   */
  @NonNull
  public final CircularProgressIndicator loading;

  @NonNull
  public final WebView webView;

  private FragmentHelpWebviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularProgressIndicator loading, @NonNull WebView webView) {
    this.rootView = rootView;
    this.loading = loading;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHelpWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHelpWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_help_webview, parent, false);
    // Adding the view after inflation keeps the return value of inflate as the layout root rather
    // than the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelpWebviewBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.loading;
      CircularProgressIndicator loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new FragmentHelpWebviewBinding((ConstraintLayout) rootView, loading, webView);
    }
    // If both views are missing, only loading is named, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
