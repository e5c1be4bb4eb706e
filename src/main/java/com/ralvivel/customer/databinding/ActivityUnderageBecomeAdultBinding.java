/*
 * Binds the activity_underage_become_adult layout: a ConstraintLayout root plus nineteen child
 * views, among them an app bar, a toolbar, images, four dividers, a KonfettiView and a
 * PrimaryButton. Each inflate overload builds the view tree from the layout resource and passes it
 * to bind. bind looks up every child by id and throws at the first one it cannot find; when all
 * are found it hands them, with the cast root, to the private constructor. Callers then reach each
 * child through a public final field that is set once and never changes.
 */
package com.ralvivel.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.divider.MaterialDivider;
import com.ralvivel.consumer.views.button.PrimaryButton;
import com.ralvivel.customer.R;

import nl.dionsegijn.konfetti.xml.KonfettiView;

public final class ActivityUnderageBecomeAdultBinding implements ViewBinding {
  /**
   * Stays private and is exposed only through getRoot. Its type is ConstraintLayout because bind
   * casts the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is assigned once in the constructor. Each is non-null whenever an instance
   * exists, because bind constructs one only after all nineteen lookups succeed.
   */
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView bankImage;

  @NonNull
  public final TextView contactUs;

  @NonNull
  public final ImageView controlImage;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ConstraintLayout infoLayout;

  /**
   * Like every other child, this view is required: a layout without a konfettiView id makes bind
   * throw instead of leaving the field null.
   */
  @NonNull
  public final KonfettiView konfettiView;

  @NonNull
  public final PrimaryButton profileSignButton;

  @NonNull
  public final MaterialDivider separator;

  @NonNull
  public final MaterialDivider separator2;

  @NonNull
  public final MaterialDivider separator3;

  @NonNull
  public final MaterialDivider separator4;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ImageView topUpImage;

  @NonNull
  public final TextView underageAdultIntroControlDescription;

  @NonNull
  public final TextView underageAdultIntroMessage;

  @NonNull
  public final TextView underageAdultIntroTitle;

  @NonNull
  public final TextView underageAdultIntroTopupDescription;

  @NonNull
  public final TextView underageAdultIntroWithdrawalDescription;

  /**
   * Private, so bind is the only way to create an instance, and the non-null guarantee on the
   * fields cannot be bypassed.
   */
  private ActivityUnderageBecomeAdultBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ImageView bankImage, @NonNull TextView contactUs,
      @NonNull ImageView controlImage, @NonNull ImageView image,
      @NonNull ConstraintLayout infoLayout, @NonNull KonfettiView konfettiView,
      @NonNull PrimaryButton profileSignButton, @NonNull MaterialDivider separator,
      @NonNull MaterialDivider separator2, @NonNull MaterialDivider separator3,
      @NonNull MaterialDivider separator4, @NonNull MaterialToolbar toolbar,
      @NonNull ImageView topUpImage, @NonNull TextView underageAdultIntroControlDescription,
      @NonNull TextView underageAdultIntroMessage, @NonNull TextView underageAdultIntroTitle,
      @NonNull TextView underageAdultIntroTopupDescription,
      @NonNull TextView underageAdultIntroWithdrawalDescription) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.bankImage = bankImage;
    this.contactUs = contactUs;
    this.controlImage = controlImage;
    this.image = image;
    this.infoLayout = infoLayout;
    this.konfettiView = konfettiView;
    this.profileSignButton = profileSignButton;
    this.separator = separator;
    this.separator2 = separator2;
    this.separator3 = separator3;
    this.separator4 = separator4;
    this.toolbar = toolbar;
    this.topUpImage = topUpImage;
    this.underageAdultIntroControlDescription = underageAdultIntroControlDescription;
    this.underageAdultIntroMessage = underageAdultIntroMessage;
    this.underageAdultIntroTitle = underageAdultIntroTitle;
    this.underageAdultIntroTopupDescription = underageAdultIntroTopupDescription;
    this.underageAdultIntroWithdrawalDescription = underageAdultIntroWithdrawalDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnderageBecomeAdultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnderageBecomeAdultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent while passing false lets the inflater size the root's layout params for
    // that parent without adding it there. Attaching is done explicitly just below.
    View root = inflater.inflate(R.layout.activity_underage_become_adult, parent, false);
    if (attachToParent) {
      // This dereferences parent, so attachToParent set to true with a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnderageBecomeAdultBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    // Any break leaves this labeled block, skips the return inside it and falls through to the
    // throw after it. That throw is therefore reached only when a lookup fails.
    missingId: {
      // Lookups run in field-name order, so when several views are missing only the earliest is
      // reported. For example, if both appbar and toolbar are absent, the message names appbar.
      id = R.id.appbar;
      // findChildViewById searches the views under rootView and returns null when the id is
      // absent. Its generic result is cast to the declared type, so a view with the right id but
      // the wrong class throws ClassCastException rather than taking the null branch.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.bankImage;
      ImageView bankImage = ViewBindings.findChildViewById(rootView, id);
      if (bankImage == null) {
        break missingId;
      }

      id = R.id.contactUs;
      TextView contactUs = ViewBindings.findChildViewById(rootView, id);
      if (contactUs == null) {
        break missingId;
      }

      id = R.id.controlImage;
      ImageView controlImage = ViewBindings.findChildViewById(rootView, id);
      if (controlImage == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.konfettiView;
      KonfettiView konfettiView = ViewBindings.findChildViewById(rootView, id);
      if (konfettiView == null) {
        break missingId;
      }

      id = R.id.profile_sign_button;
      PrimaryButton profileSignButton = ViewBindings.findChildViewById(rootView, id);
      if (profileSignButton == null) {
        break missingId;
      }

      id = R.id.separator;
      MaterialDivider separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.separator2;
      MaterialDivider separator2 = ViewBindings.findChildViewById(rootView, id);
      if (separator2 == null) {
        break missingId;
      }

      id = R.id.separator3;
      MaterialDivider separator3 = ViewBindings.findChildViewById(rootView, id);
      if (separator3 == null) {
        break missingId;
      }

      id = R.id.separator4;
      MaterialDivider separator4 = ViewBindings.findChildViewById(rootView, id);
      if (separator4 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.topUpImage;
      ImageView topUpImage = ViewBindings.findChildViewById(rootView, id);
      if (topUpImage == null) {
        break missingId;
      }

      id = R.id.underage_adult_intro_control_description;
      TextView underageAdultIntroControlDescription = ViewBindings.findChildViewById(rootView, id);
      if (underageAdultIntroControlDescription == null) {
        break missingId;
      }

      id = R.id.underage_adult_intro_message;
      TextView underageAdultIntroMessage = ViewBindings.findChildViewById(rootView, id);
      if (underageAdultIntroMessage == null) {
        break missingId;
      }

      id = R.id.underage_adult_intro_title;
      TextView underageAdultIntroTitle = ViewBindings.findChildViewById(rootView, id);
      if (underageAdultIntroTitle == null) {
        break missingId;
      }

      id = R.id.underage_adult_intro_topup_description;
      TextView underageAdultIntroTopupDescription = ViewBindings.findChildViewById(rootView, id);
      if (underageAdultIntroTopupDescription == null) {
        break missingId;
      }

      id = R.id.underage_adult_intro_withdrawal_description;
      TextView underageAdultIntroWithdrawalDescription = ViewBindings.findChildViewById(rootView, id);
      if (underageAdultIntroWithdrawalDescription == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast even after every child was found.
      // Arguments follow the constructor's order, and swapping two of the same type, such as
      // separator and separator2, would still compile but bind the wrong views.
      return new ActivityUnderageBecomeAdultBinding((ConstraintLayout) rootView, appbar, bankImage,
          contactUs, controlImage, image, infoLayout, konfettiView, profileSignButton, separator,
          separator2, separator3, separator4, toolbar, topUpImage,
          underageAdultIntroControlDescription, underageAdultIntroMessage, underageAdultIntroTitle,
          underageAdultIntroTopupDescription, underageAdultIntroWithdrawalDescription);
    }
    // getResourceName returns the full package:id/entry name. A missing toolbar, for example,
    // yields a message ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned; a layout that does not match these fields always ends
    // in this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
