/*
 * Connects the scene_edit_phone_check layout to typed fields, one for each view with an id, so
 * callers reach the loader, code field, buttons, toolbar and texts without their own lookups. Both
 * inflate overloads end in bind. bind looks up the nine required views in a fixed order. It then
 * either builds the binding or throws an exception that names the first id it could not find.
 * Every field is set once in the private constructor and is non-null after that.
 */
package com.ralvivel.consumer.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ralvivel.consumer.settings.R;

/**
 * Binds scene_edit_phone_check, the step that checks the code sent to the new phone number.
 */
public final class SceneEditPhoneCheckBinding implements ViewBinding {
  /**
   * This is the layout root. bind casts the view it receives to LinearLayout, so a root of any
   * other class fails there with a ClassCastException. Callers reach the root only through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircularProgressIndicator clpLoader;

  @NonNull
  public final TextInputEditText codeEditText;

  @NonNull
  public final TextView contactus;

  @NonNull
  public final MaterialButton mbVerify;

  @NonNull
  public final MaterialButton signupPhoneResend;

  @NonNull
  public final TextInputLayout tilfCode;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvRetry;

  private SceneEditPhoneCheckBinding(@NonNull LinearLayout rootView,
      @NonNull CircularProgressIndicator clpLoader,
      @NonNull TextInputEditText codeEditText,
      @NonNull TextView contactus,
      @NonNull MaterialButton mbVerify,
      @NonNull MaterialButton signupPhoneResend,
      @NonNull TextInputLayout tilfCode,
      @NonNull MaterialToolbar toolbar,
      @NonNull TextView tvHeader,
      @NonNull TextView tvRetry) {
    this.rootView = rootView;
    this.clpLoader = clpLoader;
    this.codeEditText = codeEditText;
    this.contactus = contactus;
    this.mbVerify = mbVerify;
    this.signupPhoneResend = signupPhoneResend;
    this.tilfCode = tilfCode;
    this.toolbar = toolbar;
    this.tvHeader = tvHeader;
    this.tvRetry = tvRetry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SceneEditPhoneCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until it is
    // added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SceneEditPhoneCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the root's layout params are built for that container. Attaching stays
    // false here because an inflater told to attach returns the parent instead of the layout root,
    // and bind needs the root. The view is added by hand just below, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.scene_edit_phone_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SceneEditPhoneCheckBinding bind(@NonNull View rootView) {
    // Holds the id being looked up at each step, so when a lookup fails it still names that view
    // after the labelled block is left.
    int id;
    missingId: {
      id = R.id.clpLoader;
      CircularProgressIndicator clpLoader = ViewBindings.findChildViewById(rootView, id);
      if (clpLoader == null) {
        break missingId;
      }

      id = R.id.codeEditText;
      TextInputEditText codeEditText = ViewBindings.findChildViewById(rootView, id);
      if (codeEditText == null) {
        break missingId;
      }

      id = R.id.contactus;
      TextView contactus = ViewBindings.findChildViewById(rootView, id);
      if (contactus == null) {
        break missingId;
      }

      id = R.id.mbVerify;
      MaterialButton mbVerify = ViewBindings.findChildViewById(rootView, id);
      if (mbVerify == null) {
        break missingId;
      }

      // The id signup_phone_resend is in snake case, and its field is the camel-case
      // signupPhoneResend.
      id = R.id.signup_phone_resend;
      MaterialButton signupPhoneResend = ViewBindings.findChildViewById(rootView, id);
      if (signupPhoneResend == null) {
        break missingId;
      }

      id = R.id.tilfCode;
      TextInputLayout tilfCode = ViewBindings.findChildViewById(rootView, id);
      if (tilfCode == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvRetry;
      TextView tvRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      // Reached only if all nine lookups found a view.
      return new SceneEditPhoneCheckBinding((LinearLayout) rootView, clpLoader, codeEditText, contactus, mbVerify, signupPhoneResend, tilfCode, toolbar, tvHeader, tvRetry);
    }
    // Turns the numeric id into its resource name for the message. For example, if both tilfCode
    // and toolbar are absent, the message names tilfCode because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
