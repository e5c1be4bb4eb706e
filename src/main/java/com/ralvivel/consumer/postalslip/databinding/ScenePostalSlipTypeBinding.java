/*
 * Abstract binding for the scene_postal_slip_type layout. It exposes the layout's message text
 * view and recycler view, plus a bindable Handler that a subclass's setter fills in; unlike the
 * reason binding, it holds no UiModel. The static inflate and bind methods load or wrap that
 * layout through ViewDataBinding and cast the result. The overloads without a component use
 * DataBindingUtil's default component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.ralvivel.consumer.postalslip.PostalSlipActivity;
import com.ralvivel.consumer.postalslip.R;

public abstract class ScenePostalSlipTypeBinding extends ViewDataBinding {
  @NonNull
  public final TextView postalSlipTypeMessage;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Set only through the subclass's setHandler; getHandler returns it as it is, null until set.
   */
  @Bindable
  protected PostalSlipActivity.Handler mHandler;

  /**
   * _localFieldCount is the number of observable slots the subclass will register.
   */
  protected ScenePostalSlipTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView postalSlipTypeMessage, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.postalSlipTypeMessage = postalSlipTypeMessage;
    this.recyclerView = recyclerView;
  }

  public abstract void setHandler(@Nullable PostalSlipActivity.Handler handler);

  @Nullable
  public PostalSlipActivity.Handler getHandler() {
    return mHandler;
  }

  @NonNull
  public static ScenePostalSlipTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the returned view is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScenePostalSlipTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ((ScenePostalSlipTypeBinding)ViewDataBinding.<ScenePostalSlipTypeBinding>inflateInternal(inflater, R.layout.scene_postal_slip_type, root, attachToRoot, component)
    );
  }

  @NonNull
  public static ScenePostalSlipTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScenePostalSlipTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving it to the caller to place the root
    // view.
    return ((ScenePostalSlipTypeBinding)ViewDataBinding.<ScenePostalSlipTypeBinding>inflateInternal(inflater, R.layout.scene_postal_slip_type, null, false, component)
    );
  }

  public static ScenePostalSlipTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScenePostalSlipTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from scene_postal_slip_type, checked against that layout id.
    return (ScenePostalSlipTypeBinding)bind(component, view, R.layout.scene_postal_slip_type);
  }
}
