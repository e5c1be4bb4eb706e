/*
 * Declares the data-binding contract for fragment_auth_dh_login_check_pin. Its views include ten
 * numbered key buttons with containers, five pin views, dot layouts, a loader and a top bar. The
 * concrete subclass resolves every view reference and hands it to the constructor, so this class
 * only stores them and the single bindable DhFlow.UiModel. The inflate and bind overloads route
 * through ViewDataBinding with the default component unless one is passed. The library chooses the
 * concrete binding from the layout id.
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
import com.ralvivel.consumer.views.button.PinButton;
import com.ralvivel.consumer.views.iconbutton.PinIconButton;
import com.ralvivel.customer.auth.DhFlow;

public abstract class FragmentAuthDhLoginCheckPinBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton btnDelete;

  @NonNull
  public final PinIconButton btnHelp;

  @NonNull
  public final TextView checkpinActivityTitle;

  @NonNull
  public final PinButton checkpinForgotPin;

  @NonNull
  public final FrameLayout deleteContainer;

  @NonNull
  public final LinearLayout dots;

  @NonNull
  public final LinearLayout dotsLayout;

  /**
   * fingerPrint is an AppCompatImageButton like btnDelete, and each sits in its own FrameLayout
   * container field.
   */
  @NonNull
  public final AppCompatImageButton fingerPrint;

  @NonNull
  public final FrameLayout fingerPrintContainer;

  /**
   * Each digit key is a MaterialButton paired with a FrameLayout container, for digits 0 through
   * 9; key N's button and container are adjacent fields.
   */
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
   * pin0 to pin4 are typed only as View, so callers must cast before using any subclass API.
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
  public final TextView retryText;

  @NonNull
  public final ConstraintLayout topBar;

  /**
   * Stays null unless the subclass's setUiModel assigns it; getUiModel only reads it.
   */
  @Bindable
  protected DhFlow.UiModel mUiModel;

  /**
   * The long parameter list must keep the order the subclass passes views in. Swapping two views
   * of the same type, such as two FrameLayout containers, would still compile but store the wrong
   * view in a field.
   */
  protected FragmentAuthDhLoginCheckPinBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageButton btnDelete, PinIconButton btnHelp,
      TextView checkpinActivityTitle, PinButton checkpinForgotPin, FrameLayout deleteContainer,
      LinearLayout dots, LinearLayout dotsLayout, AppCompatImageButton fingerPrint,
      FrameLayout fingerPrintContainer, MaterialButton key0Button, FrameLayout key0ButtonContainer,
      MaterialButton key1Button, FrameLayout key1ButtonContainer, MaterialButton key2Button,
      FrameLayout key2ButtonContainer, MaterialButton key3Button, FrameLayout key3ButtonContainer,
      MaterialButton key4Button, FrameLayout key4ButtonContainer, MaterialButton key5Button,
      FrameLayout key5ButtonContainer, MaterialButton key6Button, FrameLayout key6ButtonContainer,
      MaterialButton key7Button, FrameLayout key7ButtonContainer, MaterialButton key8Button,
      FrameLayout key8ButtonContainer, MaterialButton key9Button, FrameLayout key9ButtonContainer,
      CircularProgressIndicator loader, ConstraintLayout numPadContainer, View pin0, View pin1,
      View pin2, View pin3, View pin4, TextView retryText, ConstraintLayout topBar) {
    // The component, root and local field count go to ViewDataBinding before any view is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.btnHelp = btnHelp;
    this.checkpinActivityTitle = checkpinActivityTitle;
    this.checkpinForgotPin = checkpinForgotPin;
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
    this.retryText = retryText;
    this.topBar = topBar;
  }

  /**
   * Abstract, so the concrete binding decides what setting the model does to the views.
   */
  public abstract void setUiModel(@Nullable DhFlow.UiModel uiModel);

  @Nullable
  public DhFlow.UiModel getUiModel() {
    return mUiModel;
  }

  @NonNull
  public static FragmentAuthDhLoginCheckPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil; the four-argument form is deprecated in
    // favour of this one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAuthDhLoginCheckPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a null root, attachToRoot has no effect and the view is returned unattached.
    return ViewDataBinding.<FragmentAuthDhLoginCheckPinBinding>inflateInternal(inflater, R.layout.fragment_auth_dh_login_check_pin, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAuthDhLoginCheckPinBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root keeps no container layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAuthDhLoginCheckPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAuthDhLoginCheckPinBinding>inflateInternal(inflater, R.layout.fragment_auth_dh_login_check_pin, null, false, component);
  }

  public static FragmentAuthDhLoginCheckPinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAuthDhLoginCheckPinBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the library pick the binding class; the cast narrows its ViewDataBinding
    // result to this type.
    return (FragmentAuthDhLoginCheckPinBinding)bind(component, view, R.layout.fragment_auth_dh_login_check_pin);
  }
}
