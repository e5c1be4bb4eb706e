/*
 * Describes the data-bound view tree of the scene_selfie_request layout. It exposes one title text
 * view as a field, plus a SelfieAndDocumentActivity.Handler and a SelfieFlow.UiModel as bindable
 * variables. The static inflate and bind methods pass the layout id to ViewDataBinding and return
 * the concrete subclass. That subclass's setters turn variable changes into view updates and click
 * routing.
 */
package com.ralvivel.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvivel.customer.R;
import com.ralvivel.customer.selfie.SelfieAndDocumentActivity;
import com.ralvivel.customer.selfie.SelfieFlow;

@SuppressWarnings("unchecked")
public abstract class SceneSelfieRequestBinding extends ViewDataBinding {
  /**
   * Both variables stay null until the subclass setters run; the getters return them as stored.
   */
  @Bindable
  protected SelfieAndDocumentActivity.Handler mHandler;

  @Bindable
  protected SelfieFlow.UiModel mUiModel;

  public final TextView selfieRequestTitle;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots the subclass watches.
   */
  protected SceneSelfieRequestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView selfieRequestTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selfieRequestTitle = selfieRequestTitle;
  }

  /**
   * Abstract so the subclass can mark its dirty bits and request a rebind along with storing the
   * value.
   */
  public abstract void setHandler(@Nullable SelfieAndDocumentActivity.Handler handler);

  @Nullable
  public SelfieAndDocumentActivity.Handler getHandler() {
    return mHandler;
  }

  public abstract void setUiModel(@Nullable SelfieFlow.UiModel uiModel);

  @Nullable
  public SelfieFlow.UiModel getUiModel() {
    return mUiModel;
  }

  @NonNull
  public static SceneSelfieRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SceneSelfieRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through the given component; with attachToRoot true the
    // view is added to root.
    return ViewDataBinding.<SceneSelfieRequestBinding>inflateInternal(inflater, R.layout.scene_selfie_request, root, attachToRoot, component);
  }

  @NonNull
  public static SceneSelfieRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SceneSelfieRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the tree is inflated detached from any container.
    return ViewDataBinding.<SceneSelfieRequestBinding>inflateInternal(inflater, R.layout.scene_selfie_request, null, false, component);
  }

  @NonNull
  public static SceneSelfieRequestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SceneSelfieRequestBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of a scene_selfie_request layout for the cast to hold.
    return (SceneSelfieRequestBinding)bind(component, view, R.layout.scene_selfie_request);
  }
}
