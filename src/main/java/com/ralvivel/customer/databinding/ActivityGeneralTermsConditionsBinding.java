/*
 * Binds the general terms screen. inflate builds the layout without attaching it and hands the
 * root to bind. bind checks container, generic_accept, progressBar and toolbar in that order. The
 * first ID not found ends the search and is reported by resource name in a NullPointerException,
 * and only when all four exist is the binding built around the ConstraintLayout root.
 */
package com.ralvivel.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.ralvivel.consumer.views.button.PrimaryButton;
import com.ralvivel.customer.R;

/**
 * Holds the general terms screen: a toolbar, the container that the PDF fragments go into, a
 * progress indicator and the accept button.
 */
public final class ActivityGeneralTermsConditionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final PrimaryButton genericAccept;

  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityGeneralTermsConditionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout container, @NonNull PrimaryButton genericAccept,
      @NonNull CircularProgressIndicator progressBar, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.container = container;
    this.genericAccept = genericAccept;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGeneralTermsConditionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGeneralTermsConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the layout root rather than parent. Attaching, when asked, is
    // done separately below so bind always receives the root.
    View root = inflater.inflate(R.layout.activity_general_terms_conditions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGeneralTermsConditionsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block, so id names the missing view when the throw
    // runs.
    missingId: {
      id = R.id.container;
      // Looked up among the views under rootView, not rootView itself.
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.generic_accept;
      PrimaryButton genericAccept = ViewBindings.findChildViewById(rootView, id);
      if (genericAccept == null) {
        break missingId;
      }

      id = R.id.progressBar;
      CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The cast fails with ClassCastException if the
      // layout's top element is not a ConstraintLayout.
      return new ActivityGeneralTermsConditionsBinding((ConstraintLayout) rootView, container,
          genericAccept, progressBar, toolbar);
    }
    // For example, a missing accept button gives a message ending in id/generic_accept.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
