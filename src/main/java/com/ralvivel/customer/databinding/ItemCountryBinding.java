/*
 * Declares the data-binding contract for the country item layout: a flag ImageView plus two
 * bindable variables, country and isHint. The setters are abstract and implemented by the
 * generated subclass, which turns them into a rebind. Every inflate and bind overload ends in
 * ViewDataBinding with the item_country layout id, using the default binding component unless one
 * is passed explicitly.
 */
package com.ralvivel.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvivel.customer.R;

public abstract class ItemCountryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView countryFlag;

  /**
   * Holds the last value given to setCountry, and getCountry returns it unchanged; it stays null
   * until set.
   */
  @Bindable
  protected String mCountry;

  /**
   * A nullable Boolean, so null is a possible state distinct from false; how it is displayed is
   * decided in the subclass's executeBindings.
   */
  @Bindable
  protected Boolean mIsHint;

  protected ItemCountryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView countryFlag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countryFlag = countryFlag;
  }

  /**
   * Implementations store the value and schedule a rebind rather than updating views immediately.
   */
  public abstract void setCountry(@Nullable String country);

  @Nullable
  public String getCountry() {
    return mCountry;
  }

  public abstract void setIsHint(@Nullable Boolean isHint);

  @Nullable
  public Boolean getIsHint() {
    return mIsHint;
  }

  /**
   * Uses the process-wide default component, so custom binding adapters come from whatever
   * DataBindingUtil has registered.
   */
  @NonNull
  public static ItemCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCountryBinding>inflateInternal(inflater, R.layout.item_country, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCountryBinding>inflateInternal(inflater, R.layout.item_country, null, false, component);
  }

  public static ItemCountryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCountryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the framework mapping item_country to an ItemCountryBinding subclass;
    // component may be null.
    return (ItemCountryBinding)bind(component, view, R.layout.item_country);
  }
}
