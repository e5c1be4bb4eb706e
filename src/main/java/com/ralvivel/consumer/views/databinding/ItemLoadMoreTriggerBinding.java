/*
 * Wraps a layout that exposes no child views, so the binding carries only its root view.
 */
package com.ralvivel.consumer.views.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvivel.consumer.views.R;

public final class ItemLoadMoreTriggerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * The root is the only state, because the layout exposes no child fields.
   */
  private ItemLoadMoreTriggerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoadMoreTriggerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoadMoreTriggerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_load_more_trigger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoadMoreTriggerBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, the only check bind makes is this one, which rejects
    // a null root despite the annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No cast is applied, so a root of any View type is accepted.
    return new ItemLoadMoreTriggerBinding(rootView);
  }
}
