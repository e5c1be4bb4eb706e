/*
 * Declares the binding type for the payment info layout. It exposes ten text views and a bindable
 * PostalSlipFlow.UiModel for layout expressions. The UiModel setter is abstract and is supplied by
 * a concrete subclass, while the getter returns the stored field. The static inflate and bind
 * overloads hand the layout id to ViewDataBinding. The overloads without a component argument pass
 * DataBindingUtil's default component to their deprecated twins.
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

public abstract class FragmentPostalSlipInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView content;

  @NonNull
  public final TextView pagopaPaymentDetailTitle;

  @NonNull
  public final TextView postalSlipAuxInfoCustomerNumberPlaceholder;

  @NonNull
  public final TextView postalSlipAuxInfoInvoiceNumberPlaceholder;

  @NonNull
  public final TextView postalSlipBeneficiaryCcTitle;

  @NonNull
  public final TextView postalSlipClientTitle;

  @NonNull
  public final TextView postalSlipCodeTitle;

  @NonNull
  public final TextView postalSlipReasonTitle;

  @NonNull
  public final TextView postalSlipTypeTitle;

  @NonNull
  public final TextView title;

  /**
   * Subclasses write this field in setUiModel, and getUiModel returns it. The field stays null
   * until a model is set.
   */
  @Bindable
  protected PostalSlipFlow.UiModel mUiModel;

  /**
   * _localFieldCount is passed to ViewDataBinding unchanged. The ten views arrive already found
   * and are stored as final public fields.
   */
  protected FragmentPostalSlipInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView content, TextView pagopaPaymentDetailTitle,
      TextView postalSlipAuxInfoCustomerNumberPlaceholder,
      TextView postalSlipAuxInfoInvoiceNumberPlaceholder,
      TextView postalSlipBeneficiaryCcTitle, TextView postalSlipClientTitle,
      TextView postalSlipCodeTitle, TextView postalSlipReasonTitle, TextView postalSlipTypeTitle,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.pagopaPaymentDetailTitle = pagopaPaymentDetailTitle;
    this.postalSlipAuxInfoCustomerNumberPlaceholder = postalSlipAuxInfoCustomerNumberPlaceholder;
    this.postalSlipAuxInfoInvoiceNumberPlaceholder = postalSlipAuxInfoInvoiceNumberPlaceholder;
    this.postalSlipBeneficiaryCcTitle = postalSlipBeneficiaryCcTitle;
    this.postalSlipClientTitle = postalSlipClientTitle;
    this.postalSlipCodeTitle = postalSlipCodeTitle;
    this.postalSlipReasonTitle = postalSlipReasonTitle;
    this.postalSlipTypeTitle = postalSlipTypeTitle;
    this.title = title;
  }

  /**
   * Implementations decide how a new model reaches the views. This class only declares the
   * contract.
   */
  public abstract void setUiModel(@Nullable PostalSlipFlow.UiModel uiModel);

  @Nullable
  public PostalSlipFlow.UiModel getUiModel() {
    return mUiModel;
  }

  @NonNull
  public static FragmentPostalSlipInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This uses the process-wide default component so that callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPostalSlipInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells inflateInternal which layout to inflate and which binding type to
    // produce. root and attachToRoot keep their LayoutInflater meaning.
    return ViewDataBinding.<FragmentPostalSlipInfoBinding>inflateInternal(inflater, R.layout.fragment_postal_slip_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPostalSlipInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the detached variant: it has no parent and sends no attach request.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPostalSlipInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false inflates a standalone tree that the caller attaches later.
    return ViewDataBinding.<FragmentPostalSlipInfoBinding>inflateInternal(inflater, R.layout.fragment_postal_slip_info, null, false, component);
  }

  /**
   * The view must be the root of fragment_postal_slip_info for the layout id check in bind to
   * match.
   */
  public static FragmentPostalSlipInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPostalSlipInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the layout-id lookup is cast to this type. A view from another layout does not
    // give a usable instance of this binding.
    return (FragmentPostalSlipInfoBinding)bind(component, view, R.layout.fragment_postal_slip_info);
  }
}
