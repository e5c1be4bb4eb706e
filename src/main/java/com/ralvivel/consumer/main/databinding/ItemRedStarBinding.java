/*
 * Builds ItemRedStarBinding objects for the item_red_star layout. It can either inflate that
 * layout or bind a view already inflated from it. The overloads without a component argument fetch
 * DataBindingUtil's default component and pass it to the deprecated overloads. Those overloads do
 * the work through ViewDataBinding.inflateInternal or the inherited bind, with the layout id fixed
 * to R.layout.item_red_star.
 */
package com.ralvivel.consumer.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvivel.consumer.main.R;

public abstract class ItemRedStarBinding extends ViewDataBinding {
  protected ItemRedStarBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static ItemRedStarBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Supplying the default component makes this equal to the four-argument form; attachToRoot
    // decides whether the inflated view is added to root or only measured against it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_red_star, root, attachToRoot, component)
   */
  @Deprecated
  public static ItemRedStarBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ItemRedStarBinding>inflateInternal(inflater, R.layout.item_red_star, root, attachToRoot, component);
  }

  public static ItemRedStarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_red_star, null, false, component)
   */
  @Deprecated
  public static ItemRedStarBinding inflate(LayoutInflater inflater, Object component) {
    // Passes a null parent and false, so the view is inflated without a parent's layout params and
    // is attached nowhere; the caller must add it.
    return ViewDataBinding.<ItemRedStarBinding>inflateInternal(inflater, R.layout.item_red_star, null, false, component);
  }

  public static ItemRedStarBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemRedStarBinding bind(View view, Object component) {
    // The cast is needed because the inherited bind returns a plain ViewDataBinding; the layout id
    // tells it which binding to create for this view.
    return (ItemRedStarBinding)bind(component, view, R.layout.item_red_star);
  }
}
