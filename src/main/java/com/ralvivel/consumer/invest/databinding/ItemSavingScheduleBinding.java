/*
 * Binds the item_saving_schedule layout, a FrameLayout root holding one required TextView,
 * tvValue. Inflate produces the root and hands it to bind, which looks up tvValue and throws a
 * NullPointerException naming the id if it is absent.
 */
package com.ralvivel.consumer.invest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvivel.consumer.invest.R;

public final class ItemSavingScheduleBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final TextView tvValue;

  private ItemSavingScheduleBinding(FrameLayout rootView, TextView tvValue) {
    this.rootView = rootView;
    this.tvValue = tvValue;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ItemSavingScheduleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemSavingScheduleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_saving_schedule, parent, false);
    // Needs a non-null parent when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSavingScheduleBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tvValue;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the inflated root is not a FrameLayout.
      return new ItemSavingScheduleBinding((FrameLayout) rootView, tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
