/*
 * Declares the phone-check screen's binding: public final fields give direct access to the app
 * bar, code input and its layout, description, edit and resend buttons, loader, titles and
 * toolbar, while mUiModel holds the bound DhFlow.UiModel. Subclasses get the views already looked
 * up through the constructor and must supply setUiModel. Every static inflate and bind overload
 * ends in ViewDataBinding with the fragment_auth_dh_signup_phone_check layout and returns the
 * binding cast to this type.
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

public abstract class FragmentAuthDhSignupPhoneCheckBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final TextInputEditText codeEditText;

  @NonNull
  public final TextInputLayoutFixed codeTextInput;

  @NonNull
  public final TextView description;

  @NonNull
  public final SecondaryButton genericEdit;

  @NonNull
  public final CircularProgressIndicator loader;

  @NonNull
  public final TextView signupGenericHelpButtonTitleFormat;

  @NonNull
  public final SecondaryButton signupPhoneResend;

  @NonNull
  public final TextView signupPhoneVerifyTitle;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Returned as is by getUiModel; null until a subclass's setUiModel stores a model.
   */
  @Bindable
  protected DhFlow.UiModel mUiModel;

  /**
   * The views are stored in the order given, so a subclass must pass each one in the matching
   * parameter position.
   */
  protected FragmentAuthDhSignupPhoneCheckBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appbar, TextInputEditText codeEditText,
      TextInputLayoutFixed codeTextInput, TextView description, SecondaryButton genericEdit,
      CircularProgressIndicator loader, TextView signupGenericHelpButtonTitleFormat,
      SecondaryButton signupPhoneResend, TextView signupPhoneVerifyTitle, MaterialToolbar toolbar) {
    // _localFieldCount is the number of observable slots the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.codeEditText = codeEditText;
    this.codeTextInput = codeTextInput;
    this.description = description;
    this.genericEdit = genericEdit;
    this.loader = loader;
    this.signupGenericHelpButtonTitleFormat = signupGenericHelpButtonTitleFormat;
    this.signupPhoneResend = signupPhoneResend;
    this.signupPhoneVerifyTitle = signupPhoneVerifyTitle;
    this.toolbar = toolbar;
  }

  /**
   * Whether storing the model also triggers a rebind is left to each implementation.
   */
  public abstract void setUiModel(@Nullable DhFlow.UiModel uiModel);

  @Nullable
  public DhFlow.UiModel getUiModel() {
    return mUiModel;
  }

  @NonNull
  public static FragmentAuthDhSignupPhoneCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAuthDhSignupPhoneCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, attaching it to root only when attachToRoot is true,
    // and returns the binding created for it.
    return ViewDataBinding.<FragmentAuthDhSignupPhoneCheckBinding>inflateInternal(inflater, R.layout.fragment_auth_dh_signup_phone_check, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAuthDhSignupPhoneCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAuthDhSignupPhoneCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a view
    // hierarchy itself.
    return ViewDataBinding.<FragmentAuthDhSignupPhoneCheckBinding>inflateInternal(inflater, R.layout.fragment_auth_dh_signup_phone_check, null, false, component);
  }

  @NonNull
  public static FragmentAuthDhSignupPhoneCheckBinding bind(@NonNull View view) {
    // The view is expected to be the root inflated from this layout; the result is cast to this
    // binding type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAuthDhSignupPhoneCheckBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentAuthDhSignupPhoneCheckBinding)bind(component, view, R.layout.fragment_auth_dh_signup_phone_check);
  }
}
