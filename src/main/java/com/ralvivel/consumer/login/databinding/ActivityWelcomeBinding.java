/*
 * Gives typed access to the activity_welcome layout: a FrameLayout root with nine required
 * children. These are two ConstraintLayouts, a UserCounterView, three text views, an image, a
 * second FrameLayout and a PrimaryButton. inflate builds the tree detached, optionally adds it to
 * the parent, and hands it to bind. bind resolves every child by id inside a labeled block. The
 * first null lookup breaks out and is reported by resource name in a NullPointerException;
 * otherwise all references go into the immutable binding.
 */
package com.ralvivel.consumer.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvivel.consumer.login.R;
import com.ralvivel.consumer.views.UserCounterView;
import com.ralvivel.consumer.views.button.PrimaryButton;

public final class ActivityWelcomeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, unlike the child views, which are public final
   * fields.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clIntro;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final UserCounterView counter;

  @NonNull
  public final TextView introMessageMoreThan;

  @NonNull
  public final TextView introMessagePeopleJoined;

  @NonNull
  public final TextView introTitleJoinCommunity;

  @NonNull
  public final ImageView ivWelcome;

  @NonNull
  public final FrameLayout stardust;

  @NonNull
  public final PrimaryButton welcomeIntroButtonGetStarted;

  /**
   * Called only from bind after every lookup has succeeded, so none of the arguments is null.
   */
  private ActivityWelcomeBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clIntro, @NonNull ConstraintLayout content,
      @NonNull UserCounterView counter, @NonNull TextView introMessageMoreThan,
      @NonNull TextView introMessagePeopleJoined, @NonNull TextView introTitleJoinCommunity,
      @NonNull ImageView ivWelcome, @NonNull FrameLayout stardust,
      @NonNull PrimaryButton welcomeIntroButtonGetStarted) {
    this.rootView = rootView;
    this.clIntro = clIntro;
    this.content = content;
    this.counter = counter;
    this.introMessageMoreThan = introMessageMoreThan;
    this.introMessagePeopleJoined = introMessagePeopleJoined;
    this.introTitleJoinCommunity = introTitleJoinCommunity;
    this.ivWelcome = ivWelcome;
    this.stardust = stardust;
    this.welcomeIntroButtonGetStarted = welcomeIntroButtonGetStarted;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for use without a parent: the result takes no layout params from a container and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the parent only supplies layout params. Attaching
    // happens separately so that bind receives the inflated root rather than the parent either
    // way. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and reports its id.
    int id;
    missingId: {
      // Lookups run in field order. If, say, both content and counter are missing, only content is
      // named in the exception.
      id = R.id.clIntro;
      ConstraintLayout clIntro = ViewBindings.findChildViewById(rootView, id);
      if (clIntro == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.counter;
      UserCounterView counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }

      id = R.id.intro_message_more_than;
      TextView introMessageMoreThan = ViewBindings.findChildViewById(rootView, id);
      if (introMessageMoreThan == null) {
        break missingId;
      }

      id = R.id.intro_message_people_joined;
      TextView introMessagePeopleJoined = ViewBindings.findChildViewById(rootView, id);
      if (introMessagePeopleJoined == null) {
        break missingId;
      }

      id = R.id.intro_title_join_community;
      TextView introTitleJoinCommunity = ViewBindings.findChildViewById(rootView, id);
      if (introTitleJoinCommunity == null) {
        break missingId;
      }

      id = R.id.ivWelcome;
      ImageView ivWelcome = ViewBindings.findChildViewById(rootView, id);
      if (ivWelcome == null) {
        break missingId;
      }

      id = R.id.stardust;
      FrameLayout stardust = ViewBindings.findChildViewById(rootView, id);
      if (stardust == null) {
        break missingId;
      }

      id = R.id.welcome_intro_button_get_started;
      PrimaryButton welcomeIntroButtonGetStarted = ViewBindings.findChildViewById(rootView, id);
      if (welcomeIntroButtonGetStarted == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a FrameLayout fails here.
      return new ActivityWelcomeBinding((FrameLayout) rootView, clIntro, content, counter,
          introMessageMoreThan, introMessagePeopleJoined, introTitleJoinCommunity, ivWelcome,
          stardust, welcomeIntroButtonGetStarted);
    }
    // id still holds the lookup that failed, so its resource name identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
