/*
 * Holds the FrameLayout root of R.layout.item_p2p_recurring_schedule and its single TextView
 * tvValue. inflate builds the hierarchy and hands it to bind, which either finds tvValue or throws
 * a NullPointerException naming R.id.tvValue.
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

public final class ItemP2pRecurringScheduleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found by the camel-case id R.id.tvValue rather than a snake-case name like most ids in this
   * package.
   */
  @NonNull
  public final TextView tvValue;

  private ItemP2pRecurringScheduleBinding(@NonNull FrameLayout rootView, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemP2pRecurringScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent for addView; otherwise the root is returned
   * unattached.
   */
  @NonNull
  public static ItemP2pRecurringScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_p2p_recurring_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemP2pRecurringScheduleBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with id holding that view's id.
    int id;
    missingId: {
      id = R.id.tvValue;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The FrameLayout cast requires rootView to be this layout's root type.
      return new ItemP2pRecurringScheduleBinding((FrameLayout) rootView, tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
