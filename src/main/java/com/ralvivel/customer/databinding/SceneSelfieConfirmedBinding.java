/*
 * Describes the data-bound view tree of the scene_selfie_confirmed layout. It exposes a profile
 * image and two review texts as fields, plus two bindable variables: a SelfieFlow.UiModel and a
 * SelfieAndDocumentActivity.Handler. Callers get an instance from inflate or bind, which pass the
 * layout id to ViewDataBinding and receive the concrete subclass. They then assign the variables
 * through the abstract setters, and the subclass turns each assignment into view updates and click
 * routing.
 */
package com.ralvivel.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
public abstract class SceneSelfieConfirmedBinding extends ViewDataBinding {
  /**
   * Bindable, so the variable has its own property id for notifyPropertyChanged; it stays null
   * until setUiModel stores a model.
   */
  @Bindable
  protected SelfieFlow.UiModel mUiModel;

  @Bindable
  protected SelfieAndDocumentActivity.Handler mHandler;

  public final ImageView profileImageView;

  public final TextView selfieRequestReviewDescription;

  public final TextView selfieRequestReviewTitle;

  /**
   * The three views arrive already located by the subclass; _localFieldCount tells ViewDataBinding
   * how many observable slots the subclass watches.
   */
  protected SceneSelfieConfirmedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView profileImageView, TextView selfieRequestReviewDescription,
      TextView selfieRequestReviewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.profileImageView = profileImageView;
    this.selfieRequestReviewDescription = selfieRequestReviewDescription;
    this.selfieRequestReviewTitle = selfieRequestReviewTitle;
  }

  /**
   * Abstract because storing a model must also mark bindings dirty and schedule a rebind, which
   * the subclass does; the getter below only reads the field.
   */
  public abstract void setUiModel(@Nullable SelfieFlow.UiModel uiModel);

  @Nullable
  public SelfieFlow.UiModel getUiModel() {
    return mUiModel;
  }

  public abstract void setHandler(@Nullable SelfieAndDocumentActivity.Handler handler);

  @Nullable
  public SelfieAndDocumentActivity.Handler getHandler() {
    return mHandler;
  }

  @NonNull
  public static SceneSelfieConfirmedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; with attachToRoot true the inflated view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SceneSelfieConfirmedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SceneSelfieConfirmedBinding>inflateInternal(inflater, R.layout.scene_selfie_confirmed, root, attachToRoot, component);
  }

  @NonNull
  public static SceneSelfieConfirmedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SceneSelfieConfirmedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the tree is inflated detached, with no container to supply layout
    // params.
    return ViewDataBinding.<SceneSelfieConfirmedBinding>inflateInternal(inflater, R.layout.scene_selfie_confirmed, null, false, component);
  }

  @NonNull
  public static SceneSelfieConfirmedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SceneSelfieConfirmedBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of a scene_selfie_confirmed layout for the cast to hold.
    return (SceneSelfieConfirmedBinding)bind(component, view, R.layout.scene_selfie_confirmed);
  }
}
