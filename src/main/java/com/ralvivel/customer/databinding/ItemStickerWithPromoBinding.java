/*
 * Abstract data-binding base for the promo sticker layout. It carries one nullable CharSequence
 * variable, text, which the subclass's setText stores and binds. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.item_sticker_with_promo, and bind goes through the
 * registry's bind for an existing view. The overloads that take no component pass
 * DataBindingUtil's default one.
 */
package com.ralvivel.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvivel.customer.R;

/**
 * Base binding for item_sticker_with_promo: the sticker that shows the promo message and the
 * "text" variable, the promo code.
 */
public abstract class ItemStickerWithPromoBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setText. getText returns it unchanged, and it is null until setText
   * is called.
   */
  @Bindable
  protected CharSequence mText;

  protected ItemStickerWithPromoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setText(@Nullable CharSequence text);

  @Nullable
  public CharSequence getText() {
    return mText;
  }

  @NonNull
  public static ItemStickerWithPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStickerWithPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemStickerWithPromoBinding>inflateInternal(inflater, R.layout.item_sticker_with_promo, root, attachToRoot, component);
  }

  @NonNull
  public static ItemStickerWithPromoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment, through the component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStickerWithPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root comes back unattached and the caller must add it to a view
    // hierarchy.
    return ViewDataBinding.<ItemStickerWithPromoBinding>inflateInternal(inflater, R.layout.item_sticker_with_promo, null, false, component);
  }

  public static ItemStickerWithPromoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStickerWithPromoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_sticker_with_promo, since the registry
    // picks the binding class by that layout id.
    return (ItemStickerWithPromoBinding)bind(component, view, R.layout.item_sticker_with_promo);
  }
}
