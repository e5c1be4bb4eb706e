/*
 * Gives typed access to the fragment_nfc_help_dialog layout: a LinearLayout root with one button
 * and five text views. inflate creates the tree and passes it to bind. bind checks the ids in
 * order and builds the binding only if all six are present, otherwise it throws naming the first
 * one missing.
 */
package com.ralvivel.consumer.signup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvivel.consumer.signup.R;
import com.ralvivel.consumer.views.button.PrimaryButton;

public final class FragmentNfcHelpDialogBinding implements ViewBinding {
  /**
   * getRoot returns this as a LinearLayout, so bind needs the layout root to be a LinearLayout or
   * one of its subclasses.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PrimaryButton button;

  @NonNull
  public final TextView signupNfcTutorialDescription;

  @NonNull
  public final TextView signupNfcTutorialFirstTip;

  @NonNull
  public final TextView signupNfcTutorialSecondTip;

  @NonNull
  public final TextView signupNfcTutorialThirdTip;

  @NonNull
  public final TextView title;

  /**
   * Private; instances come only from bind, which has already checked that each view exists.
   */
  private FragmentNfcHelpDialogBinding(@NonNull LinearLayout rootView,
      @NonNull PrimaryButton button, @NonNull TextView signupNfcTutorialDescription,
      @NonNull TextView signupNfcTutorialFirstTip, @NonNull TextView signupNfcTutorialSecondTip,
      @NonNull TextView signupNfcTutorialThirdTip, @NonNull TextView title) {
    this.rootView = rootView;
    this.button = button;
    this.signupNfcTutorialDescription = signupNfcTutorialDescription;
    this.signupNfcTutorialFirstTip = signupNfcTutorialFirstTip;
    this.signupNfcTutorialSecondTip = signupNfcTutorialSecondTip;
    this.signupNfcTutorialThirdTip = signupNfcTutorialThirdTip;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNfcHelpDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null and nothing is attached, so the caller decides where the returned root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNfcHelpDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the lines below so that the inflater returns the LinearLayout root,
    // which bind expects.
    View root = inflater.inflate(R.layout.fragment_nfc_help_dialog, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNfcHelpDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // button is checked first, so if it is missing the message names button even when later ids
      // are also absent.
      id = R.id.button;
      PrimaryButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.signup_nfc_tutorial_description;
      TextView signupNfcTutorialDescription = ViewBindings.findChildViewById(rootView, id);
      if (signupNfcTutorialDescription == null) {
        break missingId;
      }

      id = R.id.signup_nfc_tutorial_first_tip;
      TextView signupNfcTutorialFirstTip = ViewBindings.findChildViewById(rootView, id);
      if (signupNfcTutorialFirstTip == null) {
        break missingId;
      }

      id = R.id.signup_nfc_tutorial_second_tip;
      TextView signupNfcTutorialSecondTip = ViewBindings.findChildViewById(rootView, id);
      if (signupNfcTutorialSecondTip == null) {
        break missingId;
      }

      id = R.id.signup_nfc_tutorial_third_tip;
      TextView signupNfcTutorialThirdTip = ViewBindings.findChildViewById(rootView, id);
      if (signupNfcTutorialThirdTip == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root class throws
      // ClassCastException after all six lookups pass.
      return new FragmentNfcHelpDialogBinding((LinearLayout) rootView, button,
          signupNfcTutorialDescription, signupNfcTutorialFirstTip, signupNfcTutorialSecondTip,
          signupNfcTutorialThirdTip, title);
    }
    // id still holds the lookup that failed, so a missing title yields a name of the form
    // package:id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
