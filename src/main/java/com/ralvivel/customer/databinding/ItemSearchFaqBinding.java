/*
 * Declares the data-binding contract for the item_search_faq layout: two bindable variables, an
 * item handler and an observable FAQ Result called tip, and no exposed child views. Concrete
 * subclasses supply the setters, while the getters read the protected fields. The inflate and bind
 * overloads without a component look up DataBindingUtil's default component and delegate to the
 * component-taking versions. Those versions pass the layout id to ViewDataBinding's
 * inflateInternal or bind.
 */
package com.ralvivel.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.ralvivel.consumer.models.dto.faq.Result;
import com.ralvivel.customer.R;
import com.ralvivel.customer.appbase.ItemSearchRecentFaqHandler;

public abstract class ItemSearchFaqBinding extends ViewDataBinding {
  @Bindable
  protected ItemSearchRecentFaqHandler mItemHandler;

  /**
   * Held in an ObservableField, so whoever owns it can swap the Result with set and notify
   * observers without calling setTip again.
   */
  @Bindable
  protected ObservableField<Result> mTip;

  /**
   * Passes the subclass's observed-field count straight to ViewDataBinding.
   */
  protected ItemSearchFaqBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItemHandler(@Nullable ItemSearchRecentFaqHandler itemHandler);

  public ItemSearchRecentFaqHandler getItemHandler() {
    return mItemHandler;
  }

  public abstract void setTip(@Nullable ObservableField<Result> tip);

  public ObservableField<Result> getTip() {
    return mTip;
  }

  @NonNull
  public static ItemSearchFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null, in which case attachToRoot has no parent to attach to.
    return ViewDataBinding.<ItemSearchFaqBinding>inflateInternal(inflater, R.layout.item_search_faq, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so the caller must add the root to a hierarchy itself.
    return ViewDataBinding.<ItemSearchFaqBinding>inflateInternal(inflater, R.layout.item_search_faq, null, false, component);
  }

  public static ItemSearchFaqBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchFaqBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an item_search_faq layout.
    return (ItemSearchFaqBinding)bind(component, view, R.layout.item_search_faq);
  }
}
