/*
 * Binds the empty-state layout for pre-authorized payments: a NestedScrollView with a title
 * TextView, a message TextView and a PrimaryButton. Inflation always goes through bind. bind
 * resolves the three children by id and builds the binding only if none is missing. Otherwise it
 * throws naming the first absent view.
 */
package com.ralvivel.consumer.automaticpayments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvivel.consumer.automaticpayments.R;
import com.ralvivel.consumer.views.button.PrimaryButton;

public final class ItemPreAuthorizedEmptyBinding implements ViewBinding {
  private final NestedScrollView rootView;

  public final PrimaryButton budgetInfoHowTitle;

  public final TextView preauthorizedPaymentsEmptyMessage;

  public final TextView preauthorizedPaymentsEmptyTitle;

  private ItemPreAuthorizedEmptyBinding(NestedScrollView rootView,
      PrimaryButton budgetInfoHowTitle,
      TextView preauthorizedPaymentsEmptyMessage,
      TextView preauthorizedPaymentsEmptyTitle) {
    this.rootView = rootView;
    this.budgetInfoHowTitle = budgetInfoHowTitle;
    this.preauthorizedPaymentsEmptyMessage = preauthorizedPaymentsEmptyMessage;
    this.preauthorizedPaymentsEmptyTitle = preauthorizedPaymentsEmptyTitle;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  public static ItemPreAuthorizedEmptyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemPreAuthorizedEmptyBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, the layout is inflated unattached and added by addView only on
    // request.
    View root = inflater.inflate(R.layout.item_pre_authorized_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemPreAuthorizedEmptyBinding bind(View rootView) {
    // Each lookup stores its id first so the failure path can name the missing view.
    int id;
    missingId: {
      // The button is looked up first, so a layout missing both the button and the title reports
      // the button.
      id = R.id.budget_info_how_title;
      PrimaryButton budgetInfoHowTitle = ViewBindings.findChildViewById(rootView, id);
      if (budgetInfoHowTitle == null) {
        break missingId;
      }

      id = R.id.preauthorized_payments_empty_message;
      TextView preauthorizedPaymentsEmptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (preauthorizedPaymentsEmptyMessage == null) {
        break missingId;
      }

      id = R.id.preauthorized_payments_empty_title;
      TextView preauthorizedPaymentsEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (preauthorizedPaymentsEmptyTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a NestedScrollView; another root type throws
      // ClassCastException.
      return new ItemPreAuthorizedEmptyBinding((NestedScrollView) rootView, budgetInfoHowTitle,
          preauthorizedPaymentsEmptyMessage, preauthorizedPaymentsEmptyTitle);
    }
    // Reached only by a break, so id holds the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
