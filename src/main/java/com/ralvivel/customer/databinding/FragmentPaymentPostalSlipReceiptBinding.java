/*
 * Holds the views of the fragment_payment_postal_slip_receipt layout, whose root is a single
 * FrameLayout. That root is exposed both through getRoot() and as the public content field. Both
 * inflate overloads end in bind, which only checks for null and casts, because the layout needs no
 * child lookups.
 */
package com.ralvivel.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvivel.customer.R;

public final class FragmentPaymentPostalSlipReceiptBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout content;

  private FragmentPaymentPostalSlipReceiptBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentPostalSlipReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentPostalSlipReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated FrameLayout itself rather than the parent. Attaching is
    // done just below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_payment_postal_slip_receipt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentPostalSlipReceiptBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // content is the same object as rootView; a root of any other class throws ClassCastException
    // here.
    FrameLayout content = (FrameLayout) rootView;

    return new FragmentPaymentPostalSlipReceiptBinding((FrameLayout) rootView, content);
  }
}
