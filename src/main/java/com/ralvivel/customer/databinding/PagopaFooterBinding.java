/*
 * Declares the abstract data-binding type for the pagopa_footer layout, exposing an ImageView, a
 * TextView and a plain View as final fields set by the protected constructor. Its static factories
 * inflate or bind through ViewDataBinding, and the overloads without a component argument supply
 * DataBindingUtil's default component.
 */
package com.ralvivel.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvivel.customer.R;

public abstract class PagopaFooterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView pagopaLogoMessage;

  @NonNull
  public final View view;

  /**
   * Forwards the component, root and count of observed local fields to ViewDataBinding before
   * storing the three views.
   */
  protected PagopaFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView2, TextView pagopaLogoMessage, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView2 = imageView2;
    this.pagopaLogoMessage = pagopaLogoMessage;
    this.view = view;
  }

  @NonNull
  public static PagopaFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PagopaFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the view-binding classes in this package, attaching is left to inflateInternal, which
    // receives attachToRoot as given.
    return ViewDataBinding.<PagopaFooterBinding>inflateInternal(inflater, R.layout.pagopa_footer, root, attachToRoot, component);
  }

  @NonNull
  public static PagopaFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PagopaFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<PagopaFooterBinding>inflateInternal(inflater, R.layout.pagopa_footer, null, false, component);
  }

  @NonNull
  public static PagopaFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PagopaFooterBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses ViewDataBinding's static bind with the pagopa_footer layout id; the cast assumes that
    // layout maps to this binding type.
    return (PagopaFooterBinding)bind(component, view, R.layout.pagopa_footer);
  }
}
