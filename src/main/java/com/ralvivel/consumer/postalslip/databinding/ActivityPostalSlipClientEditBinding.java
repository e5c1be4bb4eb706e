/*
 * Declares the data-binding class for activity_postal_slip_client_edit. It holds the app bar,
 * toolbar, country spinner, divider, subtitle and confirm button views, plus two bound variables:
 * a PostalSlipFlow.UiModel and a PostalSlipClientEditActivity.Handler. Every inflate and bind
 * overload passes this layout's id to ViewDataBinding, using DataBindingUtil's default component
 * when none is given. Setting the variables is left to a concrete subclass, while the getters here
 * only read the stored fields.
 */
package com.ralvivel.consumer.postalslip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ralvivel.consumer.postalslip.PostalSlipClientEditActivity;
import com.ralvivel.consumer.postalslip.PostalSlipFlow;
import com.ralvivel.consumer.postalslip.R;

public abstract class ActivityPostalSlipClientEditBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final FloatingActionButton confirmButton;

  @NonNull
  public final Spinner countrySpinner;

  @NonNull
  public final MaterialDivider line;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  /**
   * Null until something assigns it; getUiModel just returns this field.
   */
  @Bindable
  protected PostalSlipFlow.UiModel mUiModel;

  @Bindable
  protected PostalSlipClientEditActivity.Handler mHandler;

  /**
   * _localFieldCount is passed to ViewDataBinding unchanged. The views are stored as final fields,
   * so they stay fixed for the binding's lifetime.
   */
  protected ActivityPostalSlipClientEditBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appbar, FloatingActionButton confirmButton,
      Spinner countrySpinner, MaterialDivider line, TextView subtitle, MaterialToolbar toolbar,
      CollapsingToolbarLayout toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.confirmButton = confirmButton;
    this.countrySpinner = countrySpinner;
    this.line = line;
    this.subtitle = subtitle;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
  }

  /**
   * Abstract, so the subclass decides how the model is stored and when the layout refreshes; null
   * is an accepted value.
   */
  public abstract void setUiModel(@Nullable PostalSlipFlow.UiModel uiModel);

  @Nullable
  public PostalSlipFlow.UiModel getUiModel() {
    return mUiModel;
  }

  public abstract void setHandler(@Nullable PostalSlipClientEditActivity.Handler handler);

  @Nullable
  public PostalSlipClientEditActivity.Handler getHandler() {
    return mHandler;
  }

  @NonNull
  public static ActivityPostalSlipClientEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil.getDefaultComponent(), so the result matches the deprecated component
    // overload called with that value.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPostalSlipClientEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPostalSlipClientEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The non-deprecated inflate overloads end here or in the overload below, passing this
    // layout's id to ViewDataBinding.inflateInternal.
    return ViewDataBinding.<ActivityPostalSlipClientEditBinding>inflateInternal(inflater, R.layout.activity_postal_slip_client_edit, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityPostalSlipClientEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPostalSlipClientEditBinding>inflateInternal(inflater, R.layout.activity_postal_slip_client_edit, null, false, component);
  }

  @NonNull
  public static ActivityPostalSlipClientEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPostalSlipClientEditBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout; the layout id given here selects
    // which binding ViewDataBinding.bind produces.
    return (ActivityPostalSlipClientEditBinding)bind(component, view, R.layout.activity_postal_slip_client_edit);
  }
}
