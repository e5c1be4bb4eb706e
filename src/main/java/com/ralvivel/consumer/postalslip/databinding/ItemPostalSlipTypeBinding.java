/*
 * Declares the abstract binding for the item_postal_slip_type layout, which holds a
 * PostalSlipActivity.TypeHandler and a PostalSlipType item. The inflate and bind overloads that
 * take no component supply DataBindingUtil's default component and delegate to the overloads that
 * take one. Those overloads pass R.layout.item_postal_slip_type to ViewDataBinding. The getters
 * return the stored fields, and the abstract setters let the concrete class mark its dirty bits
 * and rebind.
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

import com.ralvivel.consumer.models.dto.postalslip.PostalSlipType;
import com.ralvivel.consumer.postalslip.PostalSlipActivity;
import com.ralvivel.consumer.postalslip.R;

public abstract class ItemPostalSlipTypeBinding extends ViewDataBinding {

  /**
   * Receives the row click in the concrete class; while it is null, clicks are dropped.
   */
  @Bindable
  protected PostalSlipActivity.TypeHandler mHandler;

  /**
   * Item whose name, resolved with the root view's context, fills the text view.
   */
  @Bindable
  protected PostalSlipType mItem;

  @NonNull
  public static ItemPostalSlipTypeBinding inflate(@NonNull final LayoutInflater inflater,
      final ViewGroup root, final boolean attachToRoot) {
    // Passes the default component, so this matches the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPostalSlipTypeBinding inflate(@NonNull final LayoutInflater inflater,
      final ViewGroup root, final boolean attachToRoot, @Nullable final Object component) {
    // root supplies layout parameters, and it becomes the parent only when attachToRoot is true.
    return ViewDataBinding.<ItemPostalSlipTypeBinding>inflateInternal(inflater, R.layout.item_postal_slip_type, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPostalSlipTypeBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPostalSlipTypeBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    // Inflates with no parent and no attachment; the caller adds the root view.
    return ViewDataBinding.<ItemPostalSlipTypeBinding>inflateInternal(inflater, R.layout.item_postal_slip_type, null, false, component);
  }

  public static ItemPostalSlipTypeBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPostalSlipTypeBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    // The cast holds only for a view inflated from item_postal_slip_type.
    return (ItemPostalSlipTypeBinding)bind(component, view, R.layout.item_postal_slip_type);
  }

  @Nullable
  public PostalSlipType getItem() {
    return mItem;
  }

  /**
   * Abstract so the subclass can set its item bit and request a rebind.
   */
  public abstract void setItem(@Nullable final PostalSlipType item);

  @Nullable
  public PostalSlipActivity.TypeHandler getHandler() {
    return mHandler;
  }

  public abstract void setHandler(@Nullable final PostalSlipActivity.TypeHandler handler);

  /**
   * The concrete class passes zero local fields because it observes nothing.
   */
  protected ItemPostalSlipTypeBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
