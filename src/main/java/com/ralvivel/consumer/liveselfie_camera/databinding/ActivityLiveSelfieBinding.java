/*
 * Binds the live selfie activity layout, whose root view is itself a FragmentContainerView. The
 * inflate overloads build the view hierarchy and pass its root to bind. That method casts the root
 * and stores it twice, so getRoot and fragmentContainerView return the same object.
 */
package com.ralvivel.consumer.liveselfie_camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.ralvivel.consumer.liveselfie_camera.R;

public final class ActivityLiveSelfieBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  private ActivityLiveSelfieBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView fragmentContainerView) {
    this.rootView = rootView;
    this.fragmentContainerView = fragmentContainerView;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveSelfieBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root receives no layout params from a parent and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveSelfieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false while still passing parent lets the parent supply layout params.
    // Attaching is done by hand below, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_live_selfie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveSelfieBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This throws ClassCastException if the view passed in is not a FragmentContainerView, for
    // example a root from a different layout.
    FragmentContainerView fragmentContainerView = (FragmentContainerView) rootView;

    return new ActivityLiveSelfieBinding((FragmentContainerView) rootView, fragmentContainerView
        );
  }
}
