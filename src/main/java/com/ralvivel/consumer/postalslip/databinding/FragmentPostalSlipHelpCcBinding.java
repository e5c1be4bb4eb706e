/*
 * Holds direct references to the three text views of the credit-account help layout, under a
 * scroll view root. Both inflate overloads end in bind, which looks up each view by id and builds
 * the holder only when all three exist. Otherwise bind throws and names the missing view.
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

public final class FragmentPostalSlipHelpCcBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView postalSlipHelpCcHint;

  @NonNull
  public final TextView postalSlipHelpCcMessage;

  @NonNull
  public final TextView postalSlipHelpCcTitle;

  private FragmentPostalSlipHelpCcBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView postalSlipHelpCcHint, @NonNull TextView postalSlipHelpCcMessage,
      @NonNull TextView postalSlipHelpCcTitle) {
    this.rootView = rootView;
    this.postalSlipHelpCcHint = postalSlipHelpCcHint;
    this.postalSlipHelpCcMessage = postalSlipHelpCcMessage;
    this.postalSlipHelpCcTitle = postalSlipHelpCcTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPostalSlipHelpCcBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with false means the new view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostalSlipHelpCcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater. The parent, when given, only informs
    // inflation, and the view is added by hand below. A true flag therefore requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_postal_slip_help_cc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPostalSlipHelpCcBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, so on failure it names the first view that was not found.
    int id;
    missingId: {
      id = R.id.postal_slip_help_cc_hint;
      TextView postalSlipHelpCcHint = ViewBindings.findChildViewById(rootView, id);
      if (postalSlipHelpCcHint == null) {
        break missingId;
      }

      id = R.id.postal_slip_help_cc_message;
      TextView postalSlipHelpCcMessage = ViewBindings.findChildViewById(rootView, id);
      if (postalSlipHelpCcMessage == null) {
        break missingId;
      }

      id = R.id.postal_slip_help_cc_title;
      TextView postalSlipHelpCcTitle = ViewBindings.findChildViewById(rootView, id);
      if (postalSlipHelpCcTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a NestedScrollView.
      return new FragmentPostalSlipHelpCcBinding((NestedScrollView) rootView, postalSlipHelpCcHint,
          postalSlipHelpCcMessage, postalSlipHelpCcTitle);
    }
    // getResourceName gives the full package:type/entry form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
