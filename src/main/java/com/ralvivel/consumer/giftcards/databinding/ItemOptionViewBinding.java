/*
 * Wraps a layout whose root is itself a TextView, so there are no child views to look up and the
 * binding holds only that root. Both inflate methods end in bind, which rejects a null view and
 * casts the view to TextView.
 */
package com.ralvivel.consumer.giftcards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvivel.consumer.giftcards.R;

public final class ItemOptionViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemOptionViewBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOptionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOptionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating with attachToRoot false, so a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_option_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOptionViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemOptionViewBinding((TextView) rootView);
  }
}
