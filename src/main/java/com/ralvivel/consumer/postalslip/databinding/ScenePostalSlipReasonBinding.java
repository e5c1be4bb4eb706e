/*
 * Abstract binding for the scene_postal_slip_reason layout. It holds that layout's edit text and
 * confirm button, plus the bindable model and handler fields that a subclass's setters fill in.
 * The static inflate and bind methods load that layout through ViewDataBinding and cast the
 * result. The overloads without a component pass DataBindingUtil's default component.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.ralvivel.consumer.postalslip.PostalSlipActivity;
import com.ralvivel.consumer.postalslip.PostalSlipFlow;
import com.ralvivel.consumer.postalslip.R;

public abstract class ScenePostalSlipReasonBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText codeEditText;

  @NonNull
  public final FloatingActionButton confirmButton;

  /**
   * Written only by the subclass setters; the getters below return these fields as they are, so
   * they are null until set.
   */
  @Bindable
  protected PostalSlipFlow.UiModel mUiModel;

  @Bindable
  protected PostalSlipActivity.Handler mHandler;

  /**
   * _localFieldCount is the number of observable slots the subclass registers;
   * ScenePostalSlipReasonBindingImpl passes 3, one each for reason, reasonHint and
   * reasonFabVisible.
   */
  protected ScenePostalSlipReasonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText codeEditText, FloatingActionButton confirmButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codeEditText = codeEditText;
    this.confirmButton = confirmButton;
  }

  public abstract void setUiModel(@Nullable PostalSlipFlow.UiModel uiModel);

  @Nullable
  public PostalSlipFlow.UiModel getUiModel() {
    return mUiModel;
  }

  public abstract void setHandler(@Nullable PostalSlipActivity.Handler handler);

  @Nullable
  public PostalSlipActivity.Handler getHandler() {
    return mHandler;
  }

  @NonNull
  public static ScenePostalSlipReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot are passed through to inflation; with attachToRoot false, the view is
    // returned without being added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScenePostalSlipReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ((ScenePostalSlipReasonBinding)ViewDataBinding.<ScenePostalSlipReasonBinding>inflateInternal(inflater, R.layout.scene_postal_slip_reason, root, attachToRoot, component)
    );
  }

  @NonNull
  public static ScenePostalSlipReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScenePostalSlipReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ((ScenePostalSlipReasonBinding)ViewDataBinding.<ScenePostalSlipReasonBinding>inflateInternal(inflater, R.layout.scene_postal_slip_reason, null, false, component)
    );
  }

  public static ScenePostalSlipReasonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScenePostalSlipReasonBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that was already inflated from scene_postal_slip_reason, and checks it against
    // that layout id.
    return (ScenePostalSlipReasonBinding)bind(component, view, R.layout.scene_postal_slip_reason);
  }
}
