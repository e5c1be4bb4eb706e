/*
 * Wraps a layout whose root is a single TextView with no children to look up, so bind just
 * validates and casts the root.
 */
package com.ralvivel.consumer.views.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvivel.consumer.views.R;

public final class LayoutUserCounterCharBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private LayoutUserCounterCharBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserCounterCharBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserCounterCharBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the returned view the TextView itself rather than parent.
    View root = inflater.inflate(R.layout.layout_user_counter_char, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserCounterCharBinding bind(@NonNull View rootView) {
    // Needed because casting null succeeds; without this check, a null root would yield a binding
    // whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a TextView.
    return new LayoutUserCounterCharBinding((TextView) rootView);
  }
}
