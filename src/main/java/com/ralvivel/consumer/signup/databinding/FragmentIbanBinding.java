/*
 * Binds the IBAN signup layout: a CoordinatorLayout root with an AppBarLayout and MaterialToolbar,
 * an input layout and a TextInputEditText, two buttons, a progress indicator, text views and a
 * MaterialCardView, each found by id. inflate creates the tree and hands it to bind. bind checks
 * the thirteen ids in field-name order and throws with the first one that is missing; the root is
 * cast only once all of them are found. No field aliases the root, so getRoot is the only way to
 * reach it.
 */
package com.ralvivel.consumer.signup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.ralvivel.consumer.signup.R;
import com.ralvivel.consumer.views.TextInputLayoutFixed;
import com.ralvivel.consumer.views.button.PrimaryButton;
import com.ralvivel.consumer.views.button.SecondaryButton;

public final class FragmentIbanBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final PrimaryButton genericNext;

  @NonNull
  public final SecondaryButton genericSkipForNow;

  /**
   * The input layout and its edit text are bound as separate fields, each found from the root by
   * its own id.
   */
  @NonNull
  public final TextInputEditText ibanEditText;

  @NonNull
  public final TextInputLayoutFixed ibanInputLayout;

  @NonNull
  public final CircularProgressIndicator loader;

  @NonNull
  public final TextView signupIbanMandateDisclaimerText;

  @NonNull
  public final TextView signupIbanTitle;

  @NonNull
  public final TextView signupIbanWhy;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvBank;

  @NonNull
  public final TextView tvContactUs;

  @NonNull
  public final MaterialCardView whyIbanCard;

  /**
   * Private; stores the fourteen references exactly as bind resolved them.
   */
  private FragmentIbanBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull PrimaryButton genericNext, @NonNull SecondaryButton genericSkipForNow,
      @NonNull TextInputEditText ibanEditText, @NonNull TextInputLayoutFixed ibanInputLayout,
      @NonNull CircularProgressIndicator loader,
      @NonNull TextView signupIbanMandateDisclaimerText, @NonNull TextView signupIbanTitle,
      @NonNull TextView signupIbanWhy, @NonNull MaterialToolbar toolbar, @NonNull TextView tvBank,
      @NonNull TextView tvContactUs, @NonNull MaterialCardView whyIbanCard) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.genericNext = genericNext;
    this.genericSkipForNow = genericSkipForNow;
    this.ibanEditText = ibanEditText;
    this.ibanInputLayout = ibanInputLayout;
    this.loader = loader;
    this.signupIbanMandateDisclaimerText = signupIbanMandateDisclaimerText;
    this.signupIbanTitle = signupIbanTitle;
    this.signupIbanWhy = signupIbanWhy;
    this.toolbar = toolbar;
    this.tvBank = tvBank;
    this.tvContactUs = tvContactUs;
    this.whyIbanCard = whyIbanCard;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the CoordinatorLayout held since construction; no lookup happens here.
    return rootView;
  }

  @NonNull
  public static FragmentIbanBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params are built for the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIbanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's own root, which is what bind
    // must receive; with true it would return parent instead.
    View root = inflater.inflate(R.layout.fragment_iban, parent, false);
    if (attachToParent) {
      // Attaching happens here, after the call above has already set parent-derived params on the
      // root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIbanBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from any failed check skips the constructor and lands on the error path, with id
    // left at the failing lookup.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.generic_next;
      PrimaryButton genericNext = ViewBindings.findChildViewById(rootView, id);
      if (genericNext == null) {
        break missingId;
      }

      id = R.id.generic_skip_for_now;
      SecondaryButton genericSkipForNow = ViewBindings.findChildViewById(rootView, id);
      if (genericSkipForNow == null) {
        break missingId;
      }

      id = R.id.ibanEditText;
      TextInputEditText ibanEditText = ViewBindings.findChildViewById(rootView, id);
      if (ibanEditText == null) {
        break missingId;
      }

      id = R.id.ibanInputLayout;
      TextInputLayoutFixed ibanInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (ibanInputLayout == null) {
        break missingId;
      }

      id = R.id.loader;
      CircularProgressIndicator loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.signup_iban_mandate_disclaimer_text;
      TextView signupIbanMandateDisclaimerText = ViewBindings.findChildViewById(rootView, id);
      if (signupIbanMandateDisclaimerText == null) {
        break missingId;
      }

      id = R.id.signup_iban_title;
      TextView signupIbanTitle = ViewBindings.findChildViewById(rootView, id);
      if (signupIbanTitle == null) {
        break missingId;
      }

      id = R.id.signup_iban_why;
      TextView signupIbanWhy = ViewBindings.findChildViewById(rootView, id);
      if (signupIbanWhy == null) {
        break missingId;
      }

      // The search covers every view below the root, so toolbar is found whether or not it sits
      // inside appbar.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvBank;
      TextView tvBank = ViewBindings.findChildViewById(rootView, id);
      if (tvBank == null) {
        break missingId;
      }

      id = R.id.tvContactUs;
      TextView tvContactUs = ViewBindings.findChildViewById(rootView, id);
      if (tvContactUs == null) {
        break missingId;
      }

      id = R.id.why_iban_card;
      MaterialCardView whyIbanCard = ViewBindings.findChildViewById(rootView, id);
      if (whyIbanCard == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout only here, so a wrong root type shows up only after
      // all thirteen lookups succeed.
      return new FragmentIbanBinding((CoordinatorLayout) rootView, appbar, genericNext,
          genericSkipForNow, ibanEditText, ibanInputLayout, loader, signupIbanMandateDisclaimerText,
          signupIbanTitle, signupIbanWhy, toolbar, tvBank, tvContactUs, whyIbanCard);
    }
    // For example, if only why_iban_card is absent, every earlier lookup passes and the message
    // ends in id/why_iban_card.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
