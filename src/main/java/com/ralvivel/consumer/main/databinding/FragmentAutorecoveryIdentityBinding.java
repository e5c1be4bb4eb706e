/*
 * Typed view holder for fragment_autorecovery_identity, whose root is a NestedScrollView holding a
 * verification title, a reason button and an alert banner with its own icon, title and
 * description. inflate always inflates detached, optionally adds the root to the parent, then
 * delegates to bind. bind resolves the five children one by one and builds the holder only after
 * every lookup returns non-null. Otherwise it throws with the missing child's resource name.
 */
package com.ralvivel.consumer.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvivel.consumer.main.R;
import com.ralvivel.consumer.views.button.PrimaryButton;

public final class FragmentAutorecoveryIdentityBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView autorecoveryIdentityVerificationTitle;

  @NonNull
  public final PrimaryButton autorecoveryReasonButton;

  @NonNull
  public final ImageView icAlertBanner;

  @NonNull
  public final TextView txtAlertDescription;

  @NonNull
  public final TextView txtAlertTitle;

  /**
   * Private so instances come only from bind, which ensures every argument is non-null.
   */
  private FragmentAutorecoveryIdentityBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView autorecoveryIdentityVerificationTitle,
      @NonNull PrimaryButton autorecoveryReasonButton, @NonNull ImageView icAlertBanner,
      @NonNull TextView txtAlertDescription, @NonNull TextView txtAlertTitle) {
    this.rootView = rootView;
    this.autorecoveryIdentityVerificationTitle = autorecoveryIdentityVerificationTitle;
    this.autorecoveryReasonButton = autorecoveryReasonButton;
    this.icAlertBanner = icAlertBanner;
    this.txtAlertDescription = txtAlertDescription;
    this.txtAlertTitle = txtAlertTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the NestedScrollView itself, not the parent it may have been added to.
    return rootView;
  }

  @NonNull
  public static FragmentAutorecoveryIdentityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAutorecoveryIdentityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's layout attributes are resolved against it; a null parent
    // is accepted here, but attachToParent=true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_autorecovery_identity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAutorecoveryIdentityBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // This order sets which id is reported: the title is checked first, then the button, then
      // the banner views.
      id = R.id.autorecovery_identity_verification_title;
      TextView autorecoveryIdentityVerificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (autorecoveryIdentityVerificationTitle == null) {
        break missingId;
      }

      id = R.id.autorecovery_reason_button;
      PrimaryButton autorecoveryReasonButton = ViewBindings.findChildViewById(rootView, id);
      if (autorecoveryReasonButton == null) {
        break missingId;
      }

      id = R.id.ic_alert_banner;
      ImageView icAlertBanner = ViewBindings.findChildViewById(rootView, id);
      if (icAlertBanner == null) {
        break missingId;
      }

      id = R.id.txtAlertDescription;
      TextView txtAlertDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtAlertDescription == null) {
        break missingId;
      }

      id = R.id.txtAlertTitle;
      TextView txtAlertTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtAlertTitle == null) {
        break missingId;
      }

      return new FragmentAutorecoveryIdentityBinding((NestedScrollView) rootView,
          autorecoveryIdentityVerificationTitle, autorecoveryReasonButton, icAlertBanner,
          txtAlertDescription, txtAlertTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
