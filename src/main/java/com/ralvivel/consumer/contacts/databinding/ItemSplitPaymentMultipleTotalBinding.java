/*
 * Wraps one inflated item_split_payment_multiple_total view and holds direct references to its
 * total field and lock icon, so callers need no lookups of their own. Both inflate methods inflate
 * the layout and hand the root to bind. bind finds each child by ID and builds the instance. bind
 * can also be called on a view inflated elsewhere. The fields are final, so a binding never
 * changes after construction.
 */
package com.ralvivel.consumer.contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ralvivel.consumer.contacts.R;

/**
 * Binds item_split_payment_multiple_total, the total of a split payment with its lock.
 */
public final class ItemSplitPaymentMultipleTotalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText totalInput;

  @NonNull
  public final ImageView userLock;

  private ItemSplitPaymentMultipleTotalBinding(@NonNull LinearLayout rootView, @NonNull EditText totalInput, @NonNull ImageView userLock) {
    this.rootView = rootView;
    this.totalInput = totalInput;
    this.userLock = userLock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSplitPaymentMultipleTotalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSplitPaymentMultipleTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still uses parent to resolve the root's layout
    // parameters. Attaching is done by hand below, so a true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.item_split_payment_multiple_total, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSplitPaymentMultipleTotalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup, so after a break it names the first child that was not
      // found. That ID's resource name goes into the exception message.
      id = R.id.total_input;
      EditText totalInput = ViewBindings.findChildViewById(rootView, id);
      if (totalInput == null) {
        break missingId;
      }

      id = R.id.user_lock;
      ImageView userLock = ViewBindings.findChildViewById(rootView, id);
      if (userLock == null) {
        break missingId;
      }

      return new ItemSplitPaymentMultipleTotalBinding((LinearLayout) rootView, totalInput, userLock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
