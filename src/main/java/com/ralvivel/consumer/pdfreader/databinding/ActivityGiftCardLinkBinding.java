/*
 * Holds typed references to the views of the activity_gift_card_link layout: an app bar, a
 * toolbar, two icon buttons, a progress indicator and a WebView. inflate creates the layout
 * detached and passes its root to bind. bind finds each of the six views by id in order and throws
 * a NullPointerException naming the first one missing. It casts the root to ConstraintLayout when
 * it builds the binding.
 */
package com.ralvivel.consumer.pdfreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.ralvivel.consumer.pdfreader.R;
import com.ralvivel.consumer.views.iconbutton.SecondaryIconButton;

public final class ActivityGiftCardLinkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final SecondaryIconButton arrowLeft;

  @NonNull
  public final SecondaryIconButton arrowRight;

  @NonNull
  public final CircularProgressIndicator loader;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final WebView webView;

  private ActivityGiftCardLinkBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull SecondaryIconButton arrowLeft,
      @NonNull SecondaryIconButton arrowRight, @NonNull CircularProgressIndicator loader,
      @NonNull MaterialToolbar toolbar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.arrowLeft = arrowLeft;
    this.arrowRight = arrowRight;
    this.loader = loader;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGiftCardLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGiftCardLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attachToRoot argument is always false. When attachToParent is set, the next line adds
    // the root by hand, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_gift_card_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGiftCardLinkBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that returns null breaks out with id still holding the failed id. For example, if
    // arrowLeft is missing, arrowRight and the later ids are never searched.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.arrowLeft;
      SecondaryIconButton arrowLeft = ViewBindings.findChildViewById(rootView, id);
      if (arrowLeft == null) {
        break missingId;
      }

      id = R.id.arrowRight;
      SecondaryIconButton arrowRight = ViewBindings.findChildViewById(rootView, id);
      if (arrowRight == null) {
        break missingId;
      }

      id = R.id.loader;
      CircularProgressIndicator loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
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

      // This is reached only when all six lookups succeed. The cast requires the root to be a
      // ConstraintLayout.
      return new ActivityGiftCardLinkBinding((ConstraintLayout) rootView, appbar, arrowLeft,
          arrowRight, loader, toolbar, webView);
    }
    // The id left over from the failed lookup is turned into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
