/*
 * Binds the status-message layout, whose root view is itself a StatusMessage, so getRoot and the
 * statusMessageTextView field return the same object. inflate inflates without attaching,
 * optionally adds the view to the parent, and then calls bind, which only checks for null and
 * casts, with no child lookup.
 */
package com.ralvivel.consumer.pdfreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvivel.consumer.pdfreader.R;
import com.ralvivel.consumer.views.StatusMessage;

public final class LayoutStatusMsgBinding implements ViewBinding {
  @NonNull
  private final StatusMessage rootView;

  @NonNull
  public final StatusMessage statusMessageTextView;

  private LayoutStatusMsgBinding(@NonNull StatusMessage rootView,
      @NonNull StatusMessage statusMessageTextView) {
    this.rootView = rootView;
    this.statusMessageTextView = statusMessageTextView;
  }

  @Override
  @NonNull
  public StatusMessage getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStatusMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStatusMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the inflated root instead of the parent, while the parent
    // still supplies layout parameters.
    View root = inflater.inflate(R.layout.layout_status_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStatusMsgBinding bind(@NonNull View rootView) {
    // A null root fails at once with the parameter name as the message, before the cast below
    // could be reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The field is the root itself, cast rather than looked up by id; a root of any other type
    // throws ClassCastException.
    StatusMessage statusMessageTextView = (StatusMessage) rootView;

    return new LayoutStatusMsgBinding((StatusMessage) rootView, statusMessageTextView);
  }
}
