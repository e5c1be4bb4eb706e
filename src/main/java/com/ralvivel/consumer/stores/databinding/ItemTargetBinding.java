/*
 * Wraps a layout whose root is itself a single TextView, so this binding exposes that one view
 * both as its root and as targetItem. Both inflate methods end in bind, which is also the entry
 * point for a view that already exists.
 */
package com.ralvivel.consumer.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvivel.consumer.stores.R;

public final class ItemTargetBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView targetItem;

  private ItemTargetBinding(@NonNull TextView rootView, @NonNull TextView targetItem) {
    this.rootView = rootView;
    this.targetItem = targetItem;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTargetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters can be resolved against it;
    // attaching is always deferred to the check below.
    View root = inflater.inflate(R.layout.item_target, parent, false);
    if (attachToParent) {
      // With attachToParent true a null parent throws here; the one-argument inflate passes false
      // and so never reaches this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTargetBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed because the root is the target item; the cast throws
    // ClassCastException if the view is not a TextView.
    TextView targetItem = (TextView) rootView;

    return new ItemTargetBinding((TextView) rootView, targetItem);
  }
}
