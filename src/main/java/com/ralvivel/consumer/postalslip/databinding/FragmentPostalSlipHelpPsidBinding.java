/*
 * Binds the payment-code help layout: a scroll view root and three text views for hint, message
 * and title. inflate creates the view tree and hands it to bind. bind checks the three ids in that
 * order and stops at the first one it cannot find. It then throws a NullPointerException naming
 * that id, so callers get either a complete holder or an exception.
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

public final class FragmentPostalSlipHelpPsidBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView postalSlipHelpCodeHint;

  @NonNull
  public final TextView postalSlipHelpCodeMessage;

  @NonNull
  public final TextView postalSlipHelpCodeTitle;

  private FragmentPostalSlipHelpPsidBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView postalSlipHelpCodeHint, @NonNull TextView postalSlipHelpCodeMessage,
      @NonNull TextView postalSlipHelpCodeTitle) {
    this.rootView = rootView;
    this.postalSlipHelpCodeHint = postalSlipHelpCodeHint;
    this.postalSlipHelpCodeMessage = postalSlipHelpCodeMessage;
    this.postalSlipHelpCodeTitle = postalSlipHelpCodeTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPostalSlipHelpPsidBinding inflate(@NonNull LayoutInflater inflater) {
    // This shorthand inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostalSlipHelpPsidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching anything. When attachToParent is true, the
    // view is added explicitly, which fails if parent is null.
    View root = inflater.inflate(R.layout.fragment_postal_slip_help_psid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPostalSlipHelpPsidBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below. Success returns from
    // inside the block.
    missingId: {
      id = R.id.postal_slip_help_code_hint;
      TextView postalSlipHelpCodeHint = ViewBindings.findChildViewById(rootView, id);
      if (postalSlipHelpCodeHint == null) {
        break missingId;
      }

      id = R.id.postal_slip_help_code_message;
      TextView postalSlipHelpCodeMessage = ViewBindings.findChildViewById(rootView, id);
      if (postalSlipHelpCodeMessage == null) {
        break missingId;
      }

      id = R.id.postal_slip_help_code_title;
      TextView postalSlipHelpCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (postalSlipHelpCodeTitle == null) {
        break missingId;
      }

      // bind fails with a ClassCastException if the root is not a NestedScrollView.
      return new FragmentPostalSlipHelpPsidBinding((NestedScrollView) rootView,
          postalSlipHelpCodeHint, postalSlipHelpCodeMessage, postalSlipHelpCodeTitle);
    }
    // The thrown message uses the resource name of the id held at the moment of the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
