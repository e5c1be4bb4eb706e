/*
 * Binds the fragment_underage_waiting_approval layout to typed fields: inflate builds the view
 * tree and hands its root to bind, which finds nine child views by id and passes them with the
 * root to the private constructor. Lookups stop at the first missing id and raise a
 * NullPointerException naming it, so a constructed binding never lacks a view. The root is cast to
 * NestedScrollView, and getRoot returns it.
 */
package com.ralvivel.consumer.signup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ralvivel.consumer.signup.R;
import com.ralvivel.consumer.views.button.PrimaryButton;

public final class FragmentUnderageWaitingApprovalBinding implements ViewBinding {
  /**
   * Root of the layout, cast to NestedScrollView in bind and reached through getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each child view is found once by bind and stays fixed for the life of this binding;
   * genericEdit is a MaterialButton, inviteSendReminder a PrimaryButton, and the other seven are
   * TextViews.
   */
  @NonNull
  public final MaterialButton genericEdit;

  @NonNull
  public final PrimaryButton inviteSendReminder;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView phoneNumber;

  @NonNull
  public final TextView tvContactUs;

  @NonNull
  public final TextView underageEditParentWaitingApprovalGuardianLabel;

  @NonNull
  public final TextView underageEditParentWaitingApprovalReminder;

  @NonNull
  public final TextView underageEditParentWaitingApprovalTitle;

  @NonNull
  public final TextView underageGuardianPendingApprovalMessage;

  /**
   * Only bind calls this, after confirming that every argument was found.
   */
  private FragmentUnderageWaitingApprovalBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton genericEdit, @NonNull PrimaryButton inviteSendReminder,
      @NonNull TextView name, @NonNull TextView phoneNumber, @NonNull TextView tvContactUs,
      @NonNull TextView underageEditParentWaitingApprovalGuardianLabel,
      @NonNull TextView underageEditParentWaitingApprovalReminder,
      @NonNull TextView underageEditParentWaitingApprovalTitle,
      @NonNull TextView underageGuardianPendingApprovalMessage) {
    this.rootView = rootView;
    this.genericEdit = genericEdit;
    this.inviteSendReminder = inviteSendReminder;
    this.name = name;
    this.phoneNumber = phoneNumber;
    this.tvContactUs = tvContactUs;
    this.underageEditParentWaitingApprovalGuardianLabel = underageEditParentWaitingApprovalGuardianLabel;
    this.underageEditParentWaitingApprovalReminder = underageEditParentWaitingApprovalReminder;
    this.underageEditParentWaitingApprovalTitle = underageEditParentWaitingApprovalTitle;
    this.underageGuardianPendingApprovalMessage = underageGuardianPendingApprovalMessage;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnderageWaitingApprovalBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment, so the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnderageWaitingApprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root for bind; a non-null parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_underage_waiting_approval, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnderageWaitingApprovalBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, which is reported if that view is missing.
    int id;
    missingId: {
      // The id of the first absent view is the one reported: if generic_edit and
      // invite_send_reminder exist but name does not, id is R.id.name when the block breaks.
      id = R.id.generic_edit;
      MaterialButton genericEdit = ViewBindings.findChildViewById(rootView, id);
      if (genericEdit == null) {
        break missingId;
      }

      id = R.id.invite_send_reminder;
      PrimaryButton inviteSendReminder = ViewBindings.findChildViewById(rootView, id);
      if (inviteSendReminder == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.phoneNumber;
      TextView phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.tvContactUs;
      TextView tvContactUs = ViewBindings.findChildViewById(rootView, id);
      if (tvContactUs == null) {
        break missingId;
      }

      id = R.id.underage_edit_parent_waiting_approval_guardian_label;
      TextView underageEditParentWaitingApprovalGuardianLabel = ViewBindings.findChildViewById(rootView, id);
      if (underageEditParentWaitingApprovalGuardianLabel == null) {
        break missingId;
      }

      id = R.id.underage_edit_parent_waiting_approval_reminder;
      TextView underageEditParentWaitingApprovalReminder = ViewBindings.findChildViewById(rootView, id);
      if (underageEditParentWaitingApprovalReminder == null) {
        break missingId;
      }

      id = R.id.underage_edit_parent_waiting_approval_title;
      TextView underageEditParentWaitingApprovalTitle = ViewBindings.findChildViewById(rootView, id);
      if (underageEditParentWaitingApprovalTitle == null) {
        break missingId;
      }

      id = R.id.underage_guardian_pending_approval_message;
      TextView underageGuardianPendingApprovalMessage = ViewBindings.findChildViewById(rootView, id);
      if (underageGuardianPendingApprovalMessage == null) {
        break missingId;
      }

      // Runs only after all nine lookups succeed; a root that is not a NestedScrollView fails this
      // cast with ClassCastException.
      return new FragmentUnderageWaitingApprovalBinding((NestedScrollView) rootView, genericEdit,
          inviteSendReminder, name, phoneNumber, tvContactUs,
          underageEditParentWaitingApprovalGuardianLabel,
          underageEditParentWaitingApprovalReminder, underageEditParentWaitingApprovalTitle,
          underageGuardianPendingApprovalMessage);
    }
    // Converts the failing id to its resource name, such as one ending in id/phoneNumber, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partial binding, so no field is ever null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
