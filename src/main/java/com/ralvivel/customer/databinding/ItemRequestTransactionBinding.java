/*
 * Declares the data-binding contract for the item_request_transaction layout: four bindable
 * variables (item handler, payment, profile id and current query) and the paymentStatePending text
 * view. Subclasses implement the abstract setters, while the getters here just read the protected
 * fields. The static inflate and bind overloads resolve DataBindingUtil's default component when
 * none is given. They pass the layout id to ViewDataBinding's inflateInternal or bind, so callers
 * get a concrete binding without naming its class.
 */
package com.ralvivel.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvivel.consumer.legacy.ObservableString;
import com.ralvivel.consumer.models.RequestPaymentItem;
import com.ralvivel.customer.R;
import com.ralvivel.customer.appbase.ItemRequestTransactionHandler;

public abstract class ItemRequestTransactionBinding extends ViewDataBinding {
  /**
   * The only child view exposed publicly; the subclass constructor supplies it from its mapped
   * view slots.
   */
  @NonNull
  public final TextView paymentStatePending;

  /**
   * In ItemRequestTransactionBindingImpl this receives clicks and long clicks on the row; while it
   * is null, taps are ignored.
   */
  @Bindable
  protected ItemRequestTransactionHandler mItemHandler;

  @Bindable
  protected RequestPaymentItem mPayment;

  @Bindable
  protected String mProfileId;

  /**
   * ItemRequestTransactionBindingImpl registers this as an observed field, so a change inside it
   * triggers a rebind, unlike the plain variables.
   */
  @Bindable
  protected ObservableString mCurrentQuery;

  protected ItemRequestTransactionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView paymentStatePending) {
    super(_bindingComponent, _root, _localFieldCount);
    this.paymentStatePending = paymentStatePending;
  }

  public abstract void setItemHandler(@Nullable ItemRequestTransactionHandler itemHandler);

  public ItemRequestTransactionHandler getItemHandler() {
    return mItemHandler;
  }

  public abstract void setPayment(@Nullable RequestPaymentItem payment);

  public RequestPaymentItem getPayment() {
    return mPayment;
  }

  public abstract void setProfileId(@Nullable String profileId);

  public String getProfileId() {
    return mProfileId;
  }

  public abstract void setCurrentQuery(@Nullable ObservableString CurrentQuery);

  public ObservableString getCurrentQuery() {
    return mCurrentQuery;
  }

  @NonNull
  public static ItemRequestTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRequestTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null, in which case attachToRoot has no parent to attach to.
    return ViewDataBinding.<ItemRequestTransactionBinding>inflateInternal(inflater, R.layout.item_request_transaction, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRequestTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRequestTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRequestTransactionBinding>inflateInternal(inflater, R.layout.item_request_transaction, null, false, component);
  }

  public static ItemRequestTransactionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRequestTransactionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an item_request_transaction layout.
    return (ItemRequestTransactionBinding)bind(component, view, R.layout.item_request_transaction);
  }
}
