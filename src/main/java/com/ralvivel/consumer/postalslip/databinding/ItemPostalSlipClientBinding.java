/*
 * Declares the abstract binding for the item_postal_slip_client layout, which holds a
 * ClientHandler and a PostalSlipClientResponse as bindable state. The inflate and bind overloads
 * that take no component pass DataBindingUtil's default component to the overloads that take one.
 * Those overloads hand R.layout.item_postal_slip_client to ViewDataBinding, which inflates or
 * binds it. The getters return the stored fields. The setters are abstract so the concrete
 * subclass can mark its own dirty bits and schedule a rebind.
 */
package com.ralvivel.consumer.postalslip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvivel.consumer.models.dto.postalslip.PostalSlipClientResponse;
import com.ralvivel.consumer.postalslip.R;
import com.ralvivel.customer.appbase.ClientHandler;

public abstract class ItemPostalSlipClientBinding extends ViewDataBinding {

  /**
   * Handler that the concrete binding calls from its click listeners; while it is null, clicks do
   * nothing.
   */
  @Bindable
  protected ClientHandler mHandler;

  /**
   * Row data whose formatted name and address fill the two text views.
   */
  @Bindable
  protected PostalSlipClientResponse mUiModel;

  @NonNull
  public static ItemPostalSlipClientBinding inflate(@NonNull final LayoutInflater inflater,
      final ViewGroup root, final boolean attachToRoot) {
    // Passes the default component, so this gives the same result as the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPostalSlipClientBinding inflate(@NonNull final LayoutInflater inflater,
      final ViewGroup root, final boolean attachToRoot, @Nullable final Object component) {
    // root supplies layout parameters, and it becomes the parent only when attachToRoot is true.
    return ViewDataBinding.<ItemPostalSlipClientBinding>inflateInternal(inflater, R.layout.item_postal_slip_client, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPostalSlipClientBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPostalSlipClientBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    // Inflates with no parent and no attachment, so the caller must add the root view itself.
    return ViewDataBinding.<ItemPostalSlipClientBinding>inflateInternal(inflater, R.layout.item_postal_slip_client, null, false, component);
  }

  public static ItemPostalSlipClientBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPostalSlipClientBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    // The cast holds only for a view inflated from item_postal_slip_client.
    return (ItemPostalSlipClientBinding)bind(component, view, R.layout.item_postal_slip_client);
  }

  @Nullable
  public PostalSlipClientResponse getUiModel() {
    return mUiModel;
  }

  /**
   * Abstract so the subclass can set its model dirty bit and request a rebind.
   */
  public abstract void setUiModel(@Nullable final PostalSlipClientResponse uiModel);

  @Nullable
  public ClientHandler getHandler() {
    return mHandler;
  }

  public abstract void setHandler(@Nullable final ClientHandler handler);

  /**
   * _localFieldCount is the number of observables the subclass registers; the concrete class
   * passes zero.
   */
  protected ItemPostalSlipClientBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
