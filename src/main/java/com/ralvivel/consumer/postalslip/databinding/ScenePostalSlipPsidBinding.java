/*
 * Declares the typed view fields and the two bindable variables of the scene_postal_slip_psid
 * layout, which has a code edit text, a confirm floating button and a message text view. It also
 * provides static methods that inflate that layout or bind an existing view to it. The view fields
 * are final and are set once in the constructor. setUiModel and setHandler are abstract, so the
 * implementing subclass decides how a change reaches the views.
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

import com.ralvivel.consumer.postalslip.R;

public abstract class ScenePostalSlipPsidBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final com.google.android.material.textfield.TextInputEditText codeEditText;
  @NonNull
  public final com.google.android.material.floatingactionbutton.FloatingActionButton confirmButton;
  @NonNull
  public final android.widget.TextView postalSlipCodeMessage;
  @Bindable
  protected com.ralvivel.consumer.postalslip.PostalSlipFlow.UiModel mUiModel;
  @Bindable
  protected com.ralvivel.consumer.postalslip.PostalSlipActivity.Handler mHandler;
  /**
   * _localFieldCount is the number of observable slots the subclass registers. The three views
   * must come from this layout, already cast to their field types.
   */
  protected ScenePostalSlipPsidBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.textfield.TextInputEditText codeEditText,
      com.google.android.material.floatingactionbutton.FloatingActionButton confirmButton,
      android.widget.TextView postalSlipCodeMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codeEditText = codeEditText;
    this.confirmButton = confirmButton;
    this.postalSlipCodeMessage = postalSlipCodeMessage;
  }
  /**
   * The implementation is expected to store the value in mUiModel, which getUiModel returns.
   */
  public abstract void setUiModel(@Nullable com.ralvivel.consumer.postalslip.PostalSlipFlow.UiModel uiModel);
  @Nullable
  public com.ralvivel.consumer.postalslip.PostalSlipFlow.UiModel getUiModel() {
    return mUiModel;
  }
  public abstract void setHandler(@Nullable com.ralvivel.consumer.postalslip.PostalSlipActivity.Handler handler);
  @Nullable
  public com.ralvivel.consumer.postalslip.PostalSlipActivity.Handler getHandler() {
    return mHandler;
  }
  /**
   * When attachToRoot is true, the inflated layout is added to root. When it is false, root only
   * provides layout parameters.
   */
  @NonNull
  public static ScenePostalSlipPsidBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ScenePostalSlipPsidBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ScenePostalSlipPsidBinding>inflateInternal(inflater, R.layout.scene_postal_slip_psid, root, attachToRoot, component);
  }
  /**
   * Inflates with no parent, so the root view is detached and has no parent layout parameters.
   */
  @NonNull
  public static ScenePostalSlipPsidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ScenePostalSlipPsidBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ScenePostalSlipPsidBinding>inflateInternal(inflater, R.layout.scene_postal_slip_psid, null, false, component);
  }
  /**
   * view must be the root of an inflated scene_postal_slip_psid layout for the cast to this type
   * to succeed.
   */
  @NonNull
  public static ScenePostalSlipPsidBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ScenePostalSlipPsidBinding bind(@NonNull View view, @Nullable Object component) {
    return (ScenePostalSlipPsidBinding)bind(component, view, R.layout.scene_postal_slip_psid);
  }
}
