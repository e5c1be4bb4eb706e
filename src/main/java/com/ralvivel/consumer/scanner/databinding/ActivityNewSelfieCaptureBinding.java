/*
 * Binds the activity_new_selfie_capture layout, which consists of a single FragmentContainerView
 * acting as root, so getRoot and fragmentContainerView refer to the same object.
 */
package com.ralvivel.consumer.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.ralvivel.consumer.scanner.R;

public final class ActivityNewSelfieCaptureBinding implements ViewBinding {
  private final @NonNull FragmentContainerView rootView;

  public final @NonNull FragmentContainerView fragmentContainerView;

  private ActivityNewSelfieCaptureBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView fragmentContainerView) {
    this.rootView = rootView;
    this.fragmentContainerView = fragmentContainerView;
  }

  @Override
  public @NonNull FragmentContainerView getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent, which leaves the new view unattached and without
   * parent-derived layout parameters.
   */
  @NonNull
  public static ActivityNewSelfieCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewSelfieCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here even when attaching, because attachment happens on the next lines; bind
    // then receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.activity_new_selfie_capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewSelfieCaptureBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The only view is the root, so no child lookup is done and a mismatched type surfaces as
    // ClassCastException.
    FragmentContainerView fragmentContainerView = (FragmentContainerView) rootView;

    return new ActivityNewSelfieCaptureBinding((FragmentContainerView) rootView,
        fragmentContainerView);
  }
}
