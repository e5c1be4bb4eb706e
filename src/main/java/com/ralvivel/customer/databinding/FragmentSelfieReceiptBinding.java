/*
 * Declares the data-binding class for the fragment_selfie_receipt layout, exposing its
 * LinearLayout as receiptLayout. Every inflate and bind overload routes through ViewDataBinding's
 * static helpers with the same layout id. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.ralvivel.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvivel.customer.R;

public abstract class FragmentSelfieReceiptBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout receiptLayout;

  /**
   * Passes the binding component, root and local field count to ViewDataBinding; only
   * receiptLayout is stored here.
   */
  protected FragmentSelfieReceiptBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout receiptLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.receiptLayout = receiptLayout;
  }

  @NonNull
  public static FragmentSelfieReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, because the two-argument overload it reaches
    // passes null and false to inflateInternal.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSelfieReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelfieReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_selfie_receipt, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSelfieReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSelfieReceiptBinding>inflateInternal(inflater, R.layout.fragment_selfie_receipt, null, false, component);
  }

  @NonNull
  public static FragmentSelfieReceiptBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelfieReceiptBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls ViewDataBinding's static bind with this layout id; the cast relies on that call
    // producing a binding for fragment_selfie_receipt.
    return (FragmentSelfieReceiptBinding)bind(component, view, R.layout.fragment_selfie_receipt);
  }
}
