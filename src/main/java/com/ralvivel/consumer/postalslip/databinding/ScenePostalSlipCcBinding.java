/*
 * Abstract binding for the scene_postal_slip_cc layout that exposes its code field, confirm button
 * and beneficiary message view alongside a bindable handler and UI model. The concrete subclass
 * implements the two setters so it can record changes and schedule a rebind. All six static
 * factories use the same layout resource: the inflate overloads reach
 * ViewDataBinding.inflateInternal and the bind overloads reach ViewDataBinding.bind. The overloads
 * without a component argument pass DataBindingUtil's default component.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.ralvivel.consumer.postalslip.PostalSlipActivity;
import com.ralvivel.consumer.postalslip.PostalSlipFlow;
import com.ralvivel.consumer.postalslip.R;

public abstract class ScenePostalSlipCcBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText codeEditText;

  @NonNull
  public final FloatingActionButton confirmButton;

  /**
   * Exposed for callers to reach directly; this class reads or writes nothing in it.
   */
  @NonNull
  public final TextView postalSlipBeneficiaryCcMessage;

  @Bindable
  protected PostalSlipActivity.Handler mHandler;

  @Bindable
  protected PostalSlipFlow.UiModel mUiModel;

  /**
   * _localFieldCount fixes how many observable objects the subclass may register with the base
   * class for change callbacks.
   */
  protected ScenePostalSlipCcBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText codeEditText, FloatingActionButton confirmButton,
      TextView postalSlipBeneficiaryCcMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codeEditText = codeEditText;
    this.confirmButton = confirmButton;
    this.postalSlipBeneficiaryCcMessage = postalSlipBeneficiaryCcMessage;
  }

  /**
   * Implementations must store the value and request a rebind, because getHandler only returns
   * mHandler and never triggers a refresh.
   */
  public abstract void setHandler(@Nullable PostalSlipActivity.Handler Handler);

  public abstract void setUiModel(@Nullable PostalSlipFlow.UiModel UiModel);

  @Nullable
  public PostalSlipFlow.UiModel getUiModel() {
    return mUiModel;
  }

  @Nullable
  public PostalSlipActivity.Handler getHandler() {
    return mHandler;
  }

  @NonNull
  public static ScenePostalSlipCcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScenePostalSlipCcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to root or only receives layout
    // parameters from it.
    return ViewDataBinding.<ScenePostalSlipCcBinding>inflateInternal(inflater, R.layout.scene_postal_slip_cc, root, attachToRoot, component);
  }

  @NonNull
  public static ScenePostalSlipCcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScenePostalSlipCcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the returned view has no parent-supplied layout parameters,
    // and the caller must attach it.
    return ViewDataBinding.<ScenePostalSlipCcBinding>inflateInternal(inflater, R.layout.scene_postal_slip_cc, null, false, component);
  }

  public static ScenePostalSlipCcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScenePostalSlipCcBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from scene_postal_slip_cc, so the base bind
    // returns a binding of this type.
    return (ScenePostalSlipCcBinding)bind(component, view, R.layout.scene_postal_slip_cc);
  }
}
