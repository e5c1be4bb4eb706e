/*
 * Wraps the inflated row in a binding that has no child fields. inflate builds the view and hands
 * it to bind, which only checks the root and casts it. getRoot returns that same view.
 */
package com.ralvivel.consumer.contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.ralvivel.consumer.contacts.R;

/**
 * Binds item_recurring_p2p_add, the row that creates a recurring transfer.
 */
public final class ItemRecurringP2pAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemRecurringP2pAddBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecurringP2pAddBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecurringP2pAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the parent's layout params still apply; addView attaches
    // it only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_recurring_p2p_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecurringP2pAddBinding bind(@NonNull View rootView) {
    // A null root throws immediately, with rootView as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root of any type other than LinearLayout fails here with ClassCastException.
    return new ItemRecurringP2pAddBinding((LinearLayout) rootView);
  }
}
