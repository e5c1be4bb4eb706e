/*
 * Binds the simple_spinner_item_stati_style layout, whose root view is itself a CheckedTextView,
 * so getRoot and text1 both return that one view. Both inflate overloads end in bind, which wraps
 * a root that is already inflated.
 */
package com.ralvivel.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvivel.customer.R;

public final class SimpleSpinnerItemStatiStyleBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  @NonNull
  public final CheckedTextView text1;

  private SimpleSpinnerItemStatiStyleBinding(@NonNull CheckedTextView rootView,
      @NonNull CheckedTextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleSpinnerItemStatiStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleSpinnerItemStatiStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the view itself, so with attachToParent true a null
    // parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.simple_spinner_item_stati_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleSpinnerItemStatiStyleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not a CheckedTextView.
    CheckedTextView text1 = (CheckedTextView) rootView;

    return new SimpleSpinnerItemStatiStyleBinding((CheckedTextView) rootView, text1);
  }
}
