/*
 * Binds the pre-authorized payment detail proposal layout, whose root is a CoordinatorLayout. The
 * binding holds an app bar, toolbar, image, title, two message TextViews, a SecondaryIconButton
 * and a PrimaryButton. Inflation always goes through bind, which checks all eight children in
 * declaration order. It builds the binding only when every child is found, so each public field is
 * non-null. The first child that is absent stops the lookup and is reported by its resource name.
 */
package com.ralvivel.consumer.automaticpayments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.ralvivel.consumer.automaticpayments.R;
import com.ralvivel.consumer.views.button.PrimaryButton;
import com.ralvivel.consumer.views.iconbutton.SecondaryIconButton;

public final class ActivityPreAuthorizedPaymentsDetailProposalBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final AppBarLayout appbar;

  public final SecondaryIconButton expandButton;

  public final ImageView image;

  public final TextView message1;

  public final TextView messageExpanded;

  public final PrimaryButton preauthorizedPaymentsPendingTokenAccept;

  public final TextView title;

  public final MaterialToolbar toolbar;

  /**
   * The constructor is private, so inflate and bind are the only ways to get an instance. This
   * keeps the non-null guarantee on every field.
   */
  private ActivityPreAuthorizedPaymentsDetailProposalBinding(CoordinatorLayout rootView,
      AppBarLayout appbar, SecondaryIconButton expandButton,
      ImageView image, TextView message1, TextView messageExpanded,
      PrimaryButton preauthorizedPaymentsPendingTokenAccept, TextView title,
      MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.expandButton = expandButton;
    this.image = image;
    this.message1 = message1;
    this.messageExpanded = messageExpanded;
    this.preauthorizedPaymentsPendingTokenAccept = preauthorizedPaymentsPendingTokenAccept;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static ActivityPreAuthorizedPaymentsDetailProposalBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityPreAuthorizedPaymentsDetailProposalBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The root is created unattached and added afterwards. This way bind always receives the
    // layout's own root, even when the caller wants it attached.
    View root = inflater.inflate(R.layout.activity_pre_authorized_payments_detail_proposal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityPreAuthorizedPaymentsDetailProposalBinding bind(View rootView) {
    // Each lookup stores its id first so the failure path can name the missing view.
    int id;
    missingId: {
      // Lookups stop at the first failure. If both appbar and toolbar were missing, only appbar
      // would be named in the error.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.expand_button;
      // The generic lookup returns the declared type with no check. If the id belongs to a view of
      // a different class, a ClassCastException is raised here instead of the missing-view error.
      SecondaryIconButton expandButton = ViewBindings.findChildViewById(rootView, id);
      if (expandButton == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.message_1;
      TextView message1 = ViewBindings.findChildViewById(rootView, id);
      if (message1 == null) {
        break missingId;
      }

      id = R.id.message_expanded;
      TextView messageExpanded = ViewBindings.findChildViewById(rootView, id);
      if (messageExpanded == null) {
        break missingId;
      }

      // This id lives in the same resource space as the other ids in this package. The same name
      // in another layout of the module resolves to the same R.id value.
      id = R.id.preauthorized_payments_pending_token_accept;
      PrimaryButton preauthorizedPaymentsPendingTokenAccept = ViewBindings.findChildViewById(rootView, id);
      if (preauthorizedPaymentsPendingTokenAccept == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CoordinatorLayout.
      return new ActivityPreAuthorizedPaymentsDetailProposalBinding((CoordinatorLayout) rootView,
          appbar, expandButton, image, message1, messageExpanded,
          preauthorizedPaymentsPendingTokenAccept, title, toolbar);
    }
    // getResourceName turns the int id back into its package-qualified name, so the message names
    // the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
