/*
 * Binds the signup_promo_code_dialog layout: a ConstraintLayout root holding a
 * TextInputLayoutFixed and a TextInputEditText, reached through the fields dialogTextInputLayout
 * and tietPromo. inflate creates the view tree and passes its root to bind, which finds both
 * children by id or throws a NullPointerException naming the first one missing.
 */
package com.ralvivel.consumer.signup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.ralvivel.consumer.signup.R;
import com.ralvivel.consumer.views.TextInputLayoutFixed;

public final class SignupPromoCodeDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both fields are set once by bind and are never null; dialogTextInputLayout and tietPromo are
   * separate views looked up under their own ids.
   */
  @NonNull
  public final TextInputLayoutFixed dialogTextInputLayout;

  @NonNull
  public final TextInputEditText tietPromo;

  private SignupPromoCodeDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputLayoutFixed dialogTextInputLayout, @NonNull TextInputEditText tietPromo) {
    this.rootView = rootView;
    this.dialogTextInputLayout = dialogTextInputLayout;
    this.tietPromo = tietPromo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignupPromoCodeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignupPromoCodeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as this layout's root, which bind casts.
    View root = inflater.inflate(R.layout.signup_promo_code_dialog, parent, false);
    // parent must be non-null when attachToParent is true, or addView cannot be called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignupPromoCodeDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, which is reported if that view is missing.
    int id;
    missingId: {
      // If dialog_text_input_layout is missing, the block breaks with id still set to it and
      // tietPromo is never looked up, so the message names dialog_text_input_layout.
      id = R.id.dialog_text_input_layout;
      TextInputLayoutFixed dialogTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogTextInputLayout == null) {
        break missingId;
      }

      id = R.id.tietPromo;
      TextInputEditText tietPromo = ViewBindings.findChildViewById(rootView, id);
      if (tietPromo == null) {
        break missingId;
      }

      // Reached only when both views exist; the root must be a ConstraintLayout for this cast to
      // succeed.
      return new SignupPromoCodeDialogBinding((ConstraintLayout) rootView, dialogTextInputLayout,
          tietPromo);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
