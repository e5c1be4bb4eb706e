/*
 * Binds the alert_dialog_guardian_skip_tc layout into a holder with one public final field per
 * view. The layout is a ConstraintLayout holding a message text, a RadioGroup with two radio
 * options, and cancel and confirm buttons. Callers either inflate through one of the two inflate
 * overloads or call bind on a view that is already inflated. Both routes end in bind, which builds
 * the holder only when all six views are found and otherwise throws, naming the missing one.
 */
package com.ralvivel.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ralvivel.customer.R;

/**
 * The constructor is private and called only from bind after every lookup has succeeded, so every
 * public field of an instance is non-null.
 */
public final class AlertDialogGuardianSkipTcBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton genericCancel;

  @NonNull
  public final MaterialButton genericConfirm;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView underageGuardianApprovalTermsConditionsSkipAlertMessage;

  @NonNull
  public final RadioButton underageGuardianApprovalTermsConditionsSkipAlertNotNow;

  @NonNull
  public final RadioButton underageSkipSigningAlertRejectOption;

  private AlertDialogGuardianSkipTcBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton genericCancel, @NonNull MaterialButton genericConfirm,
      @NonNull RadioGroup radioGroup,
      @NonNull TextView underageGuardianApprovalTermsConditionsSkipAlertMessage,
      @NonNull RadioButton underageGuardianApprovalTermsConditionsSkipAlertNotNow,
      @NonNull RadioButton underageSkipSigningAlertRejectOption) {
    this.rootView = rootView;
    this.genericCancel = genericCancel;
    this.genericConfirm = genericConfirm;
    this.radioGroup = radioGroup;
    this.underageGuardianApprovalTermsConditionsSkipAlertMessage = underageGuardianApprovalTermsConditionsSkipAlertMessage;
    this.underageGuardianApprovalTermsConditionsSkipAlertNotNow = underageGuardianApprovalTermsConditionsSkipAlertNotNow;
    this.underageSkipSigningAlertRejectOption = underageSkipSigningAlertRejectOption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogGuardianSkipTcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogGuardianSkipTcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that parent contributes only layout parameters. It is
    // attached afterwards with addView when attachToParent is true, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.alert_dialog_guardian_skip_tc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogGuardianSkipTcBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Views are resolved in the order generic_cancel, generic_confirm, radioGroup, the message
    // text, the not-now option, then the reject option. The first null in that order breaks out
    // with id still set to it. For example, if both radio buttons are absent, the error names only
    // the not-now option's id.
    missingId: {
      id = R.id.generic_cancel;
      MaterialButton genericCancel = ViewBindings.findChildViewById(rootView, id);
      if (genericCancel == null) {
        break missingId;
      }

      id = R.id.generic_confirm;
      MaterialButton genericConfirm = ViewBindings.findChildViewById(rootView, id);
      if (genericConfirm == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.underage_guardian_approval_terms_conditions_skip_alert_message;
      // The target type comes from the variable, so a view with this id that is not a TextView
      // fails at this assignment with ClassCastException.
      TextView underageGuardianApprovalTermsConditionsSkipAlertMessage = ViewBindings.findChildViewById(rootView, id);
      if (underageGuardianApprovalTermsConditionsSkipAlertMessage == null) {
        break missingId;
      }

      id = R.id.underage_guardian_approval_terms_conditions_skip_alert_not_now;
      RadioButton underageGuardianApprovalTermsConditionsSkipAlertNotNow = ViewBindings.findChildViewById(rootView, id);
      if (underageGuardianApprovalTermsConditionsSkipAlertNotNow == null) {
        break missingId;
      }

      id = R.id.underage_skip_signing_alert_reject_option;
      RadioButton underageSkipSigningAlertRejectOption = ViewBindings.findChildViewById(rootView, id);
      if (underageSkipSigningAlertRejectOption == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so this binding can only wrap a view whose root has
      // that type.
      return new AlertDialogGuardianSkipTcBinding((ConstraintLayout) rootView, genericCancel,
          genericConfirm, radioGroup, underageGuardianApprovalTermsConditionsSkipAlertMessage,
          underageGuardianApprovalTermsConditionsSkipAlertNotNow,
          underageSkipSigningAlertRejectOption);
    }
    // Only reached after a break. The id value at that point identifies the lookup that failed,
    // and the resource name gives a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
