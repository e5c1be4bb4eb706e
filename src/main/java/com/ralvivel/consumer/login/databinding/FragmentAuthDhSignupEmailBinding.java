/*
 * Declares the view fields and static factories for the email-entry signup layout; a subclass
 * implements setUiModel and the actual binding. The inflate overloads inflate
 * fragment_auth_dh_signup_email through ViewDataBinding.inflateInternal, and bind wraps a view
 * already inflated from that layout. The forms without a component fill in DataBindingUtil's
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
import com.ralvivel.consumer.views.button.PrimaryButton;
import com.ralvivel.customer.auth.DhFlow;

public abstract class FragmentAuthDhSignupEmailBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final PrimaryButton genericNext;

  @NonNull
  public final CircularProgressIndicator loader;

  @NonNull
  public final TextView signupEmailInsertTitle;

  @NonNull
  public final TextInputEditText teEmail;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvContactUs;

  /**
   * Holds the model last given to setUiModel; getUiModel returns it and is null before any set.
   */
  @Bindable
  protected DhFlow.UiModel mUiModel;

  /**
   * _localFieldCount is the number of observables the subclass may register; the view references
   * are fixed here and never reassigned.
   */
  protected FragmentAuthDhSignupEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, PrimaryButton genericNext, CircularProgressIndicator loader,
      TextView signupEmailInsertTitle, TextInputEditText teEmail, MaterialToolbar toolbar,
      TextView tvContactUs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.genericNext = genericNext;
    this.loader = loader;
    this.signupEmailInsertTitle = signupEmailInsertTitle;
    this.teEmail = teEmail;
    this.toolbar = toolbar;
    this.tvContactUs = tvContactUs;
  }

  public abstract void setUiModel(@Nullable DhFlow.UiModel uiModel);

  @Nullable
  public DhFlow.UiModel getUiModel() {
    return mUiModel;
  }

  @NonNull
  public static FragmentAuthDhSignupEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAuthDhSignupEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAuthDhSignupEmailBinding>inflateInternal(inflater, R.layout.fragment_auth_dh_signup_email, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAuthDhSignupEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAuthDhSignupEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and does not attach, so the root view gets no layout parameters from a
    // container.
    return ViewDataBinding.<FragmentAuthDhSignupEmailBinding>inflateInternal(inflater, R.layout.fragment_auth_dh_signup_email, null, false, component);
  }

  public static FragmentAuthDhSignupEmailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAuthDhSignupEmailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of this layout, since the binding is created for this
    // layout id.
    return (FragmentAuthDhSignupEmailBinding)bind(component, view, R.layout.fragment_auth_dh_signup_email);
  }
}
