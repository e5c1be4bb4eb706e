/*
 * Gives typed access to the views of the fragment_live_selfie layout: the root ConstraintLayout
 * plus eighteen required child views. Both inflate overloads build the view tree and pass its root
 * to bind. bind looks up each required id in a fixed order and then either builds the binding or
 * throws, naming the first id it could not find. After that the binding only holds the references.
 * It keeps no other state and never searches the tree again, so a view swapped into the hierarchy
 * later is not seen through these fields.
 */
package com.ralvivel.consumer.signup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public final class FragmentLiveSelfieBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, whose return type is narrowed from View to
   * ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each field's declared class is enforced in bind: the generic lookup result is cast on
   * assignment, so a layout that puts another view class under the same id fails with
   * ClassCastException during bind.
   */
  @NonNull
  public final LinearLayout after;

  @NonNull
  public final ConstraintLayout before;

  @NonNull
  public final ImageView documentTypeIcon;

  /**
   * The two button fields use the project's own PrimaryButton and SecondaryButton classes, so the
   * layout must inflate those classes or subclasses under these ids.
   */
  @NonNull
  public final PrimaryButton genericConfirm;

  @NonNull
  public final SecondaryButton genericRetry;

  @NonNull
  public final ImageView icFollowInstruction;

  @NonNull
  public final ImageView icLocalisationInstruction;

  @NonNull
  public final TextView liveSelfieIntroFollowInstructionDescription;

  @NonNull
  public final TextView liveSelfieIntroFollowInstructionTitle;

  @NonNull
  public final TextView liveSelfieIntroLocalizationInstructionDescription;

  @NonNull
  public final TextView liveSelfieIntroLocalizationInstructionTitle;

  @NonNull
  public final TextView liveSelfieVerificationIntroTitleV2;

  @NonNull
  public final TextView signupLiveSelfieConfirmTitle;

  @NonNull
  public final PrimaryButton signupLiveSelfieIntroReadyButtonV2;

  @NonNull
  public final TextView signupSelfieConfirmedDescription;

  @NonNull
  public final ImageView takenPhoto;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvContactUs;

  /**
   * Private, so every instance comes from bind, which has already rejected any missing view; the
   * constructor itself checks nothing and just stores each argument.
   */
  private FragmentLiveSelfieBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout after, @NonNull ConstraintLayout before,
      @NonNull ImageView documentTypeIcon, @NonNull PrimaryButton genericConfirm,
      @NonNull SecondaryButton genericRetry, @NonNull ImageView icFollowInstruction,
      @NonNull ImageView icLocalisationInstruction,
      @NonNull TextView liveSelfieIntroFollowInstructionDescription,
      @NonNull TextView liveSelfieIntroFollowInstructionTitle,
      @NonNull TextView liveSelfieIntroLocalizationInstructionDescription,
      @NonNull TextView liveSelfieIntroLocalizationInstructionTitle,
      @NonNull TextView liveSelfieVerificationIntroTitleV2,
      @NonNull TextView signupLiveSelfieConfirmTitle,
      @NonNull PrimaryButton signupLiveSelfieIntroReadyButtonV2,
      @NonNull TextView signupSelfieConfirmedDescription, @NonNull ImageView takenPhoto,
      @NonNull MaterialToolbar toolbar, @NonNull TextView tvContactUs) {
    this.rootView = rootView;
    this.after = after;
    this.before = before;
    this.documentTypeIcon = documentTypeIcon;
    this.genericConfirm = genericConfirm;
    this.genericRetry = genericRetry;
    this.icFollowInstruction = icFollowInstruction;
    this.icLocalisationInstruction = icLocalisationInstruction;
    this.liveSelfieIntroFollowInstructionDescription = liveSelfieIntroFollowInstructionDescription;
    this.liveSelfieIntroFollowInstructionTitle = liveSelfieIntroFollowInstructionTitle;
    this.liveSelfieIntroLocalizationInstructionDescription = liveSelfieIntroLocalizationInstructionDescription;
    this.liveSelfieIntroLocalizationInstructionTitle = liveSelfieIntroLocalizationInstructionTitle;
    this.liveSelfieVerificationIntroTitleV2 = liveSelfieVerificationIntroTitleV2;
    this.signupLiveSelfieConfirmTitle = signupLiveSelfieConfirmTitle;
    this.signupLiveSelfieIntroReadyButtonV2 = signupLiveSelfieIntroReadyButtonV2;
    this.signupSelfieConfirmedDescription = signupSelfieConfirmedDescription;
    this.takenPhoto = takenPhoto;
    this.toolbar = toolbar;
    this.tvContactUs = tvContactUs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root instance on every call, the one bind was given.
    return rootView;
  }

  @NonNull
  public static FragmentLiveSelfieBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to resolve the root's layout attributes
    // against, and the returned tree is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveSelfieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attaching is
    // always false here: with true the inflater would return the parent instead of the layout
    // root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.fragment_live_selfie, parent, false);
    // When attachToParent is true, parent must be non-null; a null parent reaches addView and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before bind, so a missing view still throws after the root has already
    // been added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentLiveSelfieBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labeled block past the return and lands on the error
    // path below; the block is left only by a break or by that return.
    missingId: {
      // Lookups run in this order and stop at the first miss, so only one id is ever reported; for
      // example, with both before and takenPhoto absent, the message names before.
      id = R.id.after;
      // findChildViewById yields null when no view under rootView carries this id, which is what
      // each null check catches.
      LinearLayout after = ViewBindings.findChildViewById(rootView, id);
      if (after == null) {
        break missingId;
      }

      id = R.id.before;
      ConstraintLayout before = ViewBindings.findChildViewById(rootView, id);
      if (before == null) {
        break missingId;
      }

      id = R.id.document_type_icon;
      ImageView documentTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (documentTypeIcon == null) {
        break missingId;
      }

      id = R.id.generic_confirm;
      PrimaryButton genericConfirm = ViewBindings.findChildViewById(rootView, id);
      if (genericConfirm == null) {
        break missingId;
      }

      id = R.id.generic_retry;
      SecondaryButton genericRetry = ViewBindings.findChildViewById(rootView, id);
      if (genericRetry == null) {
        break missingId;
      }

      id = R.id.ic_follow_instruction;
      ImageView icFollowInstruction = ViewBindings.findChildViewById(rootView, id);
      if (icFollowInstruction == null) {
        break missingId;
      }

      id = R.id.ic_localisation_instruction;
      ImageView icLocalisationInstruction = ViewBindings.findChildViewById(rootView, id);
      if (icLocalisationInstruction == null) {
        break missingId;
      }

      id = R.id.live_selfie_intro_follow_instruction_description;
      TextView liveSelfieIntroFollowInstructionDescription = ViewBindings.findChildViewById(rootView, id);
      if (liveSelfieIntroFollowInstructionDescription == null) {
        break missingId;
      }

      id = R.id.live_selfie_intro_follow_instruction_title;
      TextView liveSelfieIntroFollowInstructionTitle = ViewBindings.findChildViewById(rootView, id);
      if (liveSelfieIntroFollowInstructionTitle == null) {
        break missingId;
      }

      id = R.id.live_selfie_intro_localization_instruction_description;
      TextView liveSelfieIntroLocalizationInstructionDescription = ViewBindings.findChildViewById(rootView, id);
      if (liveSelfieIntroLocalizationInstructionDescription == null) {
        break missingId;
      }

      id = R.id.live_selfie_intro_localization_instruction_title;
      TextView liveSelfieIntroLocalizationInstructionTitle = ViewBindings.findChildViewById(rootView, id);
      if (liveSelfieIntroLocalizationInstructionTitle == null) {
        break missingId;
      }

      id = R.id.live_selfie_verification_intro_title_v2;
      TextView liveSelfieVerificationIntroTitleV2 = ViewBindings.findChildViewById(rootView, id);
      if (liveSelfieVerificationIntroTitleV2 == null) {
        break missingId;
      }

      id = R.id.signup_live_selfie_confirm_title;
      TextView signupLiveSelfieConfirmTitle = ViewBindings.findChildViewById(rootView, id);
      if (signupLiveSelfieConfirmTitle == null) {
        break missingId;
      }

      id = R.id.signup_live_selfie_intro_ready_button_v2;
      PrimaryButton signupLiveSelfieIntroReadyButtonV2 = ViewBindings.findChildViewById(rootView, id);
      if (signupLiveSelfieIntroReadyButtonV2 == null) {
        break missingId;
      }

      id = R.id.signup_selfie_confirmed_description;
      TextView signupSelfieConfirmedDescription = ViewBindings.findChildViewById(rootView, id);
      if (signupSelfieConfirmedDescription == null) {
        break missingId;
      }

      id = R.id.taken_photo;
      ImageView takenPhoto = ViewBindings.findChildViewById(rootView, id);
      if (takenPhoto == null) {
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

      // rootView must itself be a ConstraintLayout; any other root class throws ClassCastException
      // here, even though every child view was found.
      return new FragmentLiveSelfieBinding((ConstraintLayout) rootView, after, before,
          documentTypeIcon, genericConfirm, genericRetry, icFollowInstruction,
          icLocalisationInstruction, liveSelfieIntroFollowInstructionDescription,
          liveSelfieIntroFollowInstructionTitle, liveSelfieIntroLocalizationInstructionDescription,
          liveSelfieIntroLocalizationInstructionTitle, liveSelfieVerificationIntroTitleV2,
          signupLiveSelfieConfirmTitle, signupLiveSelfieIntroReadyButtonV2,
          signupSelfieConfirmedDescription, takenPhoto, toolbar, tvContactUs);
    }
    // id still holds the value of the failing lookup, so for a missing genericRetry this yields a
    // resource name of the form package:id/generic_retry.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a layout that lacks a required view as this NullPointerException carrying the
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
