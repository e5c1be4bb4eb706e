/*
 * Binds the pre-authorized menu fragment layout, rooted in a NestedScrollView. It exposes two
 * TextViews, a TertiaryButton, a SecondaryButton and a LinearLayout. Both inflate overloads end in
 * bind. bind checks the five children in a fixed order, so a successful result never holds a null
 * field. A missing child aborts with an exception that carries its resource name.
 */
package com.ralvivel.consumer.automaticpayments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvivel.consumer.automaticpayments.R;
import com.ralvivel.consumer.views.button.SecondaryButton;
import com.ralvivel.consumer.views.button.TertiaryButton;

public final class FragmentPreAuthorizedMenuBinding implements ViewBinding {
  private final NestedScrollView rootView;

  public final TextView authorisationDate;

  public final TertiaryButton genericCancel;

  public final TextView name;

  public final SecondaryButton preauthorizedPaymentTokenCancelButtonTitle;

  public final LinearLayout receiptLayout;

  private FragmentPreAuthorizedMenuBinding(NestedScrollView rootView,
      TextView authorisationDate, TertiaryButton genericCancel,
      TextView name,
      SecondaryButton preauthorizedPaymentTokenCancelButtonTitle,
      LinearLayout receiptLayout) {
    this.rootView = rootView;
    this.authorisationDate = authorisationDate;
    this.genericCancel = genericCancel;
    this.name = name;
    this.preauthorizedPaymentTokenCancelButtonTitle = preauthorizedPaymentTokenCancelButtonTitle;
    this.receiptLayout = receiptLayout;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  public static FragmentPreAuthorizedMenuBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentPreAuthorizedMenuBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, and addView is called separately only on request. A
    // null parent is accepted only when attachToParent is false.
    View root = inflater.inflate(R.layout.fragment_pre_authorized_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentPreAuthorizedMenuBinding bind(View rootView) {
    // Each lookup stores its id first so the failure path can name the missing view.
    int id;
    missingId: {
      // The first lookup assigns id before searching. Even a failure on this first view leaves a
      // valid id for the error message.
      id = R.id.authorisation_date;
      TextView authorisationDate = ViewBindings.findChildViewById(rootView, id);
      if (authorisationDate == null) {
        break missingId;
      }

      id = R.id.generic_cancel;
      TertiaryButton genericCancel = ViewBindings.findChildViewById(rootView, id);
      if (genericCancel == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The button is typed as SecondaryButton. A view of another class under this id would throw
      // ClassCastException rather than being reported as missing.
      id = R.id.preauthorized_payment_token_cancel_button_title;
      SecondaryButton preauthorizedPaymentTokenCancelButtonTitle = ViewBindings.findChildViewById(rootView, id);
      if (preauthorizedPaymentTokenCancelButtonTitle == null) {
        break missingId;
      }

      // This id uses camel case while the others use underscores; it is resolved the same way.
      id = R.id.receiptLayout;
      LinearLayout receiptLayout = ViewBindings.findChildViewById(rootView, id);
      if (receiptLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a NestedScrollView.
      return new FragmentPreAuthorizedMenuBinding((NestedScrollView) rootView, authorisationDate,
          genericCancel, name, preauthorizedPaymentTokenCancelButtonTitle, receiptLayout);
    }
    // Control reaches here only through one of the breaks above, so id is always the id of the
    // view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
