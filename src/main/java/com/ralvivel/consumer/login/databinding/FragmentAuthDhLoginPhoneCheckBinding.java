/*
 * Declares the view fields and the bindable model for the phone-code check layout, and leaves the
 * binding work to a subclass that implements setUiModel. The public final fields are set once in
 * the constructor and give callers typed access to views such as codeEditText and retryText. Every
 * static inflate and bind method ends up on the same layout resource; the overloads without a
 * component use DataBindingUtil's default one.
 */
package com.ralvivel.consumer.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.ralvivel.consumer.login.R;
import com.ralvivel.consumer.views.TextInputLayoutFixed;
import com.ralvivel.consumer.views.button.SecondaryButton;
import com.ralvivel.customer.auth.DhFlow;

public abstract class FragmentAuthDhLoginPhoneCheckBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final TextInputEditText codeEditText;

  @NonNull
  public final TextInputLayoutFixed codeTextInput;

  @NonNull
  public final TextView confirmPhoneLoginTextTitle;

  @NonNull
  public final TextView description;

  @NonNull
  public final CircularProgressIndicator loader;

  @NonNull
  public final TextView retryText;

  @NonNull
  public final SecondaryButton signupPhoneResend;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvContactUs;

  /**
   * Holds the last model passed to setUiModel; getUiModel returns it and the subclass reads it
   * when binding.
   */
  @Bindable
  protected DhFlow.UiModel mUiModel;

  /**
   * _localFieldCount is how many observables the subclass can watch; it is passed straight to
   * ViewDataBinding.
   */
  protected FragmentAuthDhLoginPhoneCheckBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appbar, TextInputEditText codeEditText,
      TextInputLayoutFixed codeTextInput, TextView confirmPhoneLoginTextTitle, TextView description,
      CircularProgressIndicator loader, TextView retryText, SecondaryButton signupPhoneResend,
      MaterialToolbar toolbar, TextView tvContactUs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.codeEditText = codeEditText;
    this.codeTextInput = codeTextInput;
    this.confirmPhoneLoginTextTitle = confirmPhoneLoginTextTitle;
    this.description = description;
    this.loader = loader;
    this.retryText = retryText;
    this.signupPhoneResend = signupPhoneResend;
    this.toolbar = toolbar;
    this.tvContactUs = tvContactUs;
  }

  /**
   * The implementation stores the model in mUiModel, marks it dirty and requests a rebind.
   */
  public abstract void setUiModel(@Nullable DhFlow.UiModel UiModel);

  @Nullable
  public DhFlow.UiModel getUiModel() {
    return mUiModel;
  }

  @NonNull
  public static FragmentAuthDhLoginPhoneCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAuthDhLoginPhoneCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, the root supplies only layout params and the
    // view is not added to it.
    return ViewDataBinding.<FragmentAuthDhLoginPhoneCheckBinding>inflateInternal(inflater, R.layout.fragment_auth_dh_login_phone_check, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAuthDhLoginPhoneCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAuthDhLoginPhoneCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated view is detached and gets no layout params from a
    // parent.
    return ViewDataBinding.<FragmentAuthDhLoginPhoneCheckBinding>inflateInternal(inflater, R.layout.fragment_auth_dh_login_phone_check, null, false, component);
  }

  @NonNull
  public static FragmentAuthDhLoginPhoneCheckBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAuthDhLoginPhoneCheckBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an already inflated view of this layout; the cast assumes the view came from
    // fragment_auth_dh_login_phone_check.
    return (FragmentAuthDhLoginPhoneCheckBinding)bind(component, view, R.layout.fragment_auth_dh_login_phone_check);
  }
}
