/*
 * Binds the layout_default_loader layout: a FrameLayout root that is also exposed as dialogBg and
 * contains a CircularProgressIndicator found by id. The inflate overloads create the view tree and
 * pass its root to bind. bind constructs the binding only after the indicator is found.
 */
package com.ralvivel.consumer.views.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.ralvivel.consumer.views.R;

public final class LayoutDefaultLoaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, set by one cast in bind.
   */
  @NonNull
  public final FrameLayout dialogBg;

  @NonNull
  public final CircularProgressIndicator loader;

  private LayoutDefaultLoaderBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout dialogBg, @NonNull CircularProgressIndicator loader) {
    this.rootView = rootView;
    this.dialogBg = dialogBg;
    this.loader = loader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDefaultLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDefaultLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_default_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDefaultLoaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The background is the root itself, taken by cast rather than by lookup; a root that is not
      // a FrameLayout throws ClassCastException before the loader is searched for.
      FrameLayout dialogBg = (FrameLayout) rootView;

      id = R.id.loader;
      // A null result, or a view under this id of another type, stops the binding: null jumps to
      // the throw, while a type mismatch raises ClassCastException at this assignment.
      CircularProgressIndicator loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      return new LayoutDefaultLoaderBinding((FrameLayout) rootView, dialogBg, loader);
    }
    // loader is the only lookup, so id is always R.id.loader here and the message always names the
    // loader.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
