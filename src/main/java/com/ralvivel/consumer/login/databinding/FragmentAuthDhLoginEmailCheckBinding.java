/*
 * Declares the view fields and the two bindable variables, the model and the handler, for the
 * email-check login layout, and leaves setUiModel and setHandler to a concrete subclass. The
 * static inflate and bind methods create an instance from
 * R.layout.fragment_auth_dh_login_email_check, either by inflating the layout or by wrapping a
 * view that is already inflated. The overloads that are not deprecated pass DataBindingUtil's
 * default component.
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
import com.ralvivel.consumer.login.presentation.dh.checkemail.DhLoginEmailCheckFragment;
import com.ralvivel.consumer.views.button.PrimaryButton;
import com.ralvivel.consumer.views.button.SecondaryButton;
import com.ralvivel.customer.auth.DhFlow;

public abstract class FragmentAuthDhLoginEmailCheckBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final TextInputEditText codeEditText;

  @NonNull
  public final TextView confirmEmailLoginTextTitle;

  @NonNull
  public final TextView disclaimer;

  @NonNull
  public final CircularProgressIndicator loader;

  @NonNull
  public final TextView retryText;

  @NonNull
  public final SecondaryButton signupEmailNotReceived;

  @NonNull
  public final PrimaryButton signupEmailOpenApp;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvContactUs;

  /**
   * Read by getUiModel. Only the subclass's setUiModel writes it.
   */
  @Bindable
  protected DhFlow.UiModel mUiModel;

  @Bindable
  protected DhLoginEmailCheckFragment.Handler mHandler;

  /**
   * _localFieldCount goes to the base class. Each view is assigned exactly once here, as the
   * fields are final.
   */
  protected FragmentAuthDhLoginEmailCheckBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appbar, TextInputEditText codeEditText,
      TextView confirmEmailLoginTextTitle, TextView disclaimer, CircularProgressIndicator loader,
      TextView retryText, SecondaryButton signupEmailNotReceived, PrimaryButton signupEmailOpenApp,
      MaterialToolbar toolbar, TextView tvContactUs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.codeEditText = codeEditText;
    this.confirmEmailLoginTextTitle = confirmEmailLoginTextTitle;
    this.disclaimer = disclaimer;
    this.loader = loader;
    this.retryText = retryText;
    this.signupEmailNotReceived = signupEmailNotReceived;
    this.signupEmailOpenApp = signupEmailOpenApp;
    this.toolbar = toolbar;
    this.tvContactUs = tvContactUs;
  }

  public abstract void setUiModel(@Nullable DhFlow.UiModel uiModel);

  @Nullable
  public DhFlow.UiModel getUiModel() {
    return mUiModel;
  }

  public abstract void setHandler(@Nullable DhLoginEmailCheckFragment.Handler handler);

  @Nullable
  public DhLoginEmailCheckFragment.Handler getHandler() {
    return mHandler;
  }

  @NonNull
  public static FragmentAuthDhLoginEmailCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component in place of an explicit one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAuthDhLoginEmailCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to root or only sized against it.
    return ViewDataBinding.<FragmentAuthDhLoginEmailCheckBinding>inflateInternal(inflater, R.layout.fragment_auth_dh_login_email_check, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAuthDhLoginEmailCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAuthDhLoginEmailCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<FragmentAuthDhLoginEmailCheckBinding>inflateInternal(inflater, R.layout.fragment_auth_dh_login_email_check, null, false, component);
  }

  @NonNull
  public static FragmentAuthDhLoginEmailCheckBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAuthDhLoginEmailCheckBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Delegates to the base class with this layout's id and casts the result to this type.
    return (FragmentAuthDhLoginEmailCheckBinding)bind(component, view, R.layout.fragment_auth_dh_login_email_check);
  }
}
