/*
 * Declares the typed view fields and the two bindable variables, UiModel and Handler, for the
 * fragment_auth_dh_signup_choose_pin layout. The variable setters are abstract, and the getters
 * read protected fields directly, so they return whatever a subclass's setter stored there, or
 * null before that. Every inflate and bind overload resolves to ViewDataBinding's inflateInternal
 * or bind with this layout's ID. The non-deprecated overloads fill in
 * DataBindingUtil.getDefaultComponent() as the component.
 */
package com.ralvivel.consumer.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.ralvivel.consumer.login.R;
import com.ralvivel.consumer.login.presentation.dh.createpin.DhSignupChoosePinFragment;
import com.ralvivel.consumer.views.button.PinButton;
import com.ralvivel.consumer.views.iconbutton.PinIconButton;
import com.ralvivel.customer.auth.DhFlow;

public abstract class FragmentAuthDhSignupChoosePinBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton btnDelete;

  @NonNull
  public final PinIconButton btnHelp;

  @NonNull
  public final FrameLayout deleteContainer;

  @NonNull
  public final LinearLayout dots;

  @NonNull
  public final LinearLayout dotsLayout;

  @NonNull
  public final AppCompatImageButton fingerPrint;

  @NonNull
  public final FrameLayout fingerPrintContainer;

  @NonNull
  public final MaterialButton key0Button;

  @NonNull
  public final FrameLayout key0ButtonContainer;

  @NonNull
  public final MaterialButton key1Button;

  @NonNull
  public final FrameLayout key1ButtonContainer;

  @NonNull
  public final MaterialButton key2Button;

  @NonNull
  public final FrameLayout key2ButtonContainer;

  @NonNull
  public final MaterialButton key3Button;

  @NonNull
  public final FrameLayout key3ButtonContainer;

  @NonNull
  public final MaterialButton key4Button;

  @NonNull
  public final FrameLayout key4ButtonContainer;

  @NonNull
  public final MaterialButton key5Button;

  @NonNull
  public final FrameLayout key5ButtonContainer;

  @NonNull
  public final MaterialButton key6Button;

  @NonNull
  public final FrameLayout key6ButtonContainer;

  @NonNull
  public final MaterialButton key7Button;

  @NonNull
  public final FrameLayout key7ButtonContainer;

  @NonNull
  public final MaterialButton key8Button;

  @NonNull
  public final FrameLayout key8ButtonContainer;

  @NonNull
  public final MaterialButton key9Button;

  @NonNull
  public final FrameLayout key9ButtonContainer;

  @NonNull
  public final CircularProgressIndicator loader;

  @NonNull
  public final ConstraintLayout numPadContainer;

  /**
   * The five pin views are separate fields rather than an array, so code that picks one by
   * position must map the index to the matching field itself.
   */
  @NonNull
  public final View pin0;

  @NonNull
  public final View pin1;

  @NonNull
  public final View pin2;

  @NonNull
  public final View pin3;

  @NonNull
  public final View pin4;

  @NonNull
  public final TextView signupChoosePinTitle;

  @NonNull
  public final PinButton signupChoosePinWhatIsPin;

  @NonNull
  public final ConstraintLayout topBar;

  /**
   * Null until a setter stores a model; getUiModel returns it unchanged, so callers must handle
   * null.
   */
  @Bindable
  protected DhFlow.UiModel mUiModel;

  /**
   * Like mUiModel, this stays null until setHandler is implemented and called, and getHandler
   * returns it without a default.
   */
  @Bindable
  protected DhSignupChoosePinFragment.Handler mHandler;

  protected FragmentAuthDhSignupChoosePinBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageButton btnDelete, PinIconButton btnHelp,
      FrameLayout deleteContainer, LinearLayout dots, LinearLayout dotsLayout,
      AppCompatImageButton fingerPrint, FrameLayout fingerPrintContainer, MaterialButton key0Button,
      FrameLayout key0ButtonContainer, MaterialButton key1Button, FrameLayout key1ButtonContainer,
      MaterialButton key2Button, FrameLayout key2ButtonContainer, MaterialButton key3Button,
      FrameLayout key3ButtonContainer, MaterialButton key4Button, FrameLayout key4ButtonContainer,
      MaterialButton key5Button, FrameLayout key5ButtonContainer, MaterialButton key6Button,
      FrameLayout key6ButtonContainer, MaterialButton key7Button, FrameLayout key7ButtonContainer,
      MaterialButton key8Button, FrameLayout key8ButtonContainer, MaterialButton key9Button,
      FrameLayout key9ButtonContainer, CircularProgressIndicator loader,
      ConstraintLayout numPadContainer, View pin0, View pin1, View pin2, View pin3, View pin4,
      TextView signupChoosePinTitle, PinButton signupChoosePinWhatIsPin,
      ConstraintLayout topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.btnHelp = btnHelp;
    this.deleteContainer = deleteContainer;
    this.dots = dots;
    this.dotsLayout = dotsLayout;
    this.fingerPrint = fingerPrint;
    this.fingerPrintContainer = fingerPrintContainer;
    this.key0Button = key0Button;
    this.key0ButtonContainer = key0ButtonContainer;
    this.key1Button = key1Button;
    this.key1ButtonContainer = key1ButtonContainer;
    this.key2Button = key2Button;
    this.key2ButtonContainer = key2ButtonContainer;
    this.key3Button = key3Button;
    this.key3ButtonContainer = key3ButtonContainer;
    this.key4Button = key4Button;
    this.key4ButtonContainer = key4ButtonContainer;
    this.key5Button = key5Button;
    this.key5ButtonContainer = key5ButtonContainer;
    this.key6Button = key6Button;
    this.key6ButtonContainer = key6ButtonContainer;
    this.key7Button = key7Button;
    this.key7ButtonContainer = key7ButtonContainer;
    this.key8Button = key8Button;
    this.key8ButtonContainer = key8ButtonContainer;
    this.key9Button = key9Button;
    this.key9ButtonContainer = key9ButtonContainer;
    this.loader = loader;
    this.numPadContainer = numPadContainer;
    this.pin0 = pin0;
    this.pin1 = pin1;
    this.pin2 = pin2;
    this.pin3 = pin3;
    this.pin4 = pin4;
    this.signupChoosePinTitle = signupChoosePinTitle;
    this.signupChoosePinWhatIsPin = signupChoosePinWhatIsPin;
    this.topBar = topBar;
  }

  /**
   * Accepts null, so a subclass's implementation must handle a cleared model.
   */
  public abstract void setUiModel(@Nullable DhFlow.UiModel uiModel);

  @Nullable
  public DhFlow.UiModel getUiModel() {
    return mUiModel;
  }

  public abstract void setHandler(@Nullable DhSignupChoosePinFragment.Handler handler);

  @Nullable
  public DhSignupChoosePinFragment.Handler getHandler() {
    return mHandler;
  }

  @NonNull
  public static FragmentAuthDhSignupChoosePinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component so callers need not pass one; root and attachToRoot
    // go through unchanged to the overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAuthDhSignupChoosePinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout into root, honouring attachToRoot, and returns the
    // binding typed as this class. Passing a component other than the default changes which
    // binding adapters apply.
    return ViewDataBinding.<FragmentAuthDhSignupChoosePinBinding>inflateInternal(inflater, R.layout.fragment_auth_dh_signup_choose_pin, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAuthDhSignupChoosePinBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the deprecated component overload with the default component rather than
    // calling inflateInternal directly, so the no-parent path stays in one place.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAuthDhSignupChoosePinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false, so the result is never attached and has no parent-derived
    // layout params.
    return ViewDataBinding.<FragmentAuthDhSignupChoosePinBinding>inflateInternal(inflater, R.layout.fragment_auth_dh_signup_choose_pin, null, false, component);
  }

  @NonNull
  public static FragmentAuthDhSignupChoosePinBinding bind(@NonNull View view) {
    // Binds a view tree that already exists, for example one inflated elsewhere from this layout,
    // using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAuthDhSignupChoosePinBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding's bind looks up the binding for this layout ID and the given root; the cast
    // assumes the view came from fragment_auth_dh_signup_choose_pin.
    return (FragmentAuthDhSignupChoosePinBinding)bind(component, view, R.layout.fragment_auth_dh_signup_choose_pin);
  }
}
