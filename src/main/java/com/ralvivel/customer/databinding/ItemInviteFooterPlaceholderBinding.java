/*
 * Provides typed entry points that inflate the item_invite_footer_placeholder layout, or attach to
 * an existing view of it, as a data-binding object. The overloads without a component fetch
 * DataBindingUtil's default component and forward to the component-taking versions. Those versions
 * pass the layout id to ViewDataBinding's inflateInternal or bind helpers, which pick the concrete
 * binding, such as ItemInviteFooterPlaceholderBindingImpl. This abstract type only fixes the
 * return type.
 */
package com.ralvivel.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvivel.customer.R;

public abstract class ItemInviteFooterPlaceholderBinding extends ViewDataBinding {

  @NonNull
  public static ItemInviteFooterPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInviteFooterPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null, in which case attachToRoot has no parent to attach to.
    return ViewDataBinding.<ItemInviteFooterPlaceholderBinding>inflateInternal(inflater, R.layout.item_invite_footer_placeholder, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInviteFooterPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInviteFooterPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller has to add the root view to a
    // hierarchy itself.
    return ViewDataBinding.<ItemInviteFooterPlaceholderBinding>inflateInternal(inflater, R.layout.item_invite_footer_placeholder, null, false, component);
  }

  public static ItemInviteFooterPlaceholderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemInviteFooterPlaceholderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view was inflated from this layout; the layout id tells bind which binding
    // to build for it.
    return (ItemInviteFooterPlaceholderBinding)bind(component, view, R.layout.item_invite_footer_placeholder);
  }

  protected ItemInviteFooterPlaceholderBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
