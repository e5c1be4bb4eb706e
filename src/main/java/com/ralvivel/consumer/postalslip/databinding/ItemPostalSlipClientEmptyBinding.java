/*
 * Declares the abstract binding for the item_postal_slip_client_empty layout. It holds a
 * PostalSlipFlow.UiModel and exposes the no-clients message TextView as a public final field. The
 * inflate and bind overloads that take no component pass DataBindingUtil's default component to
 * the overloads that take one. Those overloads hand R.layout.item_postal_slip_client_empty to
 * ViewDataBinding. setUiModel is abstract so the concrete class can track the model's loading flag
 * and rebind.
 */
package com.ralvivel.consumer.postalslip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvivel.consumer.postalslip.PostalSlipFlow;
import com.ralvivel.consumer.postalslip.R;

public abstract class ItemPostalSlipClientEmptyBinding extends ViewDataBinding {

  /**
   * Model whose loadingClient flag decides, in the concrete class, whether the message shows.
   */
  @Bindable
  protected PostalSlipFlow.UiModel mUiModel;

  @NonNull
  public static ItemPostalSlipClientEmptyBinding inflate(@NonNull final LayoutInflater inflater,
      final ViewGroup root, final boolean attachToRoot) {
    // Passes the default component, so this matches the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPostalSlipClientEmptyBinding inflate(@NonNull final LayoutInflater inflater,
      final ViewGroup root, final boolean attachToRoot, @Nullable final Object component) {
    // root supplies layout parameters, and it becomes the parent only when attachToRoot is true.
    return ViewDataBinding.<ItemPostalSlipClientEmptyBinding>inflateInternal(inflater, R.layout.item_postal_slip_client_empty, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPostalSlipClientEmptyBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPostalSlipClientEmptyBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    // Inflates with no parent and no attachment; the caller adds the root view.
    return ViewDataBinding.<ItemPostalSlipClientEmptyBinding>inflateInternal(inflater, R.layout.item_postal_slip_client_empty, null, false, component);
  }

  public static ItemPostalSlipClientEmptyBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPostalSlipClientEmptyBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    // The cast holds only for a view inflated from item_postal_slip_client_empty.
    return (ItemPostalSlipClientEmptyBinding)bind(component, view, R.layout.item_postal_slip_client_empty);
  }

  @Nullable
  public PostalSlipFlow.UiModel getUiModel() {
    return mUiModel;
  }

  /**
   * Abstract so the subclass can set its model bit and re-register the loading observable.
   */
  public abstract void setUiModel(@Nullable final PostalSlipFlow.UiModel uiModel);

  /**
   * Public so callers can reach the message view directly; it is set once, in the constructor.
   */
  @NonNull
  public final TextView postalSlipClientsNoClientsMessage;

  /**
   * The subclass passes the TextView it found at slot 1, and the field is never reassigned.
   */
  protected ItemPostalSlipClientEmptyBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount, final TextView postalSlipClientsNoClientsMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.postalSlipClientsNoClientsMessage = postalSlipClientsNoClientsMessage;
  }
}
