/*
 * Holds typed, non-null references to the views of the live selfie intro layout, whose root is a
 * NestedScrollView. Both inflate methods build the hierarchy from
 * R.layout.fragment_live_selfie_intro and pass the root to bind. bind looks up six children by id
 * and hands them to the private constructor, and getRoot then returns that root.
 */
package com.ralvivel.consumer.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvivel.consumer.scanner.R;
import com.ralvivel.consumer.views.button.PrimaryButton;

public final class FragmentLiveSelfieIntroBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView genericBeforeStart;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView signupLiveSelfieIntroMessageStep1;

  @NonNull
  public final TextView signupLiveSelfieIntroMessageStep2;

  @NonNull
  public final TextView signupLiveSelfieIntroMessageV2;

  /**
   * Typed as PrimaryButton, so the view under its id must be that class or a subclass, or bind
   * throws ClassCastException.
   */
  @NonNull
  public final PrimaryButton signupLiveSelfieIntroReadyButtonV2;

  private FragmentLiveSelfieIntroBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView genericBeforeStart, @NonNull ImageView image,
      @NonNull TextView signupLiveSelfieIntroMessageStep1,
      @NonNull TextView signupLiveSelfieIntroMessageStep2,
      @NonNull TextView signupLiveSelfieIntroMessageV2,
      @NonNull PrimaryButton signupLiveSelfieIntroReadyButtonV2) {
    this.rootView = rootView;
    this.genericBeforeStart = genericBeforeStart;
    this.image = image;
    this.signupLiveSelfieIntroMessageStep1 = signupLiveSelfieIntroMessageStep1;
    this.signupLiveSelfieIntroMessageStep2 = signupLiveSelfieIntroMessageStep2;
    this.signupLiveSelfieIntroMessageV2 = signupLiveSelfieIntroMessageV2;
    this.signupLiveSelfieIntroReadyButtonV2 = signupLiveSelfieIntroReadyButtonV2;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveSelfieIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveSelfieIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the layout's own root comes back; parent only supplies layout params.
    // attachToParent set to true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_live_selfie_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveSelfieIntroBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Labeled block: each lookup sets id first, so a break leaves id naming the view that was not
    // found.
    missingId: {
      id = R.id.generic_before_start;
      TextView genericBeforeStart = ViewBindings.findChildViewById(rootView, id);
      if (genericBeforeStart == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.signup_live_selfie_intro_message_step_1;
      TextView signupLiveSelfieIntroMessageStep1 = ViewBindings.findChildViewById(rootView, id);
      if (signupLiveSelfieIntroMessageStep1 == null) {
        break missingId;
      }

      id = R.id.signup_live_selfie_intro_message_step_2;
      TextView signupLiveSelfieIntroMessageStep2 = ViewBindings.findChildViewById(rootView, id);
      if (signupLiveSelfieIntroMessageStep2 == null) {
        break missingId;
      }

      id = R.id.signup_live_selfie_intro_message_v2;
      TextView signupLiveSelfieIntroMessageV2 = ViewBindings.findChildViewById(rootView, id);
      if (signupLiveSelfieIntroMessageV2 == null) {
        break missingId;
      }

      // Last lookup. If it fails, id holds R.id.signup_live_selfie_intro_ready_button_v2, and the
      // five earlier views were already found.
      id = R.id.signup_live_selfie_intro_ready_button_v2;
      PrimaryButton signupLiveSelfieIntroReadyButtonV2 = ViewBindings.findChildViewById(rootView, id);
      if (signupLiveSelfieIntroReadyButtonV2 == null) {
        break missingId;
      }

      // The root is cast only after all six children are found; a root of another type throws
      // ClassCastException here.
      return new FragmentLiveSelfieIntroBinding((NestedScrollView) rootView, genericBeforeStart,
          image, signupLiveSelfieIntroMessageStep1, signupLiveSelfieIntroMessageStep2,
          signupLiveSelfieIntroMessageV2, signupLiveSelfieIntroReadyButtonV2);
    }
    // Turns the id left by the break into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
