/*
 * Holds direct references to the pay-slip info layout's root scroll view and its five text views.
 * A caller either inflates the layout through one of the inflate methods or passes an existing
 * view to bind. bind looks up every child by id and fails fast if any one is missing, so a binding
 * is only ever built with all five views present.
 */
package com.ralvivel.consumer.postalslip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvivel.consumer.postalslip.R;

public final class FragmentPaySlipInfoBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView operationDetails;

  @NonNull
  public final TextView slipCc;

  @NonNull
  public final TextView slipId;

  @NonNull
  public final TextView title;

  private FragmentPaySlipInfoBinding(@NonNull NestedScrollView rootView, @NonNull TextView message,
      @NonNull TextView operationDetails, @NonNull TextView slipCc, @NonNull TextView slipId,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.message = message;
    this.operationDetails = operationDetails;
    this.slipCc = slipCc;
    this.slipId = slipId;
    this.title = title;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaySlipInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout params from a parent are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaySlipInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view by hand afterwards, so root is the layout's own
    // root and can be passed to bind. If attachToParent is true while parent is null, addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_pay_slip_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaySlipInfoBinding bind(@NonNull View rootView) {
    // Tracks the id of the view being looked up so a missing one can be reported.
    int id;
    // Each lookup stores its id before searching, and the first null breaks out of the labelled
    // block. Example: if slip_cc is absent, id still holds R.id.slip_cc, and the exception names
    // that resource.
    missingId: {
      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.operation_details;
      TextView operationDetails = ViewBindings.findChildViewById(rootView, id);
      if (operationDetails == null) {
        break missingId;
      }

      id = R.id.slip_cc;
      TextView slipCc = ViewBindings.findChildViewById(rootView, id);
      if (slipCc == null) {
        break missingId;
      }

      id = R.id.slip_id;
      TextView slipId = ViewBindings.findChildViewById(rootView, id);
      if (slipId == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The cast throws a ClassCastException if the
      // given root is not a NestedScrollView.
      return new FragmentPaySlipInfoBinding((NestedScrollView) rootView, message,
          operationDetails, slipCc, slipId, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
