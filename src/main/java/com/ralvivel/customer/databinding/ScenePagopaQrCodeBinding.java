/*
 * Binds the scene_pagopa_qr_code layout, whose root is a FrameLayout, with no child lookups: bind
 * treats the root itself as the container field, so getRoot() and container refer to the same
 * object.
 */
package com.ralvivel.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvivel.customer.R;

public final class ScenePagopaQrCodeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  private ScenePagopaQrCodeBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScenePagopaQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScenePagopaQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.scene_pagopa_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScenePagopaQrCodeBinding bind(@NonNull View rootView) {
    // A null rootView throws NullPointerException with the message rootView, before the cast
    // below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // container is the root itself, not a child; the layout must have a FrameLayout root or this
    // cast throws ClassCastException.
    FrameLayout container = (FrameLayout) rootView;

    return new ScenePagopaQrCodeBinding((FrameLayout) rootView, container);
  }
}
