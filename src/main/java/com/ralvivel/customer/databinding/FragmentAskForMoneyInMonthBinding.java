/*
 * Declares the data-binding class for the fragment_ask_for_money_in_month layout. It keeps direct
 * references to the go-on button, the radio group, the subtitle, the receipt layout and the
 * toolbar. It also holds a bindable UiModel that a subclass applies through setUiModel. All public
 * inflate and bind entry points pass the default component from DataBindingUtil to deprecated
 * overloads. Those overloads hand the layout id to ViewDataBinding's internal inflate or bind.
 */
package com.ralvivel.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.ralvivel.consumer.views.button.PrimaryButton;
import com.ralvivel.customer.R;
import com.ralvivel.customer.receipts.specific.AskForMoneyInMonthFragment;

public abstract class FragmentAskForMoneyInMonthBinding extends ViewDataBinding {
  @NonNull
  public final PrimaryButton genericGoOn;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView receiptCreateSavingsSubtitle;

  @NonNull
  public final LinearLayout receiptLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Holds the last model passed to setUiModel; getUiModel returns it and may return null before a
   * model is set.
   */
  @Bindable
  protected AskForMoneyInMonthFragment.UiModel mUiModel;

  /**
   * _localFieldCount is passed on to ViewDataBinding and sets how many observable local fields the
   * superclass tracks for this layout.
   */
  protected FragmentAskForMoneyInMonthBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PrimaryButton genericGoOn, RadioGroup radioGroup,
      TextView receiptCreateSavingsSubtitle, LinearLayout receiptLayout,
      MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.genericGoOn = genericGoOn;
    this.radioGroup = radioGroup;
    this.receiptCreateSavingsSubtitle = receiptCreateSavingsSubtitle;
    this.receiptLayout = receiptLayout;
    this.toolbar = toolbar;
  }

  /**
   * Left abstract so the concrete binding can store the model and schedule the view updates that
   * depend on it. Passing null is allowed.
   */
  public abstract void setUiModel(@Nullable AskForMoneyInMonthFragment.UiModel uiModel);

  @Nullable
  public AskForMoneyInMonthFragment.UiModel getUiModel() {
    return mUiModel;
  }

  @NonNull
  public static FragmentAskForMoneyInMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component so callers need not supply one; the work is done by
    // the deprecated four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAskForMoneyInMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates by layout id and returns the binding for it, so the result is typed
    // as this class without an explicit cast.
    return ViewDataBinding.<FragmentAskForMoneyInMonthBinding>inflateInternal(inflater, R.layout.fragment_ask_for_money_in_month, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAskForMoneyInMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAskForMoneyInMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the parent-taking form, with a null root and attachToRoot false, so the returned
    // binding's root is not attached anywhere.
    return ViewDataBinding.<FragmentAskForMoneyInMonthBinding>inflateInternal(inflater, R.layout.fragment_ask_for_money_in_month, null, false, component);
  }

  @NonNull
  public static FragmentAskForMoneyInMonthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAskForMoneyInMonthBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The superclass bind works from the view and the layout id, and its general result is cast to
    // this binding type.
    return (FragmentAskForMoneyInMonthBinding)bind(component, view, R.layout.fragment_ask_for_money_in_month);
  }
}
