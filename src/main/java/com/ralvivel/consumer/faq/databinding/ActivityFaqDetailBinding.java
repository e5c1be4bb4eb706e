/*
 * Gives typed, non-null references to the views of the FAQ detail layout, whose top view is a
 * LinearLayout. inflate builds the tree from activity_faq_detail and hands the root to bind. bind
 * looks up each of the ten required children by ID and creates the binding only when all are
 * found; otherwise it throws with the first missing ID. Views are then reached through the public
 * fields, and getRoot returns the LinearLayout.
 */
package com.ralvivel.consumer.faq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.ralvivel.consumer.faq.R;
import com.ralvivel.consumer.views.button.PrimaryButton;

public final class ActivityFaqDetailBinding implements ViewBinding {
  /**
   * The layout's top view, reached through getRoot. No other field holds it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView body;

  /**
   * Typed as the app's own PrimaryButton, so the layout must declare that class for this ID. A
   * plain button found under it would fail the assignment in bind.
   */
  @NonNull
  public final PrimaryButton button;

  @NonNull
  public final ConstraintLayout contactUsLayout;

  @NonNull
  public final TextView contactUsText;

  @NonNull
  public final CircularProgressIndicator loader;

  @NonNull
  public final RecyclerView relatedRecycler;

  @NonNull
  public final NestedScrollView scrollViewFaq;

  @NonNull
  public final TextView title;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialDivider topDivider;

  /**
   * Only bind calls this, after every view has been found, so no field is ever null.
   */
  private ActivityFaqDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView body,
      @NonNull PrimaryButton button, @NonNull ConstraintLayout contactUsLayout,
      @NonNull TextView contactUsText, @NonNull CircularProgressIndicator loader,
      @NonNull RecyclerView relatedRecycler, @NonNull NestedScrollView scrollViewFaq,
      @NonNull TextView title, @NonNull MaterialToolbar toolbar,
      @NonNull MaterialDivider topDivider) {
    this.rootView = rootView;
    this.body = body;
    this.button = button;
    this.contactUsLayout = contactUsLayout;
    this.contactUsText = contactUsText;
    this.loader = loader;
    this.relatedRecycler = relatedRecycler;
    this.scrollViewFaq = scrollViewFaq;
    this.title = title;
    this.toolbar = toolbar;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaqDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaqDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's root and not the parent.
    // The parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_faq_detail, parent, false);
    // Attaching is done separately, so a null parent with attachToParent true fails here with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaqDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Every lookup stores its ID in id first. A break then leaves id pointing at the absent view,
    // and the code after the block reports it.
    missingId: {
      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.button;
      PrimaryButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.contact_us_layout;
      ConstraintLayout contactUsLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactUsLayout == null) {
        break missingId;
      }

      id = R.id.contact_us_text;
      TextView contactUsText = ViewBindings.findChildViewById(rootView, id);
      if (contactUsText == null) {
        break missingId;
      }

      id = R.id.loader;
      CircularProgressIndicator loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.relatedRecycler;
      RecyclerView relatedRecycler = ViewBindings.findChildViewById(rootView, id);
      if (relatedRecycler == null) {
        break missingId;
      }

      id = R.id.scrollViewFaq;
      NestedScrollView scrollViewFaq = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewFaq == null) {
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

      id = R.id.top_divider;
      MaterialDivider topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a LinearLayout. Any other root type throws
      // ClassCastException.
      return new ActivityFaqDetailBinding((LinearLayout) rootView, body, button, contactUsLayout,
          contactUsText, loader, relatedRecycler, scrollViewFaq, title, toolbar, topDivider);
    }
    // The ID becomes a resource name for the message. Lookups follow field order, so with both
    // title and topDivider absent, title is the one named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
