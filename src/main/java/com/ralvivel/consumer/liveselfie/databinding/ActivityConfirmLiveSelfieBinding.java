/*
 * Gives typed access to the views of the activity_confirm_live_selfie layout. The inflate
 * overloads inflate the layout and pass its root to bind. bind looks up each required child by id
 * and stores it in a final field. A missing child makes bind throw rather than return a partly
 * filled binding.
 */
package com.ralvivel.consumer.liveselfie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.ralvivel.consumer.liveselfie.R;
import com.ralvivel.consumer.views.button.PrimaryButton;

public final class ActivityConfirmLiveSelfieBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the root it is given to
   * CoordinatorLayout, so a root of any other type raises ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView help;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView liveSelfieVerificationIntroMessage;

  @NonNull
  public final TextView selfieRequestHelpButtonTitle;

  @NonNull
  public final PrimaryButton signupLiveSelfieIntroReadyButtonV2;

  @NonNull
  public final TextView title;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityConfirmLiveSelfieBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull TextView help, @NonNull ImageView image,
      @NonNull TextView liveSelfieVerificationIntroMessage,
      @NonNull TextView selfieRequestHelpButtonTitle,
      @NonNull PrimaryButton signupLiveSelfieIntroReadyButtonV2, @NonNull TextView title,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.help = help;
    this.image = image;
    this.liveSelfieVerificationIntroMessage = liveSelfieVerificationIntroMessage;
    this.selfieRequestHelpButtonTitle = selfieRequestHelpButtonTitle;
    this.signupLiveSelfieIntroReadyButtonV2 = signupLiveSelfieIntroReadyButtonV2;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfirmLiveSelfieBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against any container
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfirmLiveSelfieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching and then adds the view by hand, so the root is in hand for
    // bind either way. When attachToParent is true, parent must be non-null, because addView is
    // called on it.
    View root = inflater.inflate(R.layout.activity_confirm_live_selfie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can bind a root that was inflated elsewhere, as long as it holds all eight required ids and is
   * a CoordinatorLayout.
   */
  @NonNull
  public static ActivityConfirmLiveSelfieBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error message.
    int id;
    missingId: {
      // Each id is stored before its lookup, so after a break id still names the view that was not
      // found. For example, if help is missing, id equals R.id.help, and the lookups after it
      // never run.
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.help;
      TextView help = ViewBindings.findChildViewById(rootView, id);
      if (help == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.live_selfie_verification_intro_message;
      TextView liveSelfieVerificationIntroMessage = ViewBindings.findChildViewById(rootView, id);
      if (liveSelfieVerificationIntroMessage == null) {
        break missingId;
      }

      id = R.id.selfie_request_help_button_title;
      TextView selfieRequestHelpButtonTitle = ViewBindings.findChildViewById(rootView, id);
      if (selfieRequestHelpButtonTitle == null) {
        break missingId;
      }

      id = R.id.signup_live_selfie_intro_ready_button_v2;
      PrimaryButton signupLiveSelfieIntroReadyButtonV2 = ViewBindings.findChildViewById(rootView, id);
      if (signupLiveSelfieIntroReadyButtonV2 == null) {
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

      // Reached only when all eight lookups have found a view. The cast here is where a root that
      // is not a CoordinatorLayout fails.
      return new ActivityConfirmLiveSelfieBinding((CoordinatorLayout) rootView, appBar, help, image,
          liveSelfieVerificationIntroMessage, selfieRequestHelpButtonTitle,
          signupLiveSelfieIntroReadyButtonV2, title, toolbar);
    }
    // Turns the numeric id into its full resource name, so the message names the layout entry
    // instead of an opaque number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown at bind time, so a layout missing any required view fails before any
    // field can be read.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
