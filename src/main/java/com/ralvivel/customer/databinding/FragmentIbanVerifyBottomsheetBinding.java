/*
 * Gives typed access to the views of the IBAN verification bottom sheet. These are the bank name,
 * IBAN code and settlement date (each with a label), three dialog texts, a resend-transfer button
 * and the IBAN data group. inflate inflates the layout and hands the root to bind, which resolves
 * eleven ids in a fixed order. It then builds the instance, or throws naming the first missing id.
 * mainLayout is not looked up; it is the root view itself, so it and getRoot return the same
 * object.
 */
package com.ralvivel.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ralvivel.customer.R;

public final class FragmentIbanVerifyBottomsheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bankName;

  @NonNull
  public final TextView bankNameLabel;

  @NonNull
  public final MaterialButton btnResendTransfer;

  @NonNull
  public final TextView dialogTextBottom;

  @NonNull
  public final TextView dialogTextTop;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final TextView ibanCode;

  @NonNull
  public final TextView ibanCodeLabel;

  /**
   * A nested ConstraintLayout found by id below the root, distinct from mainLayout.
   */
  @NonNull
  public final ConstraintLayout ibanDataLayout;

  /**
   * Same object as rootView, taken in bind from the cast root rather than from a lookup, so it can
   * never cause a missing-view error.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final TextView settlementDate;

  @NonNull
  public final TextView settlementDateLabel;

  /**
   * Private so that every instance comes from bind with all lookups already passed.
   */
  private FragmentIbanVerifyBottomsheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bankName, @NonNull TextView bankNameLabel,
      @NonNull MaterialButton btnResendTransfer, @NonNull TextView dialogTextBottom,
      @NonNull TextView dialogTextTop, @NonNull TextView dialogTitle, @NonNull TextView ibanCode,
      @NonNull TextView ibanCodeLabel, @NonNull ConstraintLayout ibanDataLayout,
      @NonNull ConstraintLayout mainLayout, @NonNull TextView settlementDate,
      @NonNull TextView settlementDateLabel) {
    this.rootView = rootView;
    this.bankName = bankName;
    this.bankNameLabel = bankNameLabel;
    this.btnResendTransfer = btnResendTransfer;
    this.dialogTextBottom = dialogTextBottom;
    this.dialogTextTop = dialogTextTop;
    this.dialogTitle = dialogTitle;
    this.ibanCode = ibanCode;
    this.ibanCodeLabel = ibanCodeLabel;
    this.ibanDataLayout = ibanDataLayout;
    this.mainLayout = mainLayout;
    this.settlementDate = settlementDate;
    this.settlementDateLabel = settlementDateLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIbanVerifyBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater ignores the layout params declared on the root in the layout
    // file.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIbanVerifyBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_iban_verify_bottomsheet, parent, false);
    // The view is added after inflation so that inflate still returns the layout root; a null
    // parent here throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIbanVerifyBottomsheetBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one is reported by its id.
    int id;
    // Each failed lookup breaks out with id set to that lookup's id; the order matters, since only
    // the first failure is reported.
    missingId: {
      id = R.id.bank_name;
      TextView bankName = ViewBindings.findChildViewById(rootView, id);
      if (bankName == null) {
        break missingId;
      }

      id = R.id.bank_name_label;
      TextView bankNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (bankNameLabel == null) {
        break missingId;
      }

      id = R.id.btn_resend_transfer;
      MaterialButton btnResendTransfer = ViewBindings.findChildViewById(rootView, id);
      if (btnResendTransfer == null) {
        break missingId;
      }

      id = R.id.dialog_text_bottom;
      TextView dialogTextBottom = ViewBindings.findChildViewById(rootView, id);
      if (dialogTextBottom == null) {
        break missingId;
      }

      id = R.id.dialog_text_top;
      TextView dialogTextTop = ViewBindings.findChildViewById(rootView, id);
      if (dialogTextTop == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.iban_code;
      TextView ibanCode = ViewBindings.findChildViewById(rootView, id);
      if (ibanCode == null) {
        break missingId;
      }

      id = R.id.iban_code_label;
      TextView ibanCodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (ibanCodeLabel == null) {
        break missingId;
      }

      id = R.id.iban_data_layout;
      ConstraintLayout ibanDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (ibanDataLayout == null) {
        break missingId;
      }

      // The root itself is reused because lookups search only below the root and would never find
      // the root's own id.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.settlement_date;
      TextView settlementDate = ViewBindings.findChildViewById(rootView, id);
      if (settlementDate == null) {
        break missingId;
      }

      id = R.id.settlement_date_label;
      TextView settlementDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (settlementDateLabel == null) {
        break missingId;
      }

      return new FragmentIbanVerifyBottomsheetBinding((ConstraintLayout) rootView, bankName,
          bankNameLabel, btnResendTransfer, dialogTextBottom, dialogTextTop, dialogTitle, ibanCode,
          ibanCodeLabel, ibanDataLayout, mainLayout, settlementDate, settlementDateLabel);
    }
    // For example, a layout without the settlement date label passes every earlier check and fails
    // last, so that label's resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
