/*
 * Abstract binding for the scene_postal_slip_additional layout that holds the three id-carrying
 * views and the two bindable variables, a handler and a UI model, which a concrete subclass copies
 * into those views. All six static factories use the same layout resource: the inflate overloads
 * reach ViewDataBinding.inflateInternal and the bind overloads reach ViewDataBinding.bind. The
 * overloads without a component argument pass DataBindingUtil's default component. The setters are
 * abstract so the subclass can mark what changed and schedule a rebind, while the getters only
 * return the stored fields.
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

public abstract class ScenePostalSlipAdditionalBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText codeEditText;

  @NonNull
  public final FloatingActionButton confirmButton;

  @NonNull
  public final TextView postalSlipAuxInfoMessage;

  /**
   * Read at click time and during rebinds; null is allowed and must be handled by whoever reads
   * it.
   */
  @Bindable
  protected PostalSlipActivity.Handler mHandler;

  /**
   * Source of every value shown in the views; null is allowed, and the subclass then treats each
   * field of the model as absent.
   */
  @Bindable
  protected PostalSlipFlow.UiModel mUiModel;

  /**
   * _localFieldCount tells the base class how many observable objects the subclass will register
   * through updateRegistration, so it can size its listener slots.
   */
  protected ScenePostalSlipAdditionalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextInputEditText codeEditText, FloatingActionButton confirmButton,
      TextView postalSlipAuxInfoMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codeEditText = codeEditText;
    this.confirmButton = confirmButton;
    this.postalSlipAuxInfoMessage = postalSlipAuxInfoMessage;
  }

  /**
   * Implementations must store the value in mHandler and request a rebind, because getHandler only
   * returns the field and never triggers one.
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
  public static ScenePostalSlipAdditionalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the caller must add the
    // returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScenePostalSlipAdditionalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ScenePostalSlipAdditionalBinding>inflateInternal(inflater, R.layout.scene_postal_slip_additional, root, attachToRoot, component);
  }

  @NonNull
  public static ScenePostalSlipAdditionalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScenePostalSlipAdditionalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned view has no layout parameters from a parent
    // and is not attached to anything.
    return ViewDataBinding.<ScenePostalSlipAdditionalBinding>inflateInternal(inflater, R.layout.scene_postal_slip_additional, null, false, component);
  }

  public static ScenePostalSlipAdditionalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScenePostalSlipAdditionalBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from scene_postal_slip_additional, so the base bind
    // returns a binding of this type.
    return (ScenePostalSlipAdditionalBinding)bind(component, view, R.layout.scene_postal_slip_additional);
  }
}
