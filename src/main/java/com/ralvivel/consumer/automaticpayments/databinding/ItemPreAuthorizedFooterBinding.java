/*
 * Binds the pre-authorized list footer, whose layout is a single TextView. The root and the
 * message field are the same view, so bind does no id lookup.
 */
package com.ralvivel.consumer.automaticpayments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.ralvivel.consumer.automaticpayments.R;

public final class ItemPreAuthorizedFooterBinding implements ViewBinding {
  private final TextView rootView;

  public final TextView message;

  private ItemPreAuthorizedFooterBinding(TextView rootView, TextView message) {
    this.rootView = rootView;
    this.message = message;
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }

  public static ItemPreAuthorizedFooterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemPreAuthorizedFooterBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pre_authorized_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemPreAuthorizedFooterBinding bind(View rootView) {
    // With no child lookup, a null root is the only input that bind checks before the cast. It is
    // reported under the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view itself is the message text.
    TextView message = (TextView) rootView;
    // rootView and message are the same object, so getRoot() and message refer to one TextView. A
    // root that is not a TextView throws ClassCastException at the cast above.
    return new ItemPreAuthorizedFooterBinding((TextView) rootView, message);
  }
}
