/*
 * Wraps the inflated row in a binding with no child fields. inflate builds the view and hands it
 * to bind, which checks the root for null and casts it. getRoot then returns that same view.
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
 * Binds item_split_payment_multiple_add, the row that adds a participant to a split payment.
 */
public final class ItemSplitPaymentMultipleAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemSplitPaymentMultipleAddBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSplitPaymentMultipleAddBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSplitPaymentMultipleAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the parent's layout params still apply; addView attaches
    // it only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_split_payment_multiple_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSplitPaymentMultipleAddBinding bind(@NonNull View rootView) {
    // A null root throws immediately, with rootView as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root of any type other than LinearLayout fails here with ClassCastException.
    return new ItemSplitPaymentMultipleAddBinding((LinearLayout) rootView);
  }
}
