/*
 * Declares the data-binding contract for activity_change_phone: four typed views and two bindable
 * variables, a ChangePhoneFlow.UiModel and a ChangePhoneActivity.Handler. Every inflate and bind
 * overload ends in ViewDataBinding's inflateInternal or bind, using the default component unless
 * one is passed. Those library calls pick the concrete class for the layout. The setters are
 * abstract, so how a variable is stored is left to the subclass, while the getters only read the
 * protected fields.
 */
package com.ralvivel.consumer.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.ralvivel.consumer.login.R;
import com.ralvivel.consumer.login.presentation.changephone.ChangePhoneActivity;
import com.ralvivel.consumer.login.presentation.changephone.ChangePhoneFlow;
import com.ralvivel.consumer.views.button.PrimaryButton;

public abstract class ActivityChangePhoneBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final PrimaryButton genericNext;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Read by getUiModel and written only by the subclass's setUiModel; it stays null until a model
   * is assigned.
   */
  @Bindable
  protected ChangePhoneFlow.UiModel mUiModel;

  @Bindable
  protected ChangePhoneActivity.Handler mHandler;

  /**
   * Passes the binding component, root and local field count up to ViewDataBinding, then keeps the
   * four views the subclass has already resolved.
   */
  protected ActivityChangePhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, FrameLayout container, PrimaryButton genericNext,
      MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.container = container;
    this.genericNext = genericNext;
    this.toolbar = toolbar;
  }

  public abstract void setUiModel(@Nullable ChangePhoneFlow.UiModel uiModel);

  @Nullable
  public ChangePhoneFlow.UiModel getUiModel() {
    return mUiModel;
  }

  public abstract void setHandler(@Nullable ChangePhoneActivity.Handler handler);

  @Nullable
  public ChangePhoneActivity.Handler getHandler() {
    return mHandler;
  }

  @NonNull
  public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaching follows attachToRoot; with a null root the inflated view is left unparented
    // whatever the flag says.
    return ViewDataBinding.<ActivityChangePhoneBinding>inflateInternal(inflater, R.layout.activity_change_phone, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root's layout params are not taken from any container.
    return ViewDataBinding.<ActivityChangePhoneBinding>inflateInternal(inflater, R.layout.activity_change_phone, null, false, component);
  }

  public static ActivityChangePhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangePhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build for the view; the cast narrows
    // its ViewDataBinding result to this type.
    return (ActivityChangePhoneBinding)bind(component, view, R.layout.activity_change_phone);
  }
}
