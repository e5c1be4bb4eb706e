/*
 * Declares the abstract binding type for the item_survey_multiple layout, holding its single
 * CheckedTextView and offering static factories. The inflate overloads go through
 * ViewDataBinding.inflateInternal with R.layout.item_survey_multiple, and bind returns the binding
 * for an existing view of that layout. The overloads without a component argument pass
 * DataBindingUtil's default component.
 */
package com.ralvivel.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvivel.customer.R;

public abstract class ItemSurveyMultipleBinding extends ViewDataBinding {
  @NonNull
  public final CheckedTextView text1;

  protected ItemSurveyMultipleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckedTextView text1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text1 = text1;
  }

  @NonNull
  public static ItemSurveyMultipleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSurveyMultipleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null, its layout params are applied to the inflated view even if
    // attachToRoot is false.
    return ViewDataBinding.<ItemSurveyMultipleBinding>inflateInternal(inflater, R.layout.item_survey_multiple, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSurveyMultipleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSurveyMultipleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSurveyMultipleBinding>inflateInternal(inflater, R.layout.item_survey_multiple, null, false, component);
  }

  public static ItemSurveyMultipleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSurveyMultipleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSurveyMultipleBinding)bind(component, view, R.layout.item_survey_multiple);
  }
}
