/*
 * Wraps the reason help layout, whose scroll view root contains a message and a title text view.
 * inflate builds the views and then calls bind. bind needs both ids to resolve. It tries the
 * message first and then the title, and the first miss ends in a NullPointerException carrying
 * that id's resource name.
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

public final class FragmentPostalSlipHelpReasonBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView postalSlipHelpReasonMessage;

  @NonNull
  public final TextView postalSlipHelpReasonTitle;

  private FragmentPostalSlipHelpReasonBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView postalSlipHelpReasonMessage,
      @NonNull TextView postalSlipHelpReasonTitle) {
    this.rootView = rootView;
    this.postalSlipHelpReasonMessage = postalSlipHelpReasonMessage;
    this.postalSlipHelpReasonTitle = postalSlipHelpReasonTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPostalSlipHelpReasonBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the binding's root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostalSlipHelpReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView means the returned root is always this
    // layout's own scroll view. It is never the parent.
    View root = inflater.inflate(R.layout.fragment_postal_slip_help_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPostalSlipHelpReasonBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break is the only way to reach the error path.
    missingId: {
      id = R.id.postal_slip_help_reason_message;
      TextView postalSlipHelpReasonMessage = ViewBindings.findChildViewById(rootView, id);
      if (postalSlipHelpReasonMessage == null) {
        break missingId;
      }

      id = R.id.postal_slip_help_reason_title;
      TextView postalSlipHelpReasonTitle = ViewBindings.findChildViewById(rootView, id);
      if (postalSlipHelpReasonTitle == null) {
        break missingId;
      }

      // The root must be a NestedScrollView, or this cast throws.
      return new FragmentPostalSlipHelpReasonBinding((NestedScrollView) rootView,
          postalSlipHelpReasonMessage, postalSlipHelpReasonTitle);
    }
    // id still holds the id whose lookup returned null, which is either message or title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
