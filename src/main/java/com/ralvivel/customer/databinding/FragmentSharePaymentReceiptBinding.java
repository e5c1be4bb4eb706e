/*
 * Binds the fragment_share_payment_receipt layout: a LinearLayout root and four TextViews, one of
 * them the Instagram share message. inflate inflates the layout without attaching it, optionally
 * adds it to the parent, then calls bind. bind looks up each TextView by id in declaration order.
 * It returns a binding only when all four are present; otherwise it throws NullPointerException
 * naming the first missing id.
 */
package com.ralvivel.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvivel.customer.R;

public final class FragmentSharePaymentReceiptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView genericMoreOptions;

  @NonNull
  public final TextView genericShare;

  @NonNull
  public final TextView instagram;

  @NonNull
  public final TextView profileTransactionShareOnInstagramMessage;

  private FragmentSharePaymentReceiptBinding(@NonNull LinearLayout rootView,
      @NonNull TextView genericMoreOptions, @NonNull TextView genericShare,
      @NonNull TextView instagram,
      @NonNull TextView profileTransactionShareOnInstagramMessage) {
    this.rootView = rootView;
    this.genericMoreOptions = genericMoreOptions;
    this.genericShare = genericShare;
    this.instagram = instagram;
    this.profileTransactionShareOnInstagramMessage = profileTransactionShareOnInstagramMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSharePaymentReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSharePaymentReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the LinearLayout root rather than the parent; parent must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_share_payment_receipt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSharePaymentReceiptBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it naming the view that failed.
      id = R.id.generic_more_options;
      // The typed assignment casts the result, so a non-TextView under this id throws
      // ClassCastException rather than counting as missing.
      TextView genericMoreOptions = ViewBindings.findChildViewById(rootView, id);
      if (genericMoreOptions == null) {
        break missingId;
      }

      id = R.id.generic_share;
      TextView genericShare = ViewBindings.findChildViewById(rootView, id);
      if (genericShare == null) {
        break missingId;
      }

      id = R.id.instagram;
      TextView instagram = ViewBindings.findChildViewById(rootView, id);
      if (instagram == null) {
        break missingId;
      }

      // If only this last view is absent, the first three checks pass and the message names
      // profile_transaction_share_on_instagram_message.
      id = R.id.profile_transaction_share_on_instagram_message;
      TextView profileTransactionShareOnInstagramMessage = ViewBindings.findChildViewById(rootView, id);
      if (profileTransactionShareOnInstagramMessage == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all lookups, so a wrong root type
      // surfaces as ClassCastException only when every child exists.
      return new FragmentSharePaymentReceiptBinding((LinearLayout) rootView, genericMoreOptions,
          genericShare, instagram, profileTransactionShareOnInstagramMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
