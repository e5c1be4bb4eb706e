/*
 * Holds typed references to the views of the activity_add_iban layout so callers avoid repeated
 * lookups. inflate creates the layout and passes it to bind. bind finds each required child by id
 * in a fixed order and stops at the first one absent, throwing an exception that names its
 * resource. bind can also wrap a view inflated elsewhere. The root is a CoordinatorLayout and is
 * exposed both through getRoot and as the coordinator field.
 */
package com.ralvivel.consumer.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.ralvivel.consumer.settings.R;
import com.ralvivel.consumer.settings.iban.add.views.IbanEditText;
import com.ralvivel.consumer.views.TextInputLayoutFixed;

public final class ActivityAddIbanBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView cameraButton;

  @NonNull
  public final CircularProgressIndicator clpLoaderSmall;

  @NonNull
  public final TextView contactus;

  /**
   * Holds the same object as the root view, because bind casts the root instead of looking up a
   * child.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final IbanEditText ibanTV;

  @NonNull
  public final TextView profileEditIbanTitle;

  @NonNull
  public final TextView signupIbanMandateDisclaimerText;

  @NonNull
  public final TextInputLayoutFixed tilfIban;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvBank;

  private ActivityAddIbanBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ImageView cameraButton,
      @NonNull CircularProgressIndicator clpLoaderSmall, @NonNull TextView contactus,
      @NonNull CoordinatorLayout coordinator, @NonNull FloatingActionButton fab,
      @NonNull IbanEditText ibanTV, @NonNull TextView profileEditIbanTitle,
      @NonNull TextView signupIbanMandateDisclaimerText, @NonNull TextInputLayoutFixed tilfIban,
      @NonNull MaterialToolbar toolbar, @NonNull TextView tvBank) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.cameraButton = cameraButton;
    this.clpLoaderSmall = clpLoaderSmall;
    this.contactus = contactus;
    this.coordinator = coordinator;
    this.fab = fab;
    this.ibanTV = ibanTV;
    this.profileEditIbanTitle = profileEditIbanTitle;
    this.signupIbanMandateDisclaimerText = signupIbanMandateDisclaimerText;
    this.tilfIban = tilfIban;
    this.toolbar = toolbar;
    this.tvBank = tvBank;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddIbanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the returned root gets no layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddIbanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even when not attaching so the inflater can create layout parameters
    // that fit it; attaching is done separately by addView. parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_add_iban, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddIbanBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // Every lookup breaks out of this labelled block on null, so reaching the return means all
    // required views were found. Falling out of the block leaves id holding the one that failed.
    // For example, if camera_button is absent, appbar has already been found, id stays at the
    // camera_button id, and the message names camera_button.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.camera_button;
      ImageView cameraButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraButton == null) {
        break missingId;
      }

      id = R.id.clpLoaderSmall;
      CircularProgressIndicator clpLoaderSmall = ViewBindings.findChildViewById(rootView, id);
      if (clpLoaderSmall == null) {
        break missingId;
      }

      id = R.id.contactus;
      TextView contactus = ViewBindings.findChildViewById(rootView, id);
      if (contactus == null) {
        break missingId;
      }

      // The coordinator is the root itself, so it needs no lookup and cannot be missing. The cast
      // throws ClassCastException if the view passed in is not a CoordinatorLayout.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.ibanTV;
      IbanEditText ibanTV = ViewBindings.findChildViewById(rootView, id);
      if (ibanTV == null) {
        break missingId;
      }

      id = R.id.profile_edit_iban_title;
      TextView profileEditIbanTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileEditIbanTitle == null) {
        break missingId;
      }

      id = R.id.signup_iban_mandate_disclaimer_text;
      TextView signupIbanMandateDisclaimerText = ViewBindings.findChildViewById(rootView, id);
      if (signupIbanMandateDisclaimerText == null) {
        break missingId;
      }

      id = R.id.tilfIban;
      TextInputLayoutFixed tilfIban = ViewBindings.findChildViewById(rootView, id);
      if (tilfIban == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvBank;
      TextView tvBank = ViewBindings.findChildViewById(rootView, id);
      if (tvBank == null) {
        break missingId;
      }

      return new ActivityAddIbanBinding((CoordinatorLayout) rootView, appbar, cameraButton,
          clpLoaderSmall, contactus, coordinator, fab, ibanTV, profileEditIbanTitle,
          signupIbanMandateDisclaimerText, tilfIban, toolbar, tvBank);
    }
    // Turns the numeric id into its resource name so the message names the view rather than
    // showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
