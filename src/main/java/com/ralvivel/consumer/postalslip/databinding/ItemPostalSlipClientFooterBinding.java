/*
 * Declares the abstract binding for the item_postal_slip_client_footer layout, which has no
 * variables and no views exposed as fields. The inflate and bind overloads that take no component
 * pass DataBindingUtil's default component to the overloads that take one. Those overloads hand
 * R.layout.item_postal_slip_client_footer to ViewDataBinding, which inflates or binds it.
 */
package com.ralvivel.consumer.postalslip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvivel.consumer.postalslip.R;

public abstract class ItemPostalSlipClientFooterBinding extends ViewDataBinding {

  @NonNull
  public static ItemPostalSlipClientFooterBinding inflate(
      @NonNull final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
    // Uses the default component, so this matches the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPostalSlipClientFooterBinding inflate(@NonNull final LayoutInflater inflater,
      final ViewGroup root, final boolean attachToRoot, @Nullable final Object component) {
    // root supplies layout parameters, and it becomes the parent only when attachToRoot is true.
    return ViewDataBinding.<ItemPostalSlipClientFooterBinding>inflateInternal(inflater, R.layout.item_postal_slip_client_footer, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPostalSlipClientFooterBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPostalSlipClientFooterBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    // Inflates without a parent or attachment; the caller must add the root view.
    return ViewDataBinding.<ItemPostalSlipClientFooterBinding>inflateInternal(inflater, R.layout.item_postal_slip_client_footer, null, false, component);
  }

  public static ItemPostalSlipClientFooterBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPostalSlipClientFooterBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    // The cast holds only for a view inflated from item_postal_slip_client_footer.
    return (ItemPostalSlipClientFooterBinding)bind(component, view, R.layout.item_postal_slip_client_footer);
  }

  /**
   * The concrete class passes zero local fields because it observes nothing.
   */
  protected ItemPostalSlipClientFooterBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
