/*
 * Holds typed references to the seventeen required views of the fragment_nfc_intro layout,
 * together with its ConstraintLayout root. Callers either use an inflate overload, which builds
 * the view tree and passes it on to bind, or call bind directly on a tree they already hold. bind
 * looks up each view by ID in a fixed order and calls the private constructor only after all
 * seventeen are found, so every instance is complete. All references are final and set once, so a
 * binding stays tied to the one tree it was built from.
 */
package com.ralvivel.consumer.signup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.ralvivel.consumer.signup.R;
import com.ralvivel.consumer.views.button.PrimaryButton;
import com.ralvivel.consumer.views.button.SecondaryButton;

public final class FragmentNfcIntroBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, whose return type narrows ViewBinding's View to
   * ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final ScrollView cardIdContainer;

  @NonNull
  public final TextView cardIdTitle;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ScrollView passportContainer;

  @NonNull
  public final ImageView phoneInstructionImage;

  @NonNull
  public final TextView signupNfcIntroPhoneInstructionDescription;

  @NonNull
  public final TextView signupNfcIntroTimeInstructionDescription;

  @NonNull
  public final TextView signupNfcPhoneInstructionTitle;

  @NonNull
  public final SecondaryButton signupNfcScannerManualButton;

  @NonNull
  public final TextView signupNfcScannerPassportDescription;

  @NonNull
  public final PrimaryButton signupNfcScannerStartButtonV2;

  @NonNull
  public final TextView signupNfcScannerTitle;

  @NonNull
  public final TextView signupNfcTimeInstructionTitle;

  @NonNull
  public final ImageView timeInstructionImage;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvContactUs;

  /**
   * Private, so the only way to get an instance is through bind, which calls it only after every
   * lookup succeeds; it stores the references and checks nothing itself.
   */
  private FragmentNfcIntroBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout buttonContainer, @NonNull ScrollView cardIdContainer,
      @NonNull TextView cardIdTitle, @NonNull ImageView image,
      @NonNull ScrollView passportContainer, @NonNull ImageView phoneInstructionImage,
      @NonNull TextView signupNfcIntroPhoneInstructionDescription,
      @NonNull TextView signupNfcIntroTimeInstructionDescription,
      @NonNull TextView signupNfcPhoneInstructionTitle,
      @NonNull SecondaryButton signupNfcScannerManualButton,
      @NonNull TextView signupNfcScannerPassportDescription,
      @NonNull PrimaryButton signupNfcScannerStartButtonV2,
      @NonNull TextView signupNfcScannerTitle, @NonNull TextView signupNfcTimeInstructionTitle,
      @NonNull ImageView timeInstructionImage, @NonNull MaterialToolbar toolbar,
      @NonNull TextView tvContactUs) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.cardIdContainer = cardIdContainer;
    this.cardIdTitle = cardIdTitle;
    this.image = image;
    this.passportContainer = passportContainer;
    this.phoneInstructionImage = phoneInstructionImage;
    this.signupNfcIntroPhoneInstructionDescription = signupNfcIntroPhoneInstructionDescription;
    this.signupNfcIntroTimeInstructionDescription = signupNfcIntroTimeInstructionDescription;
    this.signupNfcPhoneInstructionTitle = signupNfcPhoneInstructionTitle;
    this.signupNfcScannerManualButton = signupNfcScannerManualButton;
    this.signupNfcScannerPassportDescription = signupNfcScannerPassportDescription;
    this.signupNfcScannerStartButtonV2 = signupNfcScannerStartButtonV2;
    this.signupNfcScannerTitle = signupNfcScannerTitle;
    this.signupNfcTimeInstructionTitle = signupNfcTimeInstructionTitle;
    this.timeInstructionImage = timeInstructionImage;
    this.toolbar = toolbar;
    this.tvContactUs = tvContactUs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object each time: the root built by inflate or the view handed to bind.
    return rootView;
  }

  @NonNull
  public static FragmentNfcIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root's XML layout parameters have no parent to build them
    // and nothing is attached; the caller must place getRoot into a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNfcIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told false, even when attachToParent is true, so it returns the
    // layout's own root and not the parent; parent is still passed so the root's XML layout
    // parameters can be built, and attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_nfc_intro, parent, false);
    if (attachToParent) {
      // parent is marked @Nullable, but with attachToParent true a null parent throws
      // NullPointerException here, before bind runs any lookup.
      parent.addView(root);
    }
    // The root may already be attached at this point, and bind can still throw if a required view
    // is absent.
    return bind(root);
  }

  @NonNull
  public static FragmentNfcIntroBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out with its ID left in id.
    int id;
    // Lookups run in the order written, and a later one runs only if all earlier ones succeeded.
    // If both card_id_title and toolbar were absent, the exception would name card_id_title and
    // the toolbar check would never run.
    missingId: {
      id = R.id.button_container;
      // The generic result is converted to this variable's type; a view with this ID but of
      // another class throws ClassCastException here rather than taking the missing-view path.
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.card_id_container;
      ScrollView cardIdContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardIdContainer == null) {
        break missingId;
      }

      id = R.id.card_id_title;
      TextView cardIdTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardIdTitle == null) {
        break missingId;
      }

      // R.id.image is the same constant that FragmentNfcScannerBinding looks up, because both
      // import one R class; each lookup searches only under the rootView it is given, so the two
      // layouts do not interfere.
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.passport_container;
      ScrollView passportContainer = ViewBindings.findChildViewById(rootView, id);
      if (passportContainer == null) {
        break missingId;
      }

      id = R.id.phone_instruction_image;
      ImageView phoneInstructionImage = ViewBindings.findChildViewById(rootView, id);
      if (phoneInstructionImage == null) {
        break missingId;
      }

      id = R.id.signup_nfc_intro_phone_instruction_description;
      TextView signupNfcIntroPhoneInstructionDescription = ViewBindings.findChildViewById(rootView, id);
      if (signupNfcIntroPhoneInstructionDescription == null) {
        break missingId;
      }

      id = R.id.signup_nfc_intro_time_instruction_description;
      TextView signupNfcIntroTimeInstructionDescription = ViewBindings.findChildViewById(rootView, id);
      if (signupNfcIntroTimeInstructionDescription == null) {
        break missingId;
      }

      id = R.id.signup_nfc_phone_instruction_title;
      TextView signupNfcPhoneInstructionTitle = ViewBindings.findChildViewById(rootView, id);
      if (signupNfcPhoneInstructionTitle == null) {
        break missingId;
      }

      id = R.id.signup_nfc_scanner_manual_button;
      SecondaryButton signupNfcScannerManualButton = ViewBindings.findChildViewById(rootView, id);
      if (signupNfcScannerManualButton == null) {
        break missingId;
      }

      id = R.id.signup_nfc_scanner_passport_description;
      TextView signupNfcScannerPassportDescription = ViewBindings.findChildViewById(rootView, id);
      if (signupNfcScannerPassportDescription == null) {
        break missingId;
      }

      id = R.id.signup_nfc_scanner_start_button_v2;
      PrimaryButton signupNfcScannerStartButtonV2 = ViewBindings.findChildViewById(rootView, id);
      if (signupNfcScannerStartButtonV2 == null) {
        break missingId;
      }

      id = R.id.signup_nfc_scanner_title;
      TextView signupNfcScannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (signupNfcScannerTitle == null) {
        break missingId;
      }

      id = R.id.signup_nfc_time_instruction_title;
      TextView signupNfcTimeInstructionTitle = ViewBindings.findChildViewById(rootView, id);
      if (signupNfcTimeInstructionTitle == null) {
        break missingId;
      }

      id = R.id.time_instruction_image;
      ImageView timeInstructionImage = ViewBindings.findChildViewById(rootView, id);
      if (timeInstructionImage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvContactUs;
      TextView tvContactUs = ViewBindings.findChildViewById(rootView, id);
      if (tvContactUs == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a ConstraintLayout; any other class throws
      // ClassCastException here, even after all seventeen children were found.
      return new FragmentNfcIntroBinding((ConstraintLayout) rootView, buttonContainer,
          cardIdContainer, cardIdTitle, image, passportContainer, phoneInstructionImage,
          signupNfcIntroPhoneInstructionDescription, signupNfcIntroTimeInstructionDescription,
          signupNfcPhoneInstructionTitle, signupNfcScannerManualButton,
          signupNfcScannerPassportDescription, signupNfcScannerStartButtonV2,
          signupNfcScannerTitle, signupNfcTimeInstructionTitle, timeInstructionImage, toolbar,
          tvContactUs);
    }
    // Turns the int left in id back into its full resource name, of the form package:id/entry, so
    // the message names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is returned; a single absent view stops binding with an unchecked
    // exception that callers are not forced to catch.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
