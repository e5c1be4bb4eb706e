/*
 * Connects the inflated fragment_loyalty_info_bottomsheet layout to typed references. inflate
 * creates the view tree and passes it to bind, which finds the container and the accept button
 * under the root and wraps all three in one object.
 */
package com.ralvivel.consumer.loyalty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvivel.consumer.loyalty.R;
import com.ralvivel.consumer.views.button.PrimaryButton;

public final class FragmentLoyaltyInfoBottomsheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final PrimaryButton genericAccept;

  private FragmentLoyaltyInfoBottomsheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout container, @NonNull PrimaryButton genericAccept) {
    this.rootView = rootView;
    this.container = container;
    this.genericAccept = genericAccept;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoyaltyInfoBottomsheetBinding inflate(LayoutInflater inflater) {
    // This inflates with no parent, so the root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoyaltyInfoBottomsheetBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // This always inflates detached and adds the view by hand afterward, while the parent still
    // supplies layout params. If attachToParent is true and parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_loyalty_info_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoyaltyInfoBottomsheetBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.generic_accept;
      PrimaryButton genericAccept = ViewBindings.findChildViewById(rootView, id);
      if (genericAccept == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a ConstraintLayout.
      return new FragmentLoyaltyInfoBottomsheetBinding((ConstraintLayout) rootView, container,
          genericAccept);
    }
    // This is reached only through a break, with id holding the first required id that was not
    // found. That numeric id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
