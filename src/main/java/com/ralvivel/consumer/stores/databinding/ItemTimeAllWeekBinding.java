/*
 * Binds a RelativeLayout root to two TextView children, discount and timeItem, which are found by
 * the ids discount and time_item. The inflate methods create the layout, optionally attach it, and
 * delegate to bind. bind checks the children in a fixed order, discount first, and stops at the
 * first one missing. It reports that child's resource name in a NullPointerException instead of
 * returning a partial binding.
 */
package com.ralvivel.consumer.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvivel.consumer.stores.R;

public final class ItemTimeAllWeekBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView discount;

  @NonNull
  public final TextView timeItem;

  private ItemTimeAllWeekBinding(@NonNull RelativeLayout rootView, @NonNull TextView discount,
      @NonNull TextView timeItem) {
    this.rootView = rootView;
    this.discount = discount;
    this.timeItem = timeItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimeAllWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimeAllWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the parent set layout parameters while the add below stays
    // under the caller's control; a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.item_time_all_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimeAllWeekBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the id that was not found.
    int id;
    // Each failed lookup breaks out with id set to that child. If both children are missing, only
    // discount is reported, because it is checked first.
    missingId: {
      id = R.id.discount;
      TextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.time_item;
      TextView timeItem = ViewBindings.findChildViewById(rootView, id);
      if (timeItem == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; the same child ids under another root type throw
      // ClassCastException here.
      return new ItemTimeAllWeekBinding((RelativeLayout) rootView, discount, timeItem);
    }
    // The numeric id is turned back into its resource name so the exception identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
