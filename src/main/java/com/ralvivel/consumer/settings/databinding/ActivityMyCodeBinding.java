/*
 * Binds the activity_my_code layout to typed fields: a share PrimaryButton, two ImageViews, three
 * text views and a toolbar. cameraContainer is not looked up at all: it is the root
 * ConstraintLayout itself, so it and getRoot refer to the same view. bind checks the six other
 * children in order and either builds the binding or throws a NullPointerException naming the
 * first missing id. Both inflate overloads end in bind.
 */
package com.ralvivel.consumer.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.ralvivel.consumer.settings.R;
import com.ralvivel.consumer.views.button.PrimaryButton;

public final class ActivityMyCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Always the same object as rootView, exposed publicly under this name; changing its layout also
   * changes what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout cameraContainer;

  @NonNull
  public final TextView contextMenuMycodeTitle;

  @NonNull
  public final PrimaryButton genericShare;

  @NonNull
  public final ImageView personalQr;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final AppCompatTextView profileQrcodeCustomAmountButtonTitle;

  @NonNull
  public final TextView profileQrcodeMessageDisclaimer;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Receives the root view twice, once as the private root and once as cameraContainer.
   */
  private ActivityMyCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cameraContainer, @NonNull TextView contextMenuMycodeTitle,
      @NonNull PrimaryButton genericShare, @NonNull ImageView personalQr,
      @NonNull ImageView profileImage, @NonNull AppCompatTextView profileQrcodeCustomAmountButtonTitle,
      @NonNull TextView profileQrcodeMessageDisclaimer, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.cameraContainer = cameraContainer;
    this.contextMenuMycodeTitle = contextMenuMycodeTitle;
    this.genericShare = genericShare;
    this.personalQr = personalQr;
    this.profileImage = profileImage;
    this.profileQrcodeCustomAmountButtonTitle = profileQrcodeCustomAmountButtonTitle;
    this.profileQrcodeMessageDisclaimer = profileQrcodeMessageDisclaimer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent works only with attachToParent false, since attaching calls addView on parent.
   */
  @NonNull
  public static ActivityMyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets the layout's root; LayoutInflater returns the parent
    // when it attaches.
    View root = inflater.inflate(R.layout.activity_my_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCodeBinding bind(@NonNull View rootView) {
    int id;
    // The cast to ConstraintLayout comes before any lookup, so a root of another type fails with
    // ClassCastException before any missing-view check runs.
    missingId: {
      // The root view itself is the camera container.
      ConstraintLayout cameraContainer = (ConstraintLayout) rootView;

      id = R.id.context_menu_mycode_title;
      TextView contextMenuMycodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (contextMenuMycodeTitle == null) {
        break missingId;
      }

      id = R.id.generic_share;
      // The lookup's type is inferred from the variable, so a view with this id that is not a
      // PrimaryButton throws ClassCastException here instead of breaking out.
      PrimaryButton genericShare = ViewBindings.findChildViewById(rootView, id);
      if (genericShare == null) {
        break missingId;
      }

      id = R.id.personal_qr;
      ImageView personalQr = ViewBindings.findChildViewById(rootView, id);
      if (personalQr == null) {
        break missingId;
      }

      id = R.id.profile_image;
      ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.profile_qrcode_custom_amount_button_title;
      // The required type is AppCompatTextView, so a plain TextView carrying this id would fail
      // the inferred cast.
      AppCompatTextView profileQrcodeCustomAmountButtonTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileQrcodeCustomAmountButtonTitle == null) {
        break missingId;
      }

      id = R.id.profile_qrcode_message_disclaimer;
      TextView profileQrcodeMessageDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (profileQrcodeMessageDisclaimer == null) {
        break missingId;
      }

      // The toolbar is checked last; its absence is reported only when all earlier views exist.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // cameraContainer and the cast rootView passed here are the same instance.
      return new ActivityMyCodeBinding((ConstraintLayout) rootView, cameraContainer,
          contextMenuMycodeTitle, genericShare, personalQr, profileImage,
          profileQrcodeCustomAmountButtonTitle, profileQrcodeMessageDisclaimer, toolbar);
    }
    // Example: if personal_qr is missing, the title and share lookups succeed, id is set to
    // R.id.personal_qr, that lookup returns null, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
