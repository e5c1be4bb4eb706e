/*
 * Wraps the root view of the pre_auth_loader layout in a ViewBinding. Both inflate overloads end
 * in bind, which only null-checks and casts the root, so the layout's root must be a
 * ConstraintLayout or a ClassCastException follows.
 */
package com.ralvivel.consumer.automaticpayments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralvivel.consumer.automaticpayments.R;

public final class PreAuthLoaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private PreAuthLoaderBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreAuthLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreAuthLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the inflater return the layout root rather than the
    // parent. The root is then added by hand, so parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.pre_auth_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreAuthLoaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PreAuthLoaderBinding((ConstraintLayout) rootView);
  }
}
