/*
 * Wraps the item_list_recurring_footer layout, whose root is itself a TextView with no child views
 * to look up. bind only checks the root for null and casts it, and inflate loads the layout and
 * calls bind.
 */
package com.ralvivel.consumer.mobiletopups.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvivel.consumer.mobiletopups.R;

public final class ItemListRecurringFooterBinding implements ViewBinding {
  /**
   * The root is the only view in this binding; callers set its content through getRoot.
   */
  @NonNull
  private final TextView rootView;

  private ItemListRecurringFooterBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListRecurringFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListRecurringFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_list_recurring_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListRecurringFooterBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this explicit check is the only thing that rejects a null
    // root, and it reports it as NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed in is not a TextView, for example if bind is
    // handed another layout's root.
    return new ItemListRecurringFooterBinding((TextView) rootView);
  }
}
