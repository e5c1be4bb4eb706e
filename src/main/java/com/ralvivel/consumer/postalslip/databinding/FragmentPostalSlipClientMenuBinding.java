/*
 * Declares the data-bound view fields and the two bindable variables, uiModel and handler, for the
 * postal-slip client menu layout, and leaves the setters to a subclass. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with fragment_postal_slip_client_menu, and both bind
 * overloads end in ViewDataBinding.bind with the same layout id. The data binding library picks
 * the concrete binding from that id. Overloads that take no component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.ralvivel.consumer.postalslip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvivel.consumer.models.dto.postalslip.PostalSlipClientResponse;
import com.ralvivel.consumer.postalslip.PostalSlipClientMenuFragment;
import com.ralvivel.consumer.postalslip.R;

public abstract class FragmentPostalSlipClientMenuBinding extends ViewDataBinding {
  @NonNull
  public final TextView genericEdit;

  @NonNull
  public final LinearLayout receiptLayout;

  @NonNull
  public final TextView roadTaxVehicleDeleteButtonTitle;

  /**
   * Protected so that the subclass setters can store into it. The getter returns whatever was last
   * stored, which is null until a setter runs.
   */
  @Bindable
  protected PostalSlipClientResponse mUiModel;

  @Bindable
  protected PostalSlipClientMenuFragment.Handler mHandler;

  protected FragmentPostalSlipClientMenuBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView genericEdit, LinearLayout receiptLayout,
      TextView roadTaxVehicleDeleteButtonTitle) {
    // _localFieldCount tells the base class how many observable slots the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.genericEdit = genericEdit;
    this.receiptLayout = receiptLayout;
    this.roadTaxVehicleDeleteButtonTitle = roadTaxVehicleDeleteButtonTitle;
  }

  /**
   * Implemented by the subclass, which decides whether storing a model also triggers a rebind.
   */
  public abstract void setUiModel(@Nullable PostalSlipClientResponse uiModel);

  @Nullable
  public PostalSlipClientResponse getUiModel() {
    return mUiModel;
  }

  public abstract void setHandler(@Nullable PostalSlipClientMenuFragment.Handler handler);

  @Nullable
  public PostalSlipClientMenuFragment.Handler getHandler() {
    return mHandler;
  }

  @NonNull
  public static FragmentPostalSlipClientMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and otherwise behaves like the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPostalSlipClientMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPostalSlipClientMenuBinding>inflateInternal(inflater, R.layout.fragment_postal_slip_client_menu, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPostalSlipClientMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPostalSlipClientMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attach false means the views are created detached, and no parent layout
    // params are applied.
    return ViewDataBinding.<FragmentPostalSlipClientMenuBinding>inflateInternal(inflater, R.layout.fragment_postal_slip_client_menu, null, false, component);
  }

  @NonNull
  public static FragmentPostalSlipClientMenuBinding bind(@NonNull View view) {
    // Binds an already-inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPostalSlipClientMenuBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from fragment_postal_slip_client_menu, so the library returns
    // this binding type for it.
    return (FragmentPostalSlipClientMenuBinding)bind(component, view, R.layout.fragment_postal_slip_client_menu);
  }
}
