/*
 * Holds the FrameLayout root of R.layout.item_p2p_recurring_top_up_schedule and its TextView found
 * by R.id.tvValue, the same id constant that ItemP2pRecurringScheduleBinding looks up. The two
 * classes differ only in the layout they inflate, so a view tree from either layout passes bind in
 * both.
 */
package com.ralvivel.consumer.contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvivel.consumer.contacts.R;

public final class ItemP2pRecurringTopUpScheduleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvValue;

  private ItemP2pRecurringTopUpScheduleBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemP2pRecurringTopUpScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent. When a parent is present, it also supplies the
   * root's layout params.
   */
  @NonNull
  public static ItemP2pRecurringTopUpScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_p2p_recurring_top_up_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemP2pRecurringTopUpScheduleBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with id holding that view's id.
    int id;
    // Only one id is searched, so a break always leaves id equal to R.id.tvValue.
    missingId: {
      id = R.id.tvValue;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      return new ItemP2pRecurringTopUpScheduleBinding((FrameLayout) rootView, tvValue);
    }
    // getResourceName renders R.id.tvValue as its full resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
