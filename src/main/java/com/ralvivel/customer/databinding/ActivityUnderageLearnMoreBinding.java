/*
 * Binds the activity_underage_learn_more layout: a ConstraintLayout root plus thirteen children,
 * namely an app bar, a toolbar, an icon, seven guardian learn-more text views, an info layout, a
 * contact text and a PrimaryButton. inflate creates the tree from the layout resource and passes
 * it to bind. bind finds each child by id in a fixed order and either builds the binding or throws
 * naming the first id it could not find. After construction, the public final fields give direct,
 * unchanging access to those views.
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
import com.ralvivel.consumer.views.button.PrimaryButton;
import com.ralvivel.customer.R;

public final class ActivityUnderageLearnMoreBinding implements ViewBinding {
  /**
   * Private and reachable only via getRoot. bind casts the root to ConstraintLayout before storing
   * it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is filled from the id app_bar, while infoLayout and contactUs keep their ids
   * unchanged. A search of the layout by field name alone can therefore miss the snake_case id.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView contactUs;

  @NonNull
  public final ImageView documentTypeIcon;

  @NonNull
  public final TextView guardianUnderageLearnMoreControl;

  @NonNull
  public final TextView guardianUnderageLearnMoreDescription;

  @NonNull
  public final TextView guardianUnderageLearnMoreEase;

  @NonNull
  public final TextView guardianUnderageLearnMoreLearning;

  @NonNull
  public final TextView guardianUnderageLearnMoreSafety;

  @NonNull
  public final TextView guardianUnderageLearnMoreSubDescription;

  @NonNull
  public final TextView guardianUnderageLearnMoreTitle;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final PrimaryButton underageGuardianApprovalIntroButtonAcceptTc;

  /**
   * Private constructor: only bind creates instances, and it calls this constructor only once
   * every lookup has returned a view.
   */
  private ActivityUnderageLearnMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull TextView contactUs,
      @NonNull ImageView documentTypeIcon, @NonNull TextView guardianUnderageLearnMoreControl,
      @NonNull TextView guardianUnderageLearnMoreDescription,
      @NonNull TextView guardianUnderageLearnMoreEase,
      @NonNull TextView guardianUnderageLearnMoreLearning,
      @NonNull TextView guardianUnderageLearnMoreSafety,
      @NonNull TextView guardianUnderageLearnMoreSubDescription,
      @NonNull TextView guardianUnderageLearnMoreTitle, @NonNull ConstraintLayout infoLayout,
      @NonNull MaterialToolbar toolbar,
      @NonNull PrimaryButton underageGuardianApprovalIntroButtonAcceptTc) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.contactUs = contactUs;
    this.documentTypeIcon = documentTypeIcon;
    this.guardianUnderageLearnMoreControl = guardianUnderageLearnMoreControl;
    this.guardianUnderageLearnMoreDescription = guardianUnderageLearnMoreDescription;
    this.guardianUnderageLearnMoreEase = guardianUnderageLearnMoreEase;
    this.guardianUnderageLearnMoreLearning = guardianUnderageLearnMoreLearning;
    this.guardianUnderageLearnMoreSafety = guardianUnderageLearnMoreSafety;
    this.guardianUnderageLearnMoreSubDescription = guardianUnderageLearnMoreSubDescription;
    this.guardianUnderageLearnMoreTitle = guardianUnderageLearnMoreTitle;
    this.infoLayout = infoLayout;
    this.toolbar = toolbar;
    this.underageGuardianApprovalIntroButtonAcceptTc = underageGuardianApprovalIntroButtonAcceptTc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnderageLearnMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no parent-derived layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnderageLearnMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build matching layout params. attachToRoot
    // stays false, and adding the view is left to the branch below.
    View root = inflater.inflate(R.layout.activity_underage_learn_more, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so it must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnderageLearnMoreBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    // A failed lookup breaks out of this label, bypassing the return and reaching the exception
    // below. A successful run never leaves the block normally.
    missingId: {
      // Ids are checked in field-name order. With both toolbar and infoLayout absent, for example,
      // infoLayout is reported because it is checked first.
      id = R.id.app_bar;
      // Returns null when no view under rootView carries the id. The result is cast to
      // AppBarLayout on assignment, so a mismatched class throws ClassCastException instead of
      // breaking.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.contactUs;
      TextView contactUs = ViewBindings.findChildViewById(rootView, id);
      if (contactUs == null) {
        break missingId;
      }

      id = R.id.document_type_icon;
      ImageView documentTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (documentTypeIcon == null) {
        break missingId;
      }

      id = R.id.guardian_underage_learn_more_control;
      TextView guardianUnderageLearnMoreControl = ViewBindings.findChildViewById(rootView, id);
      if (guardianUnderageLearnMoreControl == null) {
        break missingId;
      }

      id = R.id.guardian_underage_learn_more_description;
      TextView guardianUnderageLearnMoreDescription = ViewBindings.findChildViewById(rootView, id);
      if (guardianUnderageLearnMoreDescription == null) {
        break missingId;
      }

      id = R.id.guardian_underage_learn_more_ease;
      TextView guardianUnderageLearnMoreEase = ViewBindings.findChildViewById(rootView, id);
      if (guardianUnderageLearnMoreEase == null) {
        break missingId;
      }

      id = R.id.guardian_underage_learn_more_learning;
      TextView guardianUnderageLearnMoreLearning = ViewBindings.findChildViewById(rootView, id);
      if (guardianUnderageLearnMoreLearning == null) {
        break missingId;
      }

      id = R.id.guardian_underage_learn_more_safety;
      TextView guardianUnderageLearnMoreSafety = ViewBindings.findChildViewById(rootView, id);
      if (guardianUnderageLearnMoreSafety == null) {
        break missingId;
      }

      id = R.id.guardian_underage_learn_more_sub_description;
      TextView guardianUnderageLearnMoreSubDescription = ViewBindings.findChildViewById(rootView, id);
      if (guardianUnderageLearnMoreSubDescription == null) {
        break missingId;
      }

      id = R.id.guardian_underage_learn_more_title;
      TextView guardianUnderageLearnMoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (guardianUnderageLearnMoreTitle == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The view with this id must be a PrimaryButton; a plain button with the same id would fail
      // the cast rather than be reported as missing.
      id = R.id.underage_guardian_approval_intro_button_accept_tc;
      PrimaryButton underageGuardianApprovalIntroButtonAcceptTc = ViewBindings.findChildViewById(rootView, id);
      if (underageGuardianApprovalIntroButtonAcceptTc == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a
      // ConstraintLayout. Seven of the arguments are TextViews, so an order mismatch with the
      // constructor would compile silently and bind the wrong text views.
      return new ActivityUnderageLearnMoreBinding((ConstraintLayout) rootView, appBar, contactUs,
          documentTypeIcon, guardianUnderageLearnMoreControl, guardianUnderageLearnMoreDescription,
          guardianUnderageLearnMoreEase, guardianUnderageLearnMoreLearning,
          guardianUnderageLearnMoreSafety, guardianUnderageLearnMoreSubDescription,
          guardianUnderageLearnMoreTitle, infoLayout, toolbar,
          underageGuardianApprovalIntroButtonAcceptTc);
    }
    // Turns the numeric id into its package:id/entry name, so a missing title ends the message
    // with id/guardian_underage_learn_more_title.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
