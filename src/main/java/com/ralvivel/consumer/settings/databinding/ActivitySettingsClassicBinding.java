/*
 * Wraps the activity_settings_classic layout: inflate builds the view tree and hands its root to
 * bind, which looks up the app bar, the container and the toolbar by id and stops with an
 * exception if any is absent. The resulting object only stores these references as final fields
 * and changes nothing after construction, so callers read views straight from its public fields.
 */
package com.ralvivel.consumer.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.ralvivel.consumer.settings.R;

public final class ActivitySettingsClassicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final FrameLayout classicContainer;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivitySettingsClassicBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull FrameLayout classicContainer,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.classicContainer = classicContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsClassicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsClassicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from parent, while the choice to attach is left to the next step.
    View root = inflater.inflate(R.layout.activity_settings_classic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsClassicBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The only normal exit is the return inside the block, so reaching the code after it means a
    // lookup failed. Example: if the app bar is found but classicContainer is not, id still holds
    // R.id.classicContainer and the toolbar is never searched.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.classicContainer;
      FrameLayout classicContainer = ViewBindings.findChildViewById(rootView, id);
      if (classicContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast expects the view passed to bind to be the layout's LinearLayout root; a root of
      // any other type fails here with ClassCastException.
      return new ActivitySettingsClassicBinding((LinearLayout) rootView, appbar, classicContainer,
          toolbar);
    }
    // getResourceName turns the int in id into a readable package:id/name string, so the message
    // names the view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
