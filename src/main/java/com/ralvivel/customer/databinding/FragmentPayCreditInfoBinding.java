/*
 * Gives typed access to the two help-message text views of the pay-credit info layout, whose root
 * is a NestedScrollView. inflate inflates the layout and calls bind, which finds both views by id
 * and builds the instance, or throws naming the first one that is missing.
 */
package com.ralvivel.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvivel.customer.R;

public final class FragmentPayCreditInfoBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView walletToIbanHelpMessage1;

  @NonNull
  public final TextView walletToIbanHelpMessage2;

  private FragmentPayCreditInfoBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView walletToIbanHelpMessage1, @NonNull TextView walletToIbanHelpMessage2) {
    this.rootView = rootView;
    this.walletToIbanHelpMessage1 = walletToIbanHelpMessage1;
    this.walletToIbanHelpMessage2 = walletToIbanHelpMessage2;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPayCreditInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPayCreditInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when attaching, so the returned view is the layout root that bind
    // expects; the parent only serves to build layout params.
    View root = inflater.inflate(R.layout.fragment_pay_credit_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPayCreditInfoBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.wallet_to_iban_help_message_1;
      TextView walletToIbanHelpMessage1 = ViewBindings.findChildViewById(rootView, id);
      // A missing first message stops the lookup at once, so the error names message 1 even if
      // message 2 is absent too.
      if (walletToIbanHelpMessage1 == null) {
        break missingId;
      }

      id = R.id.wallet_to_iban_help_message_2;
      TextView walletToIbanHelpMessage2 = ViewBindings.findChildViewById(rootView, id);
      if (walletToIbanHelpMessage2 == null) {
        break missingId;
      }

      // The root is cast without a check, so bind must receive this layout's NestedScrollView
      // root.
      return new FragmentPayCreditInfoBinding((NestedScrollView) rootView, walletToIbanHelpMessage1,
          walletToIbanHelpMessage2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
