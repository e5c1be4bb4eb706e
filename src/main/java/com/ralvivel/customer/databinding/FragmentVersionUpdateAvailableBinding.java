/*
 * Gives typed access to the version update layout: a LinearLayout root with a MaterialButton, a
 * PrimaryButton and two TextViews. inflate creates the view tree unattached, adds it to the parent
 * only on request, and passes it to bind. bind finds the four children in a fixed order and fails
 * fast with the first absent id's resource name.
 */
package com.ralvivel.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ralvivel.consumer.views.button.PrimaryButton;
import com.ralvivel.customer.R;

public final class FragmentVersionUpdateAvailableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton genericNotNow;

  @NonNull
  public final PrimaryButton genericUpdateApp;

  @NonNull
  public final TextView newVersionMessage;

  @NonNull
  public final TextView newVersionTitle;

  /**
   * Private, so callers must go through bind, which guarantees all four fields are non-null.
   */
  private FragmentVersionUpdateAvailableBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton genericNotNow, @NonNull PrimaryButton genericUpdateApp,
      @NonNull TextView newVersionMessage, @NonNull TextView newVersionTitle) {
    this.rootView = rootView;
    this.genericNotNow = genericNotNow;
    this.genericUpdateApp = genericUpdateApp;
    this.newVersionMessage = newVersionMessage;
    this.newVersionTitle = newVersionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVersionUpdateAvailableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVersionUpdateAvailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root its parent-derived layout params
    // without adding it, so bind still sees the layout root.
    View root = inflater.inflate(R.layout.fragment_version_update_available, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVersionUpdateAvailableBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order, and id is overwritten before each one. If both text views
    // are absent, the message reports new_version_message, since it is checked first.
    missingId: {
      id = R.id.generic_not_now;
      MaterialButton genericNotNow = ViewBindings.findChildViewById(rootView, id);
      if (genericNotNow == null) {
        break missingId;
      }

      id = R.id.generic_update_app;
      PrimaryButton genericUpdateApp = ViewBindings.findChildViewById(rootView, id);
      if (genericUpdateApp == null) {
        break missingId;
      }

      id = R.id.new_version_message;
      TextView newVersionMessage = ViewBindings.findChildViewById(rootView, id);
      if (newVersionMessage == null) {
        break missingId;
      }

      id = R.id.new_version_title;
      TextView newVersionTitle = ViewBindings.findChildViewById(rootView, id);
      if (newVersionTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type makes this cast throw
      // ClassCastException.
      return new FragmentVersionUpdateAvailableBinding((LinearLayout) rootView, genericNotNow,
          genericUpdateApp, newVersionMessage, newVersionTitle);
    }
    // getResourceName turns the numeric id into its full package:type/name form, so the error
    // names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
