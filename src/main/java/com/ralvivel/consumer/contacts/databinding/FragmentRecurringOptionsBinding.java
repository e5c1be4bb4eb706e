/*
 * Gives typed access to the four required views of the fragment_recurring_options layout, whose
 * root is a LinearLayout. The inflate overloads inflate that layout and hand the result to bind.
 * bind resolves each id in order, builds the holder once all are found, and otherwise throws with
 * the name of the first missing id.
 */
package com.ralvivel.consumer.contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvivel.consumer.contacts.R;
import com.ralvivel.consumer.views.button.TertiaryButton;

public final class FragmentRecurringOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView consumerRecurringPaymentDetailTitle;

  @NonNull
  public final TertiaryButton genericDelete;

  @NonNull
  public final TertiaryButton genericEdit;

  @NonNull
  public final TextView mobileTopupsRecurringTopupPaymentAmountAlertMessage;

  /**
   * Only bind calls this, after all four lookups are non-null, so every field is set to a live
   * view.
   */
  private FragmentRecurringOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView consumerRecurringPaymentDetailTitle, @NonNull TertiaryButton genericDelete,
      @NonNull TertiaryButton genericEdit,
      @NonNull TextView mobileTopupsRecurringTopupPaymentAmountAlertMessage) {
    this.rootView = rootView;
    this.consumerRecurringPaymentDetailTitle = consumerRecurringPaymentDetailTitle;
    this.genericDelete = genericDelete;
    this.genericEdit = genericEdit;
    this.mobileTopupsRecurringTopupPaymentAmountAlertMessage = mobileTopupsRecurringTopupPaymentAmountAlertMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecurringOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecurringOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching yields layout params from the parent while still
    // returning the inflated root. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_recurring_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecurringOptionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    int id;
    // A null lookup leaves this block early with id naming that view. For example, if generic_edit
    // is absent, the title and generic_delete have been found and the exception names
    // generic_edit.
    missingId: {
      id = R.id.consumer_recurring_payment_detail_title;
      TextView consumerRecurringPaymentDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (consumerRecurringPaymentDetailTitle == null) {
        break missingId;
      }

      id = R.id.generic_delete;
      TertiaryButton genericDelete = ViewBindings.findChildViewById(rootView, id);
      if (genericDelete == null) {
        break missingId;
      }

      id = R.id.generic_edit;
      TertiaryButton genericEdit = ViewBindings.findChildViewById(rootView, id);
      if (genericEdit == null) {
        break missingId;
      }

      id = R.id.mobile_topups_recurring_topup_payment_amount_alert_message;
      TextView mobileTopupsRecurringTopupPaymentAmountAlertMessage = ViewBindings.findChildViewById(rootView, id);
      if (mobileTopupsRecurringTopupPaymentAmountAlertMessage == null) {
        break missingId;
      }

      // Casting the root only after the lookups means a root of the wrong type surfaces as a
      // ClassCastException, not a missing-view error.
      return new FragmentRecurringOptionsBinding((LinearLayout) rootView,
          consumerRecurringPaymentDetailTitle, genericDelete, genericEdit,
          mobileTopupsRecurringTopupPaymentAmountAlertMessage);
    }
    // The thrown message holds the resource name of id, such as one ending in id/generic_delete,
    // rather than the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
