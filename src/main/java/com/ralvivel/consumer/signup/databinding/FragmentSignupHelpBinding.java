/*
 * Binds the fragment_signup_help layout: a LinearLayout root holding three required buttons, two
 * SecondaryButton and one TertiaryButton. The inflate overloads create the tree and pass it to
 * bind, which looks up the three IDs in order and returns a binding only when all are present.
 */
package com.ralvivel.consumer.signup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvivel.consumer.signup.R;
import com.ralvivel.consumer.views.button.SecondaryButton;
import com.ralvivel.consumer.views.button.TertiaryButton;

public final class FragmentSignupHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SecondaryButton contextMenuHelpCenterTitle;

  @NonNull
  public final TertiaryButton genericCancel;

  @NonNull
  public final SecondaryButton supportMessageUs;

  private FragmentSignupHelpBinding(@NonNull LinearLayout rootView,
      @NonNull SecondaryButton contextMenuHelpCenterTitle, @NonNull TertiaryButton genericCancel,
      @NonNull SecondaryButton supportMessageUs) {
    this.rootView = rootView;
    this.contextMenuHelpCenterTitle = contextMenuHelpCenterTitle;
    this.genericCancel = genericCancel;
    this.supportMessageUs = supportMessageUs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignupHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root stays detached, and the caller is responsible for adding it
    // to a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignupHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept away from the inflater so the value passed to bind is the layout's
    // LinearLayout root, not the parent.
    View root = inflater.inflate(R.layout.fragment_signup_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignupHelpBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out with its ID left in id.
    int id;
    // With generic_cancel absent, the block is left before support_message_us is checked, so the
    // exception names generic_cancel even if both are missing.
    missingId: {
      id = R.id.context_menu_help_center_title;
      SecondaryButton contextMenuHelpCenterTitle = ViewBindings.findChildViewById(rootView, id);
      if (contextMenuHelpCenterTitle == null) {
        break missingId;
      }

      id = R.id.generic_cancel;
      TertiaryButton genericCancel = ViewBindings.findChildViewById(rootView, id);
      if (genericCancel == null) {
        break missingId;
      }

      id = R.id.support_message_us;
      SecondaryButton supportMessageUs = ViewBindings.findChildViewById(rootView, id);
      if (supportMessageUs == null) {
        break missingId;
      }

      // Requires the view passed to bind to be a LinearLayout; another root class throws
      // ClassCastException at this cast.
      return new FragmentSignupHelpBinding((LinearLayout) rootView, contextMenuHelpCenterTitle,
          genericCancel, supportMessageUs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
