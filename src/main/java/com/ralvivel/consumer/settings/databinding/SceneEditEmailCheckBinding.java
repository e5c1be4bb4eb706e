/*
 * Holds typed references to the views of scene_edit_email_check: a code input with its surrounding
 * layout, a loader, a floating action button, two buttons, two text views and a toolbar. inflate
 * creates the layout and hands its root to bind. bind can also be called on a root inflated
 * elsewhere. bind looks up the nine required ids in a fixed order and builds the binding only if
 * none is missing. Otherwise it throws a NullPointerException naming the first id it could not
 * find.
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ralvivel.consumer.settings.R;

/**
 * Binds scene_edit_email_check, the step that checks the code sent to the new e-mail address.
 */
public final class SceneEditEmailCheckBinding implements ViewBinding {
  /**
   * bind casts the layout's root to LinearLayout before storing it here, so the root element must
   * stay a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This loader is kept under the clpLoader id. bind does not touch its visibility.
   */
  @NonNull
  public final CircularProgressIndicator clpLoader;

  /**
   * codeEditText is the inner edit field and tilfCode is its TextInputLayout. They are separate
   * views with separate ids, and both are required.
   */
  @NonNull
  public final TextInputEditText codeEditText;

  @NonNull
  public final FloatingActionButton fab;

  /**
   * The two buttons come from ids written with underscores, signup_email_not_received and
   * signup_email_open_app. Their field names are the camel-case forms of those ids.
   */
  @NonNull
  public final MaterialButton signupEmailNotReceived;

  @NonNull
  public final MaterialButton signupEmailOpenApp;

  @NonNull
  public final TextInputLayout tilfCode;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvHeader;

  /**
   * tvRetry is a plain TextView. The binding sets no click handling on it, so any retry action is
   * attached by the caller.
   */
  @NonNull
  public final TextView tvRetry;

  /**
   * The constructor is private, so an instance exists only after bind has found every view.
   */
  private SceneEditEmailCheckBinding(@NonNull LinearLayout rootView,
      @NonNull CircularProgressIndicator clpLoader,
      @NonNull TextInputEditText codeEditText,
      @NonNull FloatingActionButton fab,
      @NonNull MaterialButton signupEmailNotReceived,
      @NonNull MaterialButton signupEmailOpenApp,
      @NonNull TextInputLayout tilfCode,
      @NonNull MaterialToolbar toolbar,
      @NonNull TextView tvHeader,
      @NonNull TextView tvRetry) {
    this.rootView = rootView;
    this.clpLoader = clpLoader;
    this.codeEditText = codeEditText;
    this.fab = fab;
    this.signupEmailNotReceived = signupEmailNotReceived;
    this.signupEmailOpenApp = signupEmailOpenApp;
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
  public static SceneEditEmailCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates without a parent, so the root's layout_ attributes are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SceneEditEmailCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, and the view is added by hand afterwards. That way bind gets
    // this scene's root instead of the parent.
    View root = inflater.inflate(R.layout.scene_edit_email_check, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SceneEditEmailCheckBinding bind(@NonNull View rootView) {
    // This variable keeps the id of the current lookup, so a break leaves it naming the view that
    // was not found.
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

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      // The lookup uses the underscore id name. Renaming the id in the layout means changing this
      // line and the field together.
      id = R.id.signup_email_not_received;
      MaterialButton signupEmailNotReceived = ViewBindings.findChildViewById(rootView, id);
      if (signupEmailNotReceived == null) {
        break missingId;
      }

      id = R.id.signup_email_open_app;
      MaterialButton signupEmailOpenApp = ViewBindings.findChildViewById(rootView, id);
      if (signupEmailOpenApp == null) {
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

      // This line runs only when all nine lookups returned a view. The root must still be a
      // LinearLayout for the cast.
      return new SceneEditEmailCheckBinding((LinearLayout) rootView, clpLoader, codeEditText, fab, signupEmailNotReceived, signupEmailOpenApp, tilfCode, toolbar, tvHeader, tvRetry);
    }
    // getResourceName gives the full name of the missing id. For example, a layout without tvRetry
    // yields a message naming that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
