/*
 * Holds typed references to the views of the activity_check_pin layout, whose root is a
 * LinearLayout. Among them are five pin and underPin view pairs and a ten-digit keypad of
 * MaterialButtons, each inside its own FrameLayout. Instances come only from bind, reached
 * directly or through the two inflate methods, so every public field is set once and is never
 * null. bind looks each ID up in a fixed order and stops at the first one missing, reporting it by
 * resource name in a NullPointerException. The layout's element types must stay in step with the
 * field types here, because a view of a different class fails at the typed assignment in bind.
 */
package com.ralvivel.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.ralvivel.consumer.views.StatusMessage;
import com.ralvivel.consumer.views.button.PinButton;
import com.ralvivel.consumer.views.button.PrimaryButton;
import com.ralvivel.consumer.views.iconbutton.PinIconButton;
import com.ralvivel.customer.R;

public final class ActivityCheckPinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as Space, unlike topInset, which is a plain View; a layout element of another class
   * under this ID makes bind throw ClassCastException.
   */
  @NonNull
  public final Space bottomInset;

  /**
   * btnBack and btnHelp share the PinIconButton type, while btnDelete and fingerPrint are
   * AppCompatImageButton, so code that treats these views alike must handle both types.
   */
  @NonNull
  public final PinIconButton btnBack;

  @NonNull
  public final AppCompatImageButton btnDelete;

  @NonNull
  public final PinIconButton btnHelp;

  @NonNull
  public final TextView checkpinActivityTitle;

  /**
   * A PinButton, a different class from the PrimaryButton held for
   * checkpin_hotp_paybanner_button_title just below.
   */
  @NonNull
  public final PinButton checkpinForgotPin;

  @NonNull
  public final PrimaryButton checkpinHotpPaybannerButtonTitle;

  @NonNull
  public final TextView checkpinHotpPaybannerMessage;

  @NonNull
  public final TextView checkpinHotpPaybannerTitle;

  @NonNull
  public final FrameLayout deleteContainer;

  /**
   * Two distinct LinearLayout references, found under the IDs dots and dots_indicator; bind fills
   * each independently.
   */
  @NonNull
  public final LinearLayout dots;

  @NonNull
  public final LinearLayout dotsIndicator;

  @NonNull
  public final AppCompatImageButton fingerPrint;

  @NonNull
  public final FrameLayout fingerPrintContainer;

  @NonNull
  public final LinearLayout forgotContainer;

  /**
   * The ten keypad digits follow one pattern: keyNButton is a MaterialButton and
   * keyNButtonContainer is its FrameLayout, for N from 0 to 9. Adding or renaming a key means
   * editing the field, constructor parameter, assignment, lookup and constructor argument
   * together.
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

  /**
   * numPadContainer and payOfflineBox are both ConstraintLayouts, the same type as topBar.
   */
  @NonNull
  public final ConstraintLayout numPadContainer;

  @NonNull
  public final ConstraintLayout payOfflineBox;

  /**
   * pin1 to pin5 and underPin1 to underPin5 are typed as plain View, so any view class in the
   * layout satisfies them, and only View methods are available without a cast.
   */
  @NonNull
  public final View pin1;

  @NonNull
  public final View pin2;

  @NonNull
  public final View pin3;

  @NonNull
  public final View pin4;

  @NonNull
  public final View pin5;

  /**
   * Held as the Material CircularProgressIndicator type, so callers can use that class's API
   * without casting.
   */
  @NonNull
  public final CircularProgressIndicator progressCircular;

  @NonNull
  public final TextView retry;

  /**
   * StatusMessage, like PinButton, PinIconButton and PrimaryButton, comes from the views package
   * imported above rather than from the platform or Material libraries.
   */
  @NonNull
  public final StatusMessage statusMessageTextView;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final View topInset;

  @NonNull
  public final View underPin1;

  @NonNull
  public final View underPin2;

  @NonNull
  public final View underPin3;

  @NonNull
  public final View underPin4;

  @NonNull
  public final View underPin5;

  /**
   * Private, so only bind can build an instance, and only after every lookup has succeeded. The
   * parameter order must match the argument list in bind's return statement exactly, because many
   * adjacent parameters share a type and a swap would still compile.
   */
  private ActivityCheckPinBinding(@NonNull LinearLayout rootView, @NonNull Space bottomInset,
      @NonNull PinIconButton btnBack, @NonNull AppCompatImageButton btnDelete,
      @NonNull PinIconButton btnHelp, @NonNull TextView checkpinActivityTitle,
      @NonNull PinButton checkpinForgotPin,
      @NonNull PrimaryButton checkpinHotpPaybannerButtonTitle,
      @NonNull TextView checkpinHotpPaybannerMessage,
      @NonNull TextView checkpinHotpPaybannerTitle, @NonNull FrameLayout deleteContainer,
      @NonNull LinearLayout dots, @NonNull LinearLayout dotsIndicator,
      @NonNull AppCompatImageButton fingerPrint, @NonNull FrameLayout fingerPrintContainer,
      @NonNull LinearLayout forgotContainer, @NonNull MaterialButton key0Button,
      @NonNull FrameLayout key0ButtonContainer, @NonNull MaterialButton key1Button,
      @NonNull FrameLayout key1ButtonContainer, @NonNull MaterialButton key2Button,
      @NonNull FrameLayout key2ButtonContainer, @NonNull MaterialButton key3Button,
      @NonNull FrameLayout key3ButtonContainer, @NonNull MaterialButton key4Button,
      @NonNull FrameLayout key4ButtonContainer, @NonNull MaterialButton key5Button,
      @NonNull FrameLayout key5ButtonContainer, @NonNull MaterialButton key6Button,
      @NonNull FrameLayout key6ButtonContainer, @NonNull MaterialButton key7Button,
      @NonNull FrameLayout key7ButtonContainer, @NonNull MaterialButton key8Button,
      @NonNull FrameLayout key8ButtonContainer, @NonNull MaterialButton key9Button,
      @NonNull FrameLayout key9ButtonContainer, @NonNull ConstraintLayout numPadContainer,
      @NonNull ConstraintLayout payOfflineBox, @NonNull View pin1, @NonNull View pin2,
      @NonNull View pin3, @NonNull View pin4, @NonNull View pin5,
      @NonNull CircularProgressIndicator progressCircular, @NonNull TextView retry,
      @NonNull StatusMessage statusMessageTextView, @NonNull ConstraintLayout topBar,
      @NonNull View topInset, @NonNull View underPin1, @NonNull View underPin2,
      @NonNull View underPin3, @NonNull View underPin4, @NonNull View underPin5) {
    this.rootView = rootView;
    this.bottomInset = bottomInset;
    this.btnBack = btnBack;
    this.btnDelete = btnDelete;
    this.btnHelp = btnHelp;
    this.checkpinActivityTitle = checkpinActivityTitle;
    this.checkpinForgotPin = checkpinForgotPin;
    this.checkpinHotpPaybannerButtonTitle = checkpinHotpPaybannerButtonTitle;
    this.checkpinHotpPaybannerMessage = checkpinHotpPaybannerMessage;
    this.checkpinHotpPaybannerTitle = checkpinHotpPaybannerTitle;
    this.deleteContainer = deleteContainer;
    this.dots = dots;
    this.dotsIndicator = dotsIndicator;
    this.fingerPrint = fingerPrint;
    this.fingerPrintContainer = fingerPrintContainer;
    this.forgotContainer = forgotContainer;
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
    this.numPadContainer = numPadContainer;
    this.payOfflineBox = payOfflineBox;
    this.pin1 = pin1;
    this.pin2 = pin2;
    this.pin3 = pin3;
    this.pin4 = pin4;
    this.pin5 = pin5;
    this.progressCircular = progressCircular;
    this.retry = retry;
    this.statusMessageTextView = statusMessageTextView;
    this.topBar = topBar;
    this.topInset = topInset;
    this.underPin1 = underPin1;
    this.underPin2 = underPin2;
    this.underPin3 = underPin3;
    this.underPin4 = underPin4;
    this.underPin5 = underPin5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckPinBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent, and attachToParent false
    // keeps the null parent from ever being touched.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A non-null parent only supplies layout params, and the
    // manual addView below does the attaching, so the inflated root rather than the parent reaches
    // bind.
    View root = inflater.inflate(R.layout.activity_check_pin, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckPinBinding bind(@NonNull View rootView) {
    // id holds the view ID being looked up, so the error below can name the missing one.
    int id;
    // Labeled block: each break skips the final return and lands on the error path, with id still
    // naming the view that failed.
    missingId: {
      // Lookups run in field declaration order, so when several views are missing only the first
      // is reported. For example, with pin3 and retry both absent, the block breaks at pin3 and
      // the message names pin3.
      id = R.id.bottom_inset;
      // findChildViewById returns the generic type inferred from this local, so a layout view of
      // another class throws ClassCastException at this assignment rather than yielding null.
      Space bottomInset = ViewBindings.findChildViewById(rootView, id);
      if (bottomInset == null) {
        break missingId;
      }

      id = R.id.btn_back;
      PinIconButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      AppCompatImageButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_help;
      PinIconButton btnHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnHelp == null) {
        break missingId;
      }

      id = R.id.checkpin_activity_title;
      TextView checkpinActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (checkpinActivityTitle == null) {
        break missingId;
      }

      id = R.id.checkpin_forgot_pin;
      PinButton checkpinForgotPin = ViewBindings.findChildViewById(rootView, id);
      if (checkpinForgotPin == null) {
        break missingId;
      }

      id = R.id.checkpin_hotp_paybanner_button_title;
      PrimaryButton checkpinHotpPaybannerButtonTitle = ViewBindings.findChildViewById(rootView, id);
      if (checkpinHotpPaybannerButtonTitle == null) {
        break missingId;
      }

      id = R.id.checkpin_hotp_paybanner_message;
      TextView checkpinHotpPaybannerMessage = ViewBindings.findChildViewById(rootView, id);
      if (checkpinHotpPaybannerMessage == null) {
        break missingId;
      }

      id = R.id.checkpin_hotp_paybanner_title;
      TextView checkpinHotpPaybannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (checkpinHotpPaybannerTitle == null) {
        break missingId;
      }

      id = R.id.deleteContainer;
      FrameLayout deleteContainer = ViewBindings.findChildViewById(rootView, id);
      if (deleteContainer == null) {
        break missingId;
      }

      id = R.id.dots;
      LinearLayout dots = ViewBindings.findChildViewById(rootView, id);
      if (dots == null) {
        break missingId;
      }

      id = R.id.dots_indicator;
      LinearLayout dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.fingerPrint;
      AppCompatImageButton fingerPrint = ViewBindings.findChildViewById(rootView, id);
      if (fingerPrint == null) {
        break missingId;
      }

      id = R.id.fingerPrintContainer;
      FrameLayout fingerPrintContainer = ViewBindings.findChildViewById(rootView, id);
      if (fingerPrintContainer == null) {
        break missingId;
      }

      id = R.id.forgot_container;
      LinearLayout forgotContainer = ViewBindings.findChildViewById(rootView, id);
      if (forgotContainer == null) {
        break missingId;
      }

      // Digit keys are checked in the order key0Button, key0ButtonContainer, key1Button and so on,
      // so a missing container is reported only if its button was found.
      id = R.id.key0Button;
      MaterialButton key0Button = ViewBindings.findChildViewById(rootView, id);
      if (key0Button == null) {
        break missingId;
      }

      id = R.id.key0ButtonContainer;
      FrameLayout key0ButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (key0ButtonContainer == null) {
        break missingId;
      }

      id = R.id.key1Button;
      MaterialButton key1Button = ViewBindings.findChildViewById(rootView, id);
      if (key1Button == null) {
        break missingId;
      }

      id = R.id.key1ButtonContainer;
      FrameLayout key1ButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (key1ButtonContainer == null) {
        break missingId;
      }

      id = R.id.key2Button;
      MaterialButton key2Button = ViewBindings.findChildViewById(rootView, id);
      if (key2Button == null) {
        break missingId;
      }

      id = R.id.key2ButtonContainer;
      FrameLayout key2ButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (key2ButtonContainer == null) {
        break missingId;
      }

      id = R.id.key3Button;
      MaterialButton key3Button = ViewBindings.findChildViewById(rootView, id);
      if (key3Button == null) {
        break missingId;
      }

      id = R.id.key3ButtonContainer;
      FrameLayout key3ButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (key3ButtonContainer == null) {
        break missingId;
      }

      id = R.id.key4Button;
      MaterialButton key4Button = ViewBindings.findChildViewById(rootView, id);
      if (key4Button == null) {
        break missingId;
      }

      id = R.id.key4ButtonContainer;
      FrameLayout key4ButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (key4ButtonContainer == null) {
        break missingId;
      }

      id = R.id.key5Button;
      MaterialButton key5Button = ViewBindings.findChildViewById(rootView, id);
      if (key5Button == null) {
        break missingId;
      }

      id = R.id.key5ButtonContainer;
      FrameLayout key5ButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (key5ButtonContainer == null) {
        break missingId;
      }

      id = R.id.key6Button;
      MaterialButton key6Button = ViewBindings.findChildViewById(rootView, id);
      if (key6Button == null) {
        break missingId;
      }

      id = R.id.key6ButtonContainer;
      FrameLayout key6ButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (key6ButtonContainer == null) {
        break missingId;
      }

      id = R.id.key7Button;
      MaterialButton key7Button = ViewBindings.findChildViewById(rootView, id);
      if (key7Button == null) {
        break missingId;
      }

      id = R.id.key7ButtonContainer;
      FrameLayout key7ButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (key7ButtonContainer == null) {
        break missingId;
      }

      id = R.id.key8Button;
      MaterialButton key8Button = ViewBindings.findChildViewById(rootView, id);
      if (key8Button == null) {
        break missingId;
      }

      id = R.id.key8ButtonContainer;
      FrameLayout key8ButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (key8ButtonContainer == null) {
        break missingId;
      }

      id = R.id.key9Button;
      MaterialButton key9Button = ViewBindings.findChildViewById(rootView, id);
      if (key9Button == null) {
        break missingId;
      }

      id = R.id.key9ButtonContainer;
      FrameLayout key9ButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (key9ButtonContainer == null) {
        break missingId;
      }

      id = R.id.numPadContainer;
      ConstraintLayout numPadContainer = ViewBindings.findChildViewById(rootView, id);
      if (numPadContainer == null) {
        break missingId;
      }

      id = R.id.pay_offline_box;
      ConstraintLayout payOfflineBox = ViewBindings.findChildViewById(rootView, id);
      if (payOfflineBox == null) {
        break missingId;
      }

      // These View-typed lookups cannot fail on type, only on absence.
      id = R.id.pin1;
      View pin1 = ViewBindings.findChildViewById(rootView, id);
      if (pin1 == null) {
        break missingId;
      }

      id = R.id.pin2;
      View pin2 = ViewBindings.findChildViewById(rootView, id);
      if (pin2 == null) {
        break missingId;
      }

      id = R.id.pin3;
      View pin3 = ViewBindings.findChildViewById(rootView, id);
      if (pin3 == null) {
        break missingId;
      }

      id = R.id.pin4;
      View pin4 = ViewBindings.findChildViewById(rootView, id);
      if (pin4 == null) {
        break missingId;
      }

      id = R.id.pin5;
      View pin5 = ViewBindings.findChildViewById(rootView, id);
      if (pin5 == null) {
        break missingId;
      }

      id = R.id.progress_circular;
      CircularProgressIndicator progressCircular = ViewBindings.findChildViewById(rootView, id);
      if (progressCircular == null) {
        break missingId;
      }

      id = R.id.retry;
      TextView retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      id = R.id.statusMessageTextView;
      StatusMessage statusMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusMessageTextView == null) {
        break missingId;
      }

      id = R.id.top_bar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.top_inset;
      View topInset = ViewBindings.findChildViewById(rootView, id);
      if (topInset == null) {
        break missingId;
      }

      id = R.id.underPin1;
      View underPin1 = ViewBindings.findChildViewById(rootView, id);
      if (underPin1 == null) {
        break missingId;
      }

      id = R.id.underPin2;
      View underPin2 = ViewBindings.findChildViewById(rootView, id);
      if (underPin2 == null) {
        break missingId;
      }

      id = R.id.underPin3;
      View underPin3 = ViewBindings.findChildViewById(rootView, id);
      if (underPin3 == null) {
        break missingId;
      }

      id = R.id.underPin4;
      View underPin4 = ViewBindings.findChildViewById(rootView, id);
      if (underPin4 == null) {
        break missingId;
      }

      id = R.id.underPin5;
      View underPin5 = ViewBindings.findChildViewById(rootView, id);
      if (underPin5 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all lookups. A root of another type
      // therefore passes every lookup and then throws ClassCastException instead of the
      // missing-view error.
      return new ActivityCheckPinBinding((LinearLayout) rootView, bottomInset, btnBack, btnDelete,
          btnHelp, checkpinActivityTitle, checkpinForgotPin, checkpinHotpPaybannerButtonTitle,
          checkpinHotpPaybannerMessage, checkpinHotpPaybannerTitle, deleteContainer, dots,
          dotsIndicator, fingerPrint, fingerPrintContainer, forgotContainer, key0Button,
          key0ButtonContainer, key1Button, key1ButtonContainer, key2Button, key2ButtonContainer,
          key3Button, key3ButtonContainer, key4Button, key4ButtonContainer, key5Button,
          key5ButtonContainer, key6Button, key6ButtonContainer, key7Button, key7ButtonContainer,
          key8Button, key8ButtonContainer, key9Button, key9ButtonContainer, numPadContainer,
          payOfflineBox, pin1, pin2, pin3, pin4, pin5, progressCircular, retry,
          statusMessageTextView, topBar, topInset, underPin1, underPin2, underPin3, underPin4,
          underPin5);
    }
    // getResourceName turns the numeric ID into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null keeps the @NonNull promise on bind for every
    // caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
