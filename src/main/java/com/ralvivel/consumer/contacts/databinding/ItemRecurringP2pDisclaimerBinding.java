/*
 * Binds a layout whose root is a single TextView. inflate builds the view and passes it to bind,
 * which checks it for null and casts it. No child views are looked up, so getRoot is the only
 * access to the view.
 */
package com.ralvivel.consumer.contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.ralvivel.consumer.contacts.R;

/**
 * Binds item_recurring_p2p_disclaimer, the disclaimer at the foot of the recurring transfers.
 */
public final class ItemRecurringP2pDisclaimerBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemRecurringP2pDisclaimerBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecurringP2pDisclaimerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecurringP2pDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the parent's layout params apply; addView runs only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_recurring_p2p_disclaimer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecurringP2pDisclaimerBinding bind(@NonNull View rootView) {
    // A null root throws, with rootView as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root of any type other than TextView throws ClassCastException here.
    return new ItemRecurringP2pDisclaimerBinding((TextView) rootView);
  }
}
