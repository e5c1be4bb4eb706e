/*
 * Gives typed access to the views of the activity_contact_new_number layout, so callers don't have
 * to look each one up by id. Either inflate overload builds the view tree and passes it to bind,
 * or bind can be called directly on a tree that is already inflated. bind resolves the six
 * required children in a fixed order and only then runs the private constructor. If any child is
 * missing, construction stops with a NullPointerException that names that id, so every field of a
 * returned instance holds a non-null view.
 */
package com.ralvivel.consumer.contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.ralvivel.consumer.contacts.R;
import com.ralvivel.consumer.views.NavigationItemView;

public final class ActivityContactNewNumberBinding implements ViewBinding {
  /**
   * The layout root, reachable only through getRoot. bind casts the given view to
   * CoordinatorLayout, so a root of any other type fails with ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final FloatingActionButton confirmButton;

  @NonNull
  public final TextView payMobileInsertNumber;

  @NonNull
  public final TextInputEditText phoneNumberEditText;

  @NonNull
  public final NavigationItemView phonePrefix;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityContactNewNumberBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull FloatingActionButton confirmButton,
      @NonNull TextView payMobileInsertNumber, @NonNull TextInputEditText phoneNumberEditText,
      @NonNull NavigationItemView phonePrefix, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.confirmButton = confirmButton;
    this.payMobileInsertNumber = payMobileInsertNumber;
    this.phoneNumberEditText = phoneNumberEditText;
    this.phonePrefix = phonePrefix;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactNewNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned tree is detached and has no
    // parent to build its root's layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactNewNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for that parent without
    // attaching the view. Attachment happens below only on request, and a true attachToParent
    // needs a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.activity_contact_new_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactNewNumberBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives one failure exit. Each step stores its id before the lookup, so
    // after a break, id names the first view missing in this order.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      FloatingActionButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.pay_mobile_insert_number;
      TextView payMobileInsertNumber = ViewBindings.findChildViewById(rootView, id);
      if (payMobileInsertNumber == null) {
        break missingId;
      }

      id = R.id.phoneNumberEditText;
      TextInputEditText phoneNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberEditText == null) {
        break missingId;
      }

      id = R.id.phone_prefix;
      NavigationItemView phonePrefix = ViewBindings.findChildViewById(rootView, id);
      if (phonePrefix == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view.
      return new ActivityContactNewNumberBinding((CoordinatorLayout) rootView, appbar,
          confirmButton, payMobileInsertNumber, phoneNumberEditText, phonePrefix, toolbar);
    }
    // getResourceName returns a name of the form package:id/entry. For example, if only
    // confirmButton is absent, id still holds R.id.confirmButton, and the message ends in
    // id/confirmButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
