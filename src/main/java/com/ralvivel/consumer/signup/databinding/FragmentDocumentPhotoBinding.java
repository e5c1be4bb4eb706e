/*
 * Binds the fragment_document_photo layout, whose root is a ConstraintLayout, to typed references
 * for twenty-three child views. inflate creates the tree without attaching it through the inflater
 * and then delegates to bind. bind looks up each child by id in a fixed order and stops at the
 * first one that is missing. Only when all lookups succeed does it call the private constructor,
 * so an instance never holds a null field. getRoot exposes the ConstraintLayout root, and the
 * fields expose its descendants.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.ralvivel.consumer.signup.R;
import com.ralvivel.consumer.views.button.PrimaryButton;
import com.ralvivel.consumer.views.button.SecondaryButton;

public final class FragmentDocumentPhotoBinding implements ViewBinding {
  /**
   * Private; callers reach the root only through getRoot, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout after;

  @NonNull
  public final LinearLayout afterButtonsLayout;

  @NonNull
  public final LinearLayout before;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView documentTypeIcon;

  @NonNull
  public final LinearLayout footerContainer;

  @NonNull
  public final PrimaryButton genericConfirm;

  @NonNull
  public final SecondaryButton genericRetry;

  @NonNull
  public final LinearLayout headerContainer;

  /**
   * A Guideline is a view like the others here: it is looked up by id and must be present, or bind
   * throws.
   */
  @NonNull
  public final Guideline headerLimitGuideline;

  @NonNull
  public final TextView identityDocumentReviewHeaderV2;

  @NonNull
  public final TextView identityDocumentReviewTitleV2;

  /**
   * A NestedScrollView inside the layout, separate from the ConstraintLayout returned by
   * getRoot().
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView signupDocumentMakeSureThat;

  @NonNull
  public final PrimaryButton signupDocumentTakePhoto;

  @NonNull
  public final TextView signupDocumentTitle;

  @NonNull
  public final TextView signupDocumentWarning;

  @NonNull
  public final TextView signupInstructionPoint1;

  @NonNull
  public final TextView signupInstructionPoint2;

  @NonNull
  public final TextView signupInstructionPoint3;

  @NonNull
  public final ImageView takenPhoto;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvContactUs;

  private FragmentDocumentPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout after, @NonNull LinearLayout afterButtonsLayout,
      @NonNull LinearLayout before, @NonNull LinearLayout contentLayout,
      @NonNull ImageView documentTypeIcon, @NonNull LinearLayout footerContainer,
      @NonNull PrimaryButton genericConfirm, @NonNull SecondaryButton genericRetry,
      @NonNull LinearLayout headerContainer, @NonNull Guideline headerLimitGuideline,
      @NonNull TextView identityDocumentReviewHeaderV2,
      @NonNull TextView identityDocumentReviewTitleV2, @NonNull NestedScrollView scrollView,
      @NonNull TextView signupDocumentMakeSureThat,
      @NonNull PrimaryButton signupDocumentTakePhoto, @NonNull TextView signupDocumentTitle,
      @NonNull TextView signupDocumentWarning, @NonNull TextView signupInstructionPoint1,
      @NonNull TextView signupInstructionPoint2, @NonNull TextView signupInstructionPoint3,
      @NonNull ImageView takenPhoto, @NonNull MaterialToolbar toolbar,
      @NonNull TextView tvContactUs) {
    this.rootView = rootView;
    this.after = after;
    this.afterButtonsLayout = afterButtonsLayout;
    this.before = before;
    this.contentLayout = contentLayout;
    this.documentTypeIcon = documentTypeIcon;
    this.footerContainer = footerContainer;
    this.genericConfirm = genericConfirm;
    this.genericRetry = genericRetry;
    this.headerContainer = headerContainer;
    this.headerLimitGuideline = headerLimitGuideline;
    this.identityDocumentReviewHeaderV2 = identityDocumentReviewHeaderV2;
    this.identityDocumentReviewTitleV2 = identityDocumentReviewTitleV2;
    this.scrollView = scrollView;
    this.signupDocumentMakeSureThat = signupDocumentMakeSureThat;
    this.signupDocumentTakePhoto = signupDocumentTakePhoto;
    this.signupDocumentTitle = signupDocumentTitle;
    this.signupDocumentWarning = signupDocumentWarning;
    this.signupInstructionPoint1 = signupInstructionPoint1;
    this.signupInstructionPoint2 = signupInstructionPoint2;
    this.signupInstructionPoint3 = signupInstructionPoint3;
    this.takenPhoto = takenPhoto;
    this.toolbar = toolbar;
    this.tvContactUs = tvContactUs;
  }

  /**
   * Returns the same root view that bind received, cast once to ConstraintLayout in bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attachment, so the returned root carries no container layout
   * parameters until the caller adds it to a view group.
   */
  @NonNull
  public static FragmentDocumentPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDocumentPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters while attachToRoot stays false. This keeps the
    // returned view as the layout's own root, which bind must receive for its lookups and final
    // cast.
    View root = inflater.inflate(R.layout.fragment_document_photo, parent, false);
    // parent may be null only when this flag is false; otherwise addView is invoked on null and
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDocumentPhotoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step assigns id before its lookup, and any null result breaks out of the block with id
    // still set. Code after the block can then report which view was absent. Because the order is
    // fixed, when after and before are both missing, the message names after, the first one looked
    // up.
    missingId: {
      id = R.id.after;
      LinearLayout after = ViewBindings.findChildViewById(rootView, id);
      if (after == null) {
        break missingId;
      }

      id = R.id.afterButtonsLayout;
      LinearLayout afterButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (afterButtonsLayout == null) {
        break missingId;
      }

      id = R.id.before;
      LinearLayout before = ViewBindings.findChildViewById(rootView, id);
      if (before == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.document_type_icon;
      ImageView documentTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (documentTypeIcon == null) {
        break missingId;
      }

      id = R.id.footerContainer;
      LinearLayout footerContainer = ViewBindings.findChildViewById(rootView, id);
      if (footerContainer == null) {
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

      id = R.id.headerContainer;
      LinearLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.header_limit_guideline;
      // findChildViewById is generic, so the result is cast to Guideline on assignment. A view of
      // a different class under this id throws ClassCastException here rather than breaking to the
      // error path.
      Guideline headerLimitGuideline = ViewBindings.findChildViewById(rootView, id);
      if (headerLimitGuideline == null) {
        break missingId;
      }

      id = R.id.identity_document_review_header_v2;
      TextView identityDocumentReviewHeaderV2 = ViewBindings.findChildViewById(rootView, id);
      if (identityDocumentReviewHeaderV2 == null) {
        break missingId;
      }

      id = R.id.identity_document_review_title_v2;
      TextView identityDocumentReviewTitleV2 = ViewBindings.findChildViewById(rootView, id);
      if (identityDocumentReviewTitleV2 == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.signup_document_make_sure_that;
      TextView signupDocumentMakeSureThat = ViewBindings.findChildViewById(rootView, id);
      if (signupDocumentMakeSureThat == null) {
        break missingId;
      }

      id = R.id.signup_document_take_photo;
      PrimaryButton signupDocumentTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (signupDocumentTakePhoto == null) {
        break missingId;
      }

      id = R.id.signup_document_title;
      TextView signupDocumentTitle = ViewBindings.findChildViewById(rootView, id);
      if (signupDocumentTitle == null) {
        break missingId;
      }

      id = R.id.signup_document_warning;
      TextView signupDocumentWarning = ViewBindings.findChildViewById(rootView, id);
      if (signupDocumentWarning == null) {
        break missingId;
      }

      // The three instruction points have distinct ids and are resolved one by one; losing any
      // single one fails the whole bind.
      id = R.id.signup_instruction_point_1;
      TextView signupInstructionPoint1 = ViewBindings.findChildViewById(rootView, id);
      if (signupInstructionPoint1 == null) {
        break missingId;
      }

      id = R.id.signup_instruction_point_2;
      TextView signupInstructionPoint2 = ViewBindings.findChildViewById(rootView, id);
      if (signupInstructionPoint2 == null) {
        break missingId;
      }

      id = R.id.signup_instruction_point_3;
      TextView signupInstructionPoint3 = ViewBindings.findChildViewById(rootView, id);
      if (signupInstructionPoint3 == null) {
        break missingId;
      }

      id = R.id.taken_photo;
      ImageView takenPhoto = ViewBindings.findChildViewById(rootView, id);
      if (takenPhoto == null) {
        break missingId;
      }

      // The same R.id.toolbar constant is also resolved by the confirm-email binding; ids need
      // only be unique within one inflated tree.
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

      // The root is cast unchecked, so the layout's top element must be a ConstraintLayout or a
      // subclass of it, or a ClassCastException is thrown.
      return new FragmentDocumentPhotoBinding((ConstraintLayout) rootView, after, afterButtonsLayout,
          before, contentLayout, documentTypeIcon, footerContainer, genericConfirm, genericRetry,
          headerContainer, headerLimitGuideline, identityDocumentReviewHeaderV2,
          identityDocumentReviewTitleV2, scrollView, signupDocumentMakeSureThat,
          signupDocumentTakePhoto, signupDocumentTitle, signupDocumentWarning,
          signupInstructionPoint1, signupInstructionPoint2, signupInstructionPoint3, takenPhoto,
          toolbar, tvContactUs);
    }
    // Reached only through a break. id still names the failed lookup, and getResourceName expands
    // it to the "package:type/entry" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked exception, so inflate and bind callers get the failure immediately
    // rather than an object with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
