/*
 * Wraps the layout_status_msg layout, whose root is a StatusMessage view, so callers can reach it
 * without findViewById. The inflate overloads inflate the view detached, optionally add it to
 * parent, then hand the root to bind, which rejects null and casts. statusMessageTextView and
 * getRoot return the same object.
 */
package com.ralvivel.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvivel.consumer.views.StatusMessage;
import com.ralvivel.customer.R;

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
    // Inflating with attach set to false returns the layout root itself, which bind needs;
    // attaching is done separately below, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_status_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStatusMsgBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    StatusMessage statusMessageTextView = (StatusMessage) rootView;

    return new LayoutStatusMsgBinding((StatusMessage) rootView, statusMessageTextView);
  }
}
