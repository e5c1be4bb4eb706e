/*
 * Defines the abstract binding type for the item_sticker_without_promo layout, exposing only
 * static factories. Every overload funnels into ViewDataBinding.inflateInternal or the inherited
 * bind. The overloads without a component argument fill in DataBindingUtil's default component.
 * The data binding framework chooses the concrete implementation, not this class.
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

public abstract class ItemStickerWithoutPromoBinding extends ViewDataBinding {
  /**
   * _localFieldCount goes straight to ViewDataBinding as the number of observed fields; the
   * implementation passes 0.
   */
  protected ItemStickerWithoutPromoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemStickerWithoutPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStickerWithoutPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemStickerWithoutPromoBinding>inflateInternal(inflater, R.layout.item_sticker_without_promo, root, attachToRoot, component);
  }

  @NonNull
  public static ItemStickerWithoutPromoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStickerWithoutPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root gets no parent layout params
    // and is left detached for the caller to add.
    return ViewDataBinding.<ItemStickerWithoutPromoBinding>inflateInternal(inflater, R.layout.item_sticker_without_promo, null, false, component);
  }

  public static ItemStickerWithoutPromoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStickerWithoutPromoBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the framework which binding class to create for the view, and the cast
    // narrows the result to this type.
    return (ItemStickerWithoutPromoBinding)bind(component, view, R.layout.item_sticker_without_promo);
  }
}
