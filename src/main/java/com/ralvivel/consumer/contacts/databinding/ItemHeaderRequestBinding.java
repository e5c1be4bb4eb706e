/*
 * Wraps the LinearLayout root of R.layout.item_header_request and its single TextView with the id
 * user_request_new_payment, creating the binding through inflate or bind.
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

public final class ItemHeaderRequestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView userRequestNewPayment;

  private ItemHeaderRequestBinding(@NonNull LinearLayout rootView,
      @NonNull TextView userRequestNewPayment) {
    this.rootView = rootView;
    this.userRequestNewPayment = userRequestNewPayment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null. Otherwise the root only takes layout params
   * from parent, if one is given, and is left unattached.
   */
  @NonNull
  public static ItemHeaderRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_header_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderRequestBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with id holding that view's id.
    int id;
    // With one lookup the labelled block has one exit: either the TextView is found and the
    // binding is returned, or id still holds R.id.user_request_new_payment for the error.
    missingId: {
      id = R.id.user_request_new_payment;
      TextView userRequestNewPayment = ViewBindings.findChildViewById(rootView, id);
      if (userRequestNewPayment == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout, or the cast throws ClassCastException.
      return new ItemHeaderRequestBinding((LinearLayout) rootView, userRequestNewPayment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
