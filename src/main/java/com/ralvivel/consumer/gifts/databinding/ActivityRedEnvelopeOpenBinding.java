/*
 * Gives typed access to the fourteen child views of R.layout.activity_red_envelope_open, so
 * callers avoid repeated findViewById calls and casts. Either inflate overload inflates the layout
 * and passes its root to bind. bind finds each view by id in a fixed order and builds an immutable
 * binding through the private constructor. The first view it cannot find stops binding with a
 * NullPointerException that names that view's resource. The layout root must be a FrameLayout, and
 * getRoot returns that same instance.
 */
package com.ralvivel.consumer.gifts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvivel.consumer.gifts.R;

public final class ActivityRedEnvelopeOpenBinding implements ViewBinding {
  /**
   * Exposed only through getRoot(); it is typed as FrameLayout because bind casts the inflated
   * root to that class.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as AppCompatTextView rather than TextView, so the view at R.id.amount must be that
   * class or a subclass; otherwise the implicit cast of findChildViewById's generic result throws
   * ClassCastException inside bind.
   */
  @NonNull
  public final AppCompatTextView amount;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final FrameLayout mainContainer;

  @NonNull
  public final TextView message;

  @NonNull
  public final AppCompatImageView planeView;

  @NonNull
  public final CardView reactionFrame;

  @NonNull
  public final RecyclerView reactionRecycler;

  @NonNull
  public final TextView redEnvelopeReceivedEnvelopeActorAction;

  @NonNull
  public final TextView redEnvelopeReceivedEnvelopeFooterMessage;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final ImageView userImage;

  @NonNull
  public final TextView userName;

  /**
   * Private, so instances come only from bind, which has already checked every view argument for
   * null.
   */
  private ActivityRedEnvelopeOpenBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView amount, @NonNull View backgroundView,
      @NonNull LinearLayout container, @NonNull ImageView leftImage,
      @NonNull FrameLayout mainContainer, @NonNull TextView message,
      @NonNull AppCompatImageView planeView, @NonNull CardView reactionFrame,
      @NonNull RecyclerView reactionRecycler,
      @NonNull TextView redEnvelopeReceivedEnvelopeActorAction,
      @NonNull TextView redEnvelopeReceivedEnvelopeFooterMessage, @NonNull ImageView rightImage,
      @NonNull ImageView userImage, @NonNull TextView userName) {
    this.rootView = rootView;
    this.amount = amount;
    this.backgroundView = backgroundView;
    this.container = container;
    this.leftImage = leftImage;
    this.mainContainer = mainContainer;
    this.message = message;
    this.planeView = planeView;
    this.reactionFrame = reactionFrame;
    this.reactionRecycler = reactionRecycler;
    this.redEnvelopeReceivedEnvelopeActorAction = redEnvelopeReceivedEnvelopeActorAction;
    this.redEnvelopeReceivedEnvelopeFooterMessage = redEnvelopeReceivedEnvelopeFooterMessage;
    this.rightImage = rightImage;
    this.userImage = userImage;
    this.userName = userName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityRedEnvelopeOpenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * LayoutInflater is given the parent but attachToRoot false, so it returns the layout's own root
   * with layout params from the parent, not the parent itself. Attaching by hand with addView
   * keeps bind working on the layout root. parent must be non-null whenever attachToParent is
   * true, because it is dereferenced here.
   */
  @NonNull
  public static ActivityRedEnvelopeOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_red_envelope_open, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById searches the root's descendants, not the root itself. Lookups
   * run in field order, so only the first absent view is reported. For example, a layout lacking
   * both left_image and user_name fails with "Missing required view with ID:
   * <package>:id/left_image".
   */
  @NonNull
  public static ActivityRedEnvelopeOpenBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.amount;
      AppCompatTextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.backgroundView;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.left_image;
      ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = R.id.mainContainer;
      FrameLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.planeView;
      AppCompatImageView planeView = ViewBindings.findChildViewById(rootView, id);
      if (planeView == null) {
        break missingId;
      }

      id = R.id.reactionFrame;
      CardView reactionFrame = ViewBindings.findChildViewById(rootView, id);
      if (reactionFrame == null) {
        break missingId;
      }

      id = R.id.reactionRecycler;
      RecyclerView reactionRecycler = ViewBindings.findChildViewById(rootView, id);
      if (reactionRecycler == null) {
        break missingId;
      }

      id = R.id.red_envelope_received_envelope_actor_action;
      TextView redEnvelopeReceivedEnvelopeActorAction = ViewBindings.findChildViewById(rootView, id);
      if (redEnvelopeReceivedEnvelopeActorAction == null) {
        break missingId;
      }

      id = R.id.red_envelope_received_envelope_footer_message;
      TextView redEnvelopeReceivedEnvelopeFooterMessage = ViewBindings.findChildViewById(rootView, id);
      if (redEnvelopeReceivedEnvelopeFooterMessage == null) {
        break missingId;
      }

      id = R.id.right_image;
      ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      id = R.id.user_image;
      ImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found a view. The cast throws ClassCastException if
      // the layout root is not a FrameLayout.
      return new ActivityRedEnvelopeOpenBinding((FrameLayout) rootView, amount, backgroundView,
          container, leftImage, mainContainer, message, planeView, reactionFrame, reactionRecycler,
          redEnvelopeReceivedEnvelopeActorAction, redEnvelopeReceivedEnvelopeFooterMessage,
          rightImage, userImage, userName);
    }
    // id still holds the last value assigned before the break, which is the id whose lookup
    // returned null. getResourceName turns it into the package:type/entry form used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
