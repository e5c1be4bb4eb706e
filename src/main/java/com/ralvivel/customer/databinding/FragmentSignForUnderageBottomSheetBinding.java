/*
 * Binds the fragment_sign_for_underage_bottom_sheet layout, whose root is a NestedScrollView
 * holding eight required child views: text, buttons, an image and two containers. The one-argument
 * inflate delegates to the three-argument one. That overload inflates without attaching,
 * optionally adds the view to the parent and passes it to bind. bind finds each child by id in a
 * fixed order and returns a binding only when all eight are present. Otherwise it throws
 * NullPointerException carrying the resource name of the first id that was not found.
 */
package com.ralvivel.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvivel.consumer.views.button.PrimaryButton;
import com.ralvivel.consumer.views.button.SecondaryButton;
import com.ralvivel.customer.R;

public final class FragmentSignForUnderageBottomSheetBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot(); all eight public views are looked up beneath this
   * scroll view.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout firstRowLayout;

  @NonNull
  public final TextView guardianSignDocumentBottomSheetBottomDescription;

  @NonNull
  public final TextView guardianSignDocumentBottomSheetDescription;

  @NonNull
  public final SecondaryButton guardianSignDocumentBottomSheetLearnMoreButton;

  @NonNull
  public final TextView guardianSignDocumentBottomSheetTitle;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout underageContainer;

  @NonNull
  public final PrimaryButton underageGuardianApprovalIntroButtonAcceptTc;

  /**
   * Private, so the only way to get an instance is through bind, after every argument has been
   * checked for null.
   */
  private FragmentSignForUnderageBottomSheetBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout firstRowLayout,
      @NonNull TextView guardianSignDocumentBottomSheetBottomDescription,
      @NonNull TextView guardianSignDocumentBottomSheetDescription,
      @NonNull SecondaryButton guardianSignDocumentBottomSheetLearnMoreButton,
      @NonNull TextView guardianSignDocumentBottomSheetTitle, @NonNull ImageView image,
      @NonNull LinearLayout underageContainer,
      @NonNull PrimaryButton underageGuardianApprovalIntroButtonAcceptTc) {
    this.rootView = rootView;
    this.firstRowLayout = firstRowLayout;
    this.guardianSignDocumentBottomSheetBottomDescription = guardianSignDocumentBottomSheetBottomDescription;
    this.guardianSignDocumentBottomSheetDescription = guardianSignDocumentBottomSheetDescription;
    this.guardianSignDocumentBottomSheetLearnMoreButton = guardianSignDocumentBottomSheetLearnMoreButton;
    this.guardianSignDocumentBottomSheetTitle = guardianSignDocumentBottomSheetTitle;
    this.image = image;
    this.underageContainer = underageContainer;
    this.underageGuardianApprovalIntroButtonAcceptTc = underageGuardianApprovalIntroButtonAcceptTc;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignForUnderageBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignForUnderageBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false makes the inflater return the NestedScrollView itself, which bind must
    // receive as rootView.
    View root = inflater.inflate(R.layout.fragment_sign_for_underage_bottom_sheet, parent, false);
    // Attaching needs a non-null parent; with attachToParent true and a null parent, addView
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignForUnderageBottomSheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order, and the first null result decides which id the exception
      // reports.
      id = R.id.firstRowLayout;
      // The generic result is cast on assignment, so a view of the wrong class under this id
      // throws ClassCastException rather than being reported missing.
      ConstraintLayout firstRowLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstRowLayout == null) {
        break missingId;
      }

      id = R.id.guardian_sign_document_bottom_sheet_bottom_description;
      TextView guardianSignDocumentBottomSheetBottomDescription = ViewBindings.findChildViewById(rootView, id);
      if (guardianSignDocumentBottomSheetBottomDescription == null) {
        break missingId;
      }

      id = R.id.guardian_sign_document_bottom_sheet_description;
      TextView guardianSignDocumentBottomSheetDescription = ViewBindings.findChildViewById(rootView, id);
      if (guardianSignDocumentBottomSheetDescription == null) {
        break missingId;
      }

      id = R.id.guardian_sign_document_bottom_sheet_learn_more_button;
      SecondaryButton guardianSignDocumentBottomSheetLearnMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (guardianSignDocumentBottomSheetLearnMoreButton == null) {
        break missingId;
      }

      id = R.id.guardian_sign_document_bottom_sheet_title;
      TextView guardianSignDocumentBottomSheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (guardianSignDocumentBottomSheetTitle == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.underageContainer;
      LinearLayout underageContainer = ViewBindings.findChildViewById(rootView, id);
      if (underageContainer == null) {
        break missingId;
      }

      // Worked case: if only this button is absent, the seven earlier lookups pass, id holds
      // R.id.underage_guardian_approval_intro_button_accept_tc, and the break sends control to the
      // throw below.
      id = R.id.underage_guardian_approval_intro_button_accept_tc;
      PrimaryButton underageGuardianApprovalIntroButtonAcceptTc = ViewBindings.findChildViewById(rootView, id);
      if (underageGuardianApprovalIntroButtonAcceptTc == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView only after all eight lookups succeed. A missing child
      // therefore always yields NullPointerException, and a wrong root type yields
      // ClassCastException only when every child exists.
      return new FragmentSignForUnderageBottomSheetBinding((NestedScrollView) rootView,
          firstRowLayout, guardianSignDocumentBottomSheetBottomDescription,
          guardianSignDocumentBottomSheetDescription,
          guardianSignDocumentBottomSheetLearnMoreButton, guardianSignDocumentBottomSheetTitle,
          image, underageContainer, underageGuardianApprovalIntroButtonAcceptTc);
    }
    // getResourceName returns the package:type/entry form of the id recorded before the failed
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
