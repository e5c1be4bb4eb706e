/*
 * Wraps a layout whose root is a ConstraintLayout and which exposes no child views, so the binding
 * holds only that root. Both inflate overloads end in bind, which checks the view for null and
 * casts it.
 */
package com.ralvivel.consumer.gifts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralvivel.consumer.gifts.R;

public final class ItemRedEnvelopeLoaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemRedEnvelopeLoaderBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRedEnvelopeLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRedEnvelopeLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the new root rather than the parent. A non-null
    // parent only lends layout params, and addView attaches the view when asked.
    View root = inflater.inflate(R.layout.item_red_envelope_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRedEnvelopeLoaderBinding bind(@NonNull View rootView) {
    // With no child ids to look up, this is the only null guard. The cast below throws
    // ClassCastException for any root other than a ConstraintLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemRedEnvelopeLoaderBinding((ConstraintLayout) rootView);
  }
}
