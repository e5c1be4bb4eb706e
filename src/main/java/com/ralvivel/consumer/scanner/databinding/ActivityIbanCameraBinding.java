/*
 * Binds the activity_iban_camera layout, whose root view is itself a FragmentContainerView, so the
 * binding exposes that one view both as its root and as fragmentContainerView.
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

public final class ActivityIbanCameraBinding implements ViewBinding {
  private final @NonNull FragmentContainerView rootView;

  public final @NonNull FragmentContainerView fragmentContainerView;

  private ActivityIbanCameraBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView fragmentContainerView) {
    this.rootView = rootView;
    this.fragmentContainerView = fragmentContainerView;
  }

  @Override
  public @NonNull FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIbanCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes false to the inflater, so the parent only supplies layout parameters.
   * Attaching is done here by hand, which means attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ActivityIbanCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_iban_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Casts the given view instead of searching its children, so a root that is not a
   * FragmentContainerView fails with ClassCastException.
   */
  @NonNull
  public static ActivityIbanCameraBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FragmentContainerView fragmentContainerView = (FragmentContainerView) rootView;

    return new ActivityIbanCameraBinding((FragmentContainerView) rootView, fragmentContainerView);
  }
}
