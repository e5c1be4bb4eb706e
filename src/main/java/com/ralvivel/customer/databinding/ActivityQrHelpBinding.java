/*
 * Binds the QR help screen, which requires only a toolbar. inflate builds the layout detached and
 * passes the root to bind. If no toolbar is found under the root, bind throws a
 * NullPointerException carrying its resource name. Otherwise it returns a binding whose getRoot is
 * the top FrameLayout.
 */
package com.ralvivel.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.material.appbar.MaterialToolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvivel.customer.R;

/**
 * View binding for activity_qr_help. toolbar is non-null after bind.
 */
public final class ActivityQrHelpBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityQrHelpBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root rather than parent. The optional attach is done
    // by hand so bind gets that root.
    View root = inflater.inflate(R.layout.activity_qr_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrHelpBinding bind(@NonNull View rootView) {
    int id;
    // The block exists so the single lookup can break to the throw with id set.
    missingId: {
      id = R.id.toolbar;
      // Found only among the views below rootView.
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a FrameLayout.
      return new ActivityQrHelpBinding((FrameLayout) rootView, toolbar);
    }
    // The message ends in id/toolbar when the toolbar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
