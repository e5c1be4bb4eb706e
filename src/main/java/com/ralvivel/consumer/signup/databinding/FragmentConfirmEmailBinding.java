/*
 * Binds the fragment_confirm_email layout to typed view references. inflate builds the view tree
 * from the layout, bind looks up each of the twelve required children by id, and the private
 * constructor stores them in public final fields. bind throws as soon as any one lookup fails, so
 * every field of a returned instance is non-null. getRoot returns the CoordinatorLayout at the top
 * of the tree.
 */
package com.ralvivel.consumer.signup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.ralvivel.consumer.signup.R;
import com.ralvivel.consumer.views.TextInputLayoutFixed;
import com.ralvivel.consumer.views.button.PrimaryButton;
import com.ralvivel.consumer.views.button.SecondaryButton;

public final class FragmentConfirmEmailBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which narrows the ViewBinding return type from
   * View to CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final TextInputEditText codeEditText;

  @NonNull
  public final TextInputLayoutFixed codeTextInputLayout;

  @NonNull
  public final SecondaryButton genericEdit;

  @NonNull
  public final TextView header;

  @NonNull
  public final CircularProgressIndicator loader;

  @NonNull
  public final TextView signupEmailConfirmTitle;

  @NonNull
  public final SecondaryButton signupEmailNotReceived;

  @NonNull
  public final PrimaryButton signupEmailOpenApp;

  @NonNull
  public final TextView timer;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvContactUs;

  /**
   * Private so instances come only from bind, which has already checked every argument for null
   * before calling it.
   */
  private FragmentConfirmEmailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull TextInputEditText codeEditText,
      @NonNull TextInputLayoutFixed codeTextInputLayout, @NonNull SecondaryButton genericEdit,
      @NonNull TextView header, @NonNull CircularProgressIndicator loader,
      @NonNull TextView signupEmailConfirmTitle, @NonNull SecondaryButton signupEmailNotReceived,
      @NonNull PrimaryButton signupEmailOpenApp, @NonNull TextView timer,
      @NonNull MaterialToolbar toolbar, @NonNull TextView tvContactUs) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.codeEditText = codeEditText;
    this.codeTextInputLayout = codeTextInputLayout;
    this.genericEdit = genericEdit;
    this.header = header;
    this.loader = loader;
    this.signupEmailConfirmTitle = signupEmailConfirmTitle;
    this.signupEmailNotReceived = signupEmailNotReceived;
    this.signupEmailOpenApp = signupEmailOpenApp;
    this.timer = timer;
    this.toolbar = toolbar;
    this.tvContactUs = tvContactUs;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentConfirmEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfirmEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout parameters for the root. Attachment
    // is always false here, so inflate returns the layout's own root rather than the parent, and
    // bind receives the right view.
    View root = inflater.inflate(R.layout.fragment_confirm_email, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfirmEmailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block sends every failed lookup to the same error path. id is reassigned just
    // before each lookup, so after a break it still holds the id that was not found. The lookups
    // run in a fixed order, so when several views are missing only the first in this order is
    // reported.
    missingId: {
      id = R.id.appbar;
      // findChildViewById returns null when no view beneath rootView has the id, and the null
      // checks rely on that. Its result is cast to the declared type, so a view of another class
      // under this id fails with ClassCastException here.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.codeEditText;
      TextInputEditText codeEditText = ViewBindings.findChildViewById(rootView, id);
      if (codeEditText == null) {
        break missingId;
      }

      id = R.id.codeTextInputLayout;
      TextInputLayoutFixed codeTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (codeTextInputLayout == null) {
        break missingId;
      }

      id = R.id.generic_edit;
      SecondaryButton genericEdit = ViewBindings.findChildViewById(rootView, id);
      if (genericEdit == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.loader;
      CircularProgressIndicator loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.signup_email_confirm_title;
      TextView signupEmailConfirmTitle = ViewBindings.findChildViewById(rootView, id);
      if (signupEmailConfirmTitle == null) {
        break missingId;
      }

      id = R.id.signup_email_not_received;
      SecondaryButton signupEmailNotReceived = ViewBindings.findChildViewById(rootView, id);
      if (signupEmailNotReceived == null) {
        break missingId;
      }

      id = R.id.signup_email_open_app;
      PrimaryButton signupEmailOpenApp = ViewBindings.findChildViewById(rootView, id);
      if (signupEmailOpenApp == null) {
        break missingId;
      }

      id = R.id.timer;
      TextView timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvContactUs;
      TextView tvContactUs = ViewBindings.findChildViewById(rootView, id);
      if (tvContactUs == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a CoordinatorLayout; any other root type
      // fails here with ClassCastException.
      return new FragmentConfirmEmailBinding((CoordinatorLayout) rootView, appbar, codeEditText,
          codeTextInputLayout, genericEdit, header, loader, signupEmailConfirmTitle,
          signupEmailNotReceived, signupEmailOpenApp, timer, toolbar, tvContactUs);
    }
    // Converts the numeric id into its full "package:type/entry" resource name, so the message
    // names the missing view, such as ...:id/timer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view therefore reaches callers of bind and inflate as a runtime
    // NullPointerException, never as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
