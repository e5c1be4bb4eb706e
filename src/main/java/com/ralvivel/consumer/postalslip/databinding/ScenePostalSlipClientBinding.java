/*
 * Declares the typed view fields and the two bindable variables of the scene_postal_slip_client
 * layout, plus static methods that inflate or bind that layout. The view fields are final and are
 * set once in the constructor from views the subclass has located. setUiModel and setHandler are
 * abstract so the subclass can mark its own dirty flags when they change. The methods without a
 * component argument use DataBindingUtil's default component.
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

public abstract class ScenePostalSlipClientBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final com.google.android.material.floatingactionbutton.FloatingActionButton confirmButton;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;
  @NonNull
  public final android.widget.TextView slipClientHeader;
  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipe;
  @Bindable
  protected com.ralvivel.consumer.postalslip.PostalSlipFlow.UiModel mUiModel;
  @Bindable
  protected com.ralvivel.consumer.postalslip.PostalSlipActivity.Handler mHandler;
  /**
   * _localFieldCount is the number of observable slots the subclass will register. Each view
   * argument must already be cast to the type of its field.
   */
  protected ScenePostalSlipClientBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.floatingactionbutton.FloatingActionButton confirmButton,
      androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.TextView slipClientHeader,
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipe) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.recyclerView = recyclerView;
    this.slipClientHeader = slipClientHeader;
    this.swipe = swipe;
  }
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
  public static ScenePostalSlipClientBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ScenePostalSlipClientBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ScenePostalSlipClientBinding>inflateInternal(inflater, R.layout.scene_postal_slip_client, root, attachToRoot, component);
  }
  /**
   * Inflates with no parent, so the root view is not attached and gets no parent layout
   * parameters.
   */
  @NonNull
  public static ScenePostalSlipClientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ScenePostalSlipClientBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ScenePostalSlipClientBinding>inflateInternal(inflater, R.layout.scene_postal_slip_client, null, false, component);
  }
  /**
   * view must be the root of an inflated scene_postal_slip_client layout for the cast to this type
   * to succeed.
   */
  @NonNull
  public static ScenePostalSlipClientBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ScenePostalSlipClientBinding bind(@NonNull View view, @Nullable Object component) {
    return (ScenePostalSlipClientBinding)bind(component, view, R.layout.scene_postal_slip_client);
  }
}
