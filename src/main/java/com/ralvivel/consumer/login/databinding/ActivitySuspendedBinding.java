/*
 * Gives typed access to the activity_suspended layout, whose root is a SwipeRefreshLayout holding
 * two text views, a PrimaryButton and an image. inflate creates the tree and passes it to bind.
 * bind checks the four children one at a time and throws on the first one missing, naming its
 * resource id.
 */
package com.ralvivel.consumer.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvivel.consumer.login.R;
import com.ralvivel.consumer.views.button.PrimaryButton;

public final class ActivitySuspendedBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final TextView errorAccountDisabled;

  @NonNull
  public final TextView errorAccountDisabledMsg;

  @NonNull
  public final PrimaryButton genericContactUs;

  @NonNull
  public final ImageView image;

  /**
   * This is the same object that getRoot returns, since bind takes both from rootView.
   */
  @NonNull
  public final SwipeRefreshLayout swipe;

  private ActivitySuspendedBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull TextView errorAccountDisabled, @NonNull TextView errorAccountDisabledMsg,
      @NonNull PrimaryButton genericContactUs, @NonNull ImageView image,
      @NonNull SwipeRefreshLayout swipe) {
    this.rootView = rootView;
    this.errorAccountDisabled = errorAccountDisabled;
    this.errorAccountDisabledMsg = errorAccountDisabledMsg;
    this.genericContactUs = genericContactUs;
    this.image = image;
    this.swipe = swipe;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySuspendedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuspendedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the parent's layout params still apply. The addView below
    // does the attaching, and it throws if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.activity_suspended, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySuspendedBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and reports its id.
    int id;
    // The checks run in field order, so when several ids are absent only the first is reported; id
    // always holds the last one tried.
    missingId: {
      id = R.id.error_account_disabled;
      TextView errorAccountDisabled = ViewBindings.findChildViewById(rootView, id);
      if (errorAccountDisabled == null) {
        break missingId;
      }

      id = R.id.error_account_disabled_msg;
      TextView errorAccountDisabledMsg = ViewBindings.findChildViewById(rootView, id);
      if (errorAccountDisabledMsg == null) {
        break missingId;
      }

      id = R.id.generic_contact_us;
      PrimaryButton genericContactUs = ViewBindings.findChildViewById(rootView, id);
      if (genericContactUs == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root itself serves as the swipe view, so no child lookup is done for it. A root that
      // is not a SwipeRefreshLayout fails here with a ClassCastException.
      SwipeRefreshLayout swipe = (SwipeRefreshLayout) rootView;

      return new ActivitySuspendedBinding((SwipeRefreshLayout) rootView, errorAccountDisabled,
          errorAccountDisabledMsg, genericContactUs, image, swipe);
    }
    // getResourceName turns the numeric id back into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
