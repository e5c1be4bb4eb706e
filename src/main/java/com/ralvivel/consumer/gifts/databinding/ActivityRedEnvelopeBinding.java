/*
 * Binds the views of the activity_red_envelope layout to ten typed public fields. inflate builds
 * the view tree and hands its root to bind, and code that already has an inflated tree can call
 * bind directly. bind looks up each required view by id in alphabetical order of the id names and
 * stops at the first one that is absent. On a miss it throws with that view's resource name;
 * otherwise it wraps the root, which must be a ConstraintLayout.
 */
package com.ralvivel.consumer.gifts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.ralvivel.consumer.gifts.R;

public final class ActivityRedEnvelopeBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, whose return type narrows ViewBinding's View to
   * ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final FrameLayout received;

  public final TextView redEnvelopeReceivedTitle1;

  public final TextView redEnvelopeReceivedTitle2;

  public final TextView redEnvelopeSentTitle1;

  public final TextView redEnvelopeSentTitle2;

  public final FrameLayout sent;

  /**
   * Typed as plain View, so anything beyond View's own methods needs a cast at the call site.
   */
  public final View switchButton;

  public final FrameLayout switchContainer;

  public final MaterialToolbar toolbar;

  public final ViewPager2 viewPager;

  /**
   * Only bind calls this, and only after every lookup succeeded, so each field of a built binding
   * is non-null.
   */
  private ActivityRedEnvelopeBinding(ConstraintLayout rootView,
      FrameLayout received, TextView redEnvelopeReceivedTitle1,
      TextView redEnvelopeReceivedTitle2, TextView redEnvelopeSentTitle1,
      TextView redEnvelopeSentTitle2, FrameLayout sent, View switchButton,
      FrameLayout switchContainer, MaterialToolbar toolbar,
      ViewPager2 viewPager) {
    this.rootView = rootView;
    this.received = received;
    this.redEnvelopeReceivedTitle1 = redEnvelopeReceivedTitle1;
    this.redEnvelopeReceivedTitle2 = redEnvelopeReceivedTitle2;
    this.redEnvelopeSentTitle1 = redEnvelopeSentTitle1;
    this.redEnvelopeSentTitle2 = redEnvelopeSentTitle2;
    this.sent = sent;
    this.switchButton = switchButton;
    this.switchContainer = switchContainer;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityRedEnvelopeBinding inflate(LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a parent and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  public static ActivityRedEnvelopeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach false and added by hand afterwards, so both cases
    // go through the same bind step. Passing parent still lets it supply the root's layout params.
    // attachToParent true needs a non-null parent, because parent.addView is called on it.
    View root = inflater.inflate(R.layout.activity_red_envelope, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityRedEnvelopeBinding bind(View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // The labelled block is the single failure exit: a failed lookup breaks out with id still
    // holding that view's id, skipping the constructor. For example, if only R.id.sent is absent,
    // the five lookups before it succeed and the exception names the sent entry.
    missingId: {
      id = R.id.received;
      FrameLayout received = ViewBindings.findChildViewById(rootView, id);
      if (received == null) {
        break missingId;
      }

      id = R.id.red_envelope_received_title_1;
      TextView redEnvelopeReceivedTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (redEnvelopeReceivedTitle1 == null) {
        break missingId;
      }

      id = R.id.red_envelope_received_title_2;
      TextView redEnvelopeReceivedTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (redEnvelopeReceivedTitle2 == null) {
        break missingId;
      }

      id = R.id.red_envelope_sent_title_1;
      TextView redEnvelopeSentTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (redEnvelopeSentTitle1 == null) {
        break missingId;
      }

      id = R.id.red_envelope_sent_title_2;
      TextView redEnvelopeSentTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (redEnvelopeSentTitle2 == null) {
        break missingId;
      }

      id = R.id.sent;
      FrameLayout sent = ViewBindings.findChildViewById(rootView, id);
      if (sent == null) {
        break missingId;
      }

      id = R.id.switch_button;
      View switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.switch_container;
      FrameLayout switchContainer = ViewBindings.findChildViewById(rootView, id);
      if (switchContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the tree's root is not a ConstraintLayout, even when
      // all ten views were found.
      return new ActivityRedEnvelopeBinding((ConstraintLayout) rootView, received,
          redEnvelopeReceivedTitle1, redEnvelopeReceivedTitle2, redEnvelopeSentTitle1,
          redEnvelopeSentTitle2, sent, switchButton, switchContainer, toolbar, viewPager);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // A NullPointerException is thrown instead of returning a binding with an empty field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
