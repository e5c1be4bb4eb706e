/*
 * Wraps the dialog_set_custom_amount layout in typed references. inflate builds the tree and hands
 * its root to bind. bind looks up two buttons, a text input layout with its edit text, and two
 * text views by id, then passes them with the root to the private constructor. The lookups run in
 * a fixed order, and the first absent id ends binding with a NullPointerException, so a returned
 * instance holds six non-null children.
 */
package com.ralvivel.consumer.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.ralvivel.consumer.settings.R;
import com.ralvivel.consumer.views.TextInputLayoutFixed;

public final class DialogSetCustomAmountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button genericCancel;

  @NonNull
  public final Button genericShare;

  /**
   * This field is typed as the project's TextInputLayoutFixed, so the view under R.id.input must
   * be of that class or a subclass for the lookup's cast to pass.
   */
  @NonNull
  public final TextInputLayoutFixed input;

  /**
   * This is the editable field. It is found by its own id, separately from input, rather than
   * through it.
   */
  @NonNull
  public final TextInputEditText inputEditText;

  @NonNull
  public final TextView profileQrcodeCustomAmountButtonTitle;

  @NonNull
  public final TextView profileQrcodeCustomAmountPopUpSubtitle;

  private DialogSetCustomAmountBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button genericCancel, @NonNull Button genericShare,
      @NonNull TextInputLayoutFixed input, @NonNull TextInputEditText inputEditText,
      @NonNull TextView profileQrcodeCustomAmountButtonTitle,
      @NonNull TextView profileQrcodeCustomAmountPopUpSubtitle) {
    this.rootView = rootView;
    this.genericCancel = genericCancel;
    this.genericShare = genericShare;
    this.input = input;
    this.inputEditText = inputEditText;
    this.profileQrcodeCustomAmountButtonTitle = profileQrcodeCustomAmountButtonTitle;
    this.profileQrcodeCustomAmountPopUpSubtitle = profileQrcodeCustomAmountPopUpSubtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent there are no parent layout params and no attaching, so the caller must place
   * getRoot() itself.
   */
  @NonNull
  public static DialogSetCustomAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetCustomAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the call returns this root instead of the parent;
    // parent, if non-null, still shapes the root's layout params.
    View root = inflater.inflate(R.layout.dialog_set_custom_amount, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetCustomAmountBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Setting id before each lookup is what lets a break name the view that was not found; an
      // assignment moved after its lookup would blame the previous view.
      id = R.id.generic_cancel;
      Button genericCancel = ViewBindings.findChildViewById(rootView, id);
      if (genericCancel == null) {
        break missingId;
      }

      id = R.id.generic_share;
      Button genericShare = ViewBindings.findChildViewById(rootView, id);
      if (genericShare == null) {
        break missingId;
      }

      id = R.id.input;
      TextInputLayoutFixed input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.inputEditText;
      TextInputEditText inputEditText = ViewBindings.findChildViewById(rootView, id);
      if (inputEditText == null) {
        break missingId;
      }

      id = R.id.profile_qrcode_custom_amount_button_title;
      TextView profileQrcodeCustomAmountButtonTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileQrcodeCustomAmountButtonTitle == null) {
        break missingId;
      }

      id = R.id.profile_qrcode_custom_amount_pop_up_subtitle;
      TextView profileQrcodeCustomAmountPopUpSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (profileQrcodeCustomAmountPopUpSubtitle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException
      // here.
      return new DialogSetCustomAmountBinding((ConstraintLayout) rootView, genericCancel,
          genericShare, input, inputEditText, profileQrcodeCustomAmountButtonTitle,
          profileQrcodeCustomAmountPopUpSubtitle);
    }
    // getResourceName yields the full resource name. With generic_share missing, the message ends
    // in id/generic_share.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
