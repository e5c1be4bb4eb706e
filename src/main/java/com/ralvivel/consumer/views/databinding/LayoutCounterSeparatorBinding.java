/*
 * Binds layout_counter_separator, a layout made of one TextView that serves as the root. There are
 * no child fields and no id lookups, so bind fails only on null or on a root of another type.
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

public final class LayoutCounterSeparatorBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private LayoutCounterSeparatorBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCounterSeparatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCounterSeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adding the view afterwards, rather than inflating with attach set, keeps the separator
    // TextView as the root handed to bind. A true flag with a null parent throws in addView.
    View root = inflater.inflate(R.layout.layout_counter_separator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCounterSeparatorBinding bind(@NonNull View rootView) {
    // Needed because the cast below would let null through silently.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // ClassCastException if the layout root is not a TextView.
    return new LayoutCounterSeparatorBinding((TextView) rootView);
  }
}
