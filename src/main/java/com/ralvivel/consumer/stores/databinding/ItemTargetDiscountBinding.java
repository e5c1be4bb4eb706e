/*
 * Wraps a layout whose root is a lone TextView, exposed both as the root and as discount. Either
 * inflate method creates the view and passes it to bind, which can also wrap an existing view
 * directly.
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

public final class ItemTargetDiscountBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView discount;

  private ItemTargetDiscountBinding(@NonNull TextView rootView, @NonNull TextView discount) {
    this.rootView = rootView;
    this.discount = discount;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTargetDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTargetDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve layout parameters; attaching happens below, and a null
    // parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.item_target_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTargetDiscountBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as the discount view, so no id lookup happens; a root that is not a
    // TextView makes this cast throw ClassCastException.
    TextView discount = (TextView) rootView;

    return new ItemTargetDiscountBinding((TextView) rootView, discount);
  }
}
