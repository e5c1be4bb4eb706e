/*
 * Holds typed references to the contact-us screen's views once every one has been found. inflate
 * builds the layout and passes its root to bind. bind looks up the IDs in a fixed order and stops
 * at the first absent one, reporting its resource name in a NullPointerException. Callers then use
 * the public final fields, and getRoot returns the LinearLayout at the top.
 */
package com.ralvivel.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.ralvivel.consumer.views.button.PrimaryButton;
import com.ralvivel.customer.R;

/**
 * Binding for the contact-us screen (layout activity_contact_us): every view it names must exist.
 */
public final class ActivityContactUsBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and returned by getRoot for setContentView or a parent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final EditText emailInput;

  @NonNull
  public final EditText input;

  @NonNull
  public final TextView counter;

  @NonNull
  public final ConstraintLayout flowContainer;

  /**
   * A ConstraintLayout Group has no children of its own. It switches the visibility of the views
   * it references, so hiding it hides the suggestion views as one.
   */
  @NonNull
  public final Group suggestions;

  /**
   * Despite the name, this is the send button.
   */
  @NonNull
  public final PrimaryButton genericSendTitle;

  @NonNull
  public final ProgressBar loading;

  private ActivityContactUsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialToolbar toolbar,
      @NonNull EditText emailInput,
      @NonNull EditText input,
      @NonNull TextView counter,
      @NonNull ConstraintLayout flowContainer,
      @NonNull Group suggestions,
      @NonNull PrimaryButton genericSendTitle,
      @NonNull ProgressBar loading) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.emailInput = emailInput;
    this.input = input;
    this.counter = counter;
    this.flowContainer = flowContainer;
    this.suggestions = suggestions;
    this.genericSendTitle = genericSendTitle;
    this.loading = loading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, because with true inflate would return
    // parent rather than the layout root, and bind needs the root. When asked to attach, the root
    // is added to parent by hand afterwards.
    View root = inflater.inflate(R.layout.activity_contact_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactUsBinding bind(@NonNull View rootView) {
    // Holds the ID being checked, so after a break it still names the view that was not found.
    int id;
    // Labeled block: any lookup that returns null breaks out, skipping the constructor and
    // reaching the throw below.
    missingId: {
      id = R.id.toolbar;
      // ViewBindings.findChildViewById searches the views beneath rootView, not rootView itself.
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.email_input;
      EditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.input;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.counter;
      TextView counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }

      id = R.id.flow_container;
      ConstraintLayout flowContainer = ViewBindings.findChildViewById(rootView, id);
      if (flowContainer == null) {
        break missingId;
      }

      id = R.id.suggestions;
      Group suggestions = ViewBindings.findChildViewById(rootView, id);
      if (suggestions == null) {
        break missingId;
      }

      id = R.id.generic_send_title;
      PrimaryButton genericSendTitle = ViewBindings.findChildViewById(rootView, id);
      if (genericSendTitle == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The cast assumes the layout's top element
      // is a LinearLayout and fails with ClassCastException otherwise.
      return new ActivityContactUsBinding((LinearLayout) rootView, toolbar, emailInput, input, counter, flowContainer, suggestions, genericSendTitle, loading);
    }
    // getResourceName gives the qualified name, so if email_input were missing the message would
    // end in id/email_input.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
