/*
 * Binds one row of the bottom_sheet_dialog_fragment_iban_list_item layout into typed fields. The
 * row is a ConstraintLayout root with a selection RadioButton, bank and IBAN text views, a generic
 * IBAN label and a PrimaryButton. Inflation always goes through bind, which fetches the five child
 * views in turn. If any one of them is missing, no holder is built and bind throws instead.
 */
package com.ralvivel.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvivel.consumer.views.button.PrimaryButton;
import com.ralvivel.customer.R;

public final class BottomSheetDialogFragmentIbanListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView genericIban;

  @NonNull
  public final PrimaryButton multiIbanVerifyButtonTitle;

  @NonNull
  public final RadioButton rbSelect;

  @NonNull
  public final TextView tvBank;

  @NonNull
  public final TextView tvIban;

  private BottomSheetDialogFragmentIbanListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView genericIban, @NonNull PrimaryButton multiIbanVerifyButtonTitle,
      @NonNull RadioButton rbSelect, @NonNull TextView tvBank, @NonNull TextView tvIban) {
    this.rootView = rootView;
    this.genericIban = genericIban;
    this.multiIbanVerifyButtonTitle = multiIbanVerifyButtonTitle;
    this.rbSelect = rbSelect;
    this.tvBank = tvBank;
    this.tvIban = tvIban;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDialogFragmentIbanListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDialogFragmentIbanListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that parent supplies only layout parameters. When attachToParent is
    // true, the row is added manually and parent must not be null.
    View root = inflater.inflate(R.layout.bottom_sheet_dialog_fragment_iban_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogFragmentIbanListItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Five lookups run in declaration order, and any null one exits the block with id pointing at
    // the view that failed. For example, if tvBank is missing, the error names tvBank even though
    // tvIban has not been checked yet.
    missingId: {
      id = R.id.generic_iban;
      TextView genericIban = ViewBindings.findChildViewById(rootView, id);
      if (genericIban == null) {
        break missingId;
      }

      id = R.id.multi_iban_verify_button_title;
      // The result is cast to PrimaryButton by the assignment, so a view with this id of another
      // type raises ClassCastException here rather than the missing-view error.
      PrimaryButton multiIbanVerifyButtonTitle = ViewBindings.findChildViewById(rootView, id);
      if (multiIbanVerifyButtonTitle == null) {
        break missingId;
      }

      id = R.id.rbSelect;
      RadioButton rbSelect = ViewBindings.findChildViewById(rootView, id);
      if (rbSelect == null) {
        break missingId;
      }

      id = R.id.tvBank;
      TextView tvBank = ViewBindings.findChildViewById(rootView, id);
      if (tvBank == null) {
        break missingId;
      }

      id = R.id.tvIban;
      TextView tvIban = ViewBindings.findChildViewById(rootView, id);
      if (tvIban == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views. The root must be a ConstraintLayout for
      // the cast to succeed.
      return new BottomSheetDialogFragmentIbanListItemBinding((ConstraintLayout) rootView,
          genericIban, multiIbanVerifyButtonTitle, rbSelect, tvBank, tvIban);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carrying the resource name tells the caller which id the layout
    // lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
