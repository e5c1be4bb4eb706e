/*
 * Gives typed access to the views of the fragment_name_and_surname layout, whose root is a
 * CoordinatorLayout, with eleven required child views. The inflate overloads create the tree and
 * pass its root to bind. bind resolves each id in turn and builds the binding only if all eleven
 * are present. Otherwise it throws with the name of the first missing id.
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
import com.ralvivel.consumer.views.button.PrimaryButton;

public final class FragmentNameAndSurnameBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a CoordinatorLayout, so a layout whose root is another class is
   * rejected by the cast in bind.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final PrimaryButton genericNext;

  /**
   * The three text input fields are separate TextInputEditText instances found by their own ids;
   * bind requires each one, so a layout that drops one of them fails on that id.
   */
  @NonNull
  public final TextInputEditText middleNameEditText;

  @NonNull
  public final TextInputEditText nameEditText;

  /**
   * Typed as the Material CircularProgressIndicator, so the layout must declare that class or a
   * subclass under saving_data, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircularProgressIndicator savingData;

  @NonNull
  public final TextView signupIdentityMiddleNameFootnote;

  @NonNull
  public final TextView signupProfileIdentityYourselfDetailV2;

  @NonNull
  public final TextView signupProfileIdentityYourselfTitleV3;

  @NonNull
  public final TextInputEditText surnameEditText;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvContactUs;

  /**
   * Private, so the only way to get an instance is through bind after every lookup has succeeded.
   */
  private FragmentNameAndSurnameBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull PrimaryButton genericNext,
      @NonNull TextInputEditText middleNameEditText, @NonNull TextInputEditText nameEditText,
      @NonNull CircularProgressIndicator savingData,
      @NonNull TextView signupIdentityMiddleNameFootnote,
      @NonNull TextView signupProfileIdentityYourselfDetailV2,
      @NonNull TextView signupProfileIdentityYourselfTitleV3,
      @NonNull TextInputEditText surnameEditText, @NonNull MaterialToolbar toolbar,
      @NonNull TextView tvContactUs) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.genericNext = genericNext;
    this.middleNameEditText = middleNameEditText;
    this.nameEditText = nameEditText;
    this.savingData = savingData;
    this.signupIdentityMiddleNameFootnote = signupIdentityMiddleNameFootnote;
    this.signupProfileIdentityYourselfDetailV2 = signupProfileIdentityYourselfDetailV2;
    this.signupProfileIdentityYourselfTitleV3 = signupProfileIdentityYourselfTitleV3;
    this.surnameEditText = surnameEditText;
    this.toolbar = toolbar;
    this.tvContactUs = tvContactUs;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNameAndSurnameBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNameAndSurnameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by hand below so the inflater
    // returns the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_name_and_surname, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNameAndSurnameBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A break from any null check skips the constructor call and falls through to the throw, with
    // id left at the lookup that failed.
    missingId: {
      // Order matters for the error message: if appbar and toolbar are both missing, only appbar
      // is reported, because the search stops at the first miss.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.generic_next;
      PrimaryButton genericNext = ViewBindings.findChildViewById(rootView, id);
      if (genericNext == null) {
        break missingId;
      }

      id = R.id.middleNameEditText;
      TextInputEditText middleNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (middleNameEditText == null) {
        break missingId;
      }

      id = R.id.nameEditText;
      TextInputEditText nameEditText = ViewBindings.findChildViewById(rootView, id);
      if (nameEditText == null) {
        break missingId;
      }

      id = R.id.saving_data;
      CircularProgressIndicator savingData = ViewBindings.findChildViewById(rootView, id);
      if (savingData == null) {
        break missingId;
      }

      id = R.id.signup_identity_middle_name_footnote;
      TextView signupIdentityMiddleNameFootnote = ViewBindings.findChildViewById(rootView, id);
      if (signupIdentityMiddleNameFootnote == null) {
        break missingId;
      }

      id = R.id.signup_profile_identity_yourself_detail_v2;
      TextView signupProfileIdentityYourselfDetailV2 = ViewBindings.findChildViewById(rootView, id);
      if (signupProfileIdentityYourselfDetailV2 == null) {
        break missingId;
      }

      id = R.id.signup_profile_identity_yourself_title_v3;
      TextView signupProfileIdentityYourselfTitleV3 = ViewBindings.findChildViewById(rootView, id);
      if (signupProfileIdentityYourselfTitleV3 == null) {
        break missingId;
      }

      id = R.id.surnameEditText;
      TextInputEditText surnameEditText = ViewBindings.findChildViewById(rootView, id);
      if (surnameEditText == null) {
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

      // The root cast runs only after every child was found, so a wrong root class surfaces as
      // ClassCastException rather than the missing-view message.
      return new FragmentNameAndSurnameBinding((CoordinatorLayout) rootView, appbar, genericNext,
          middleNameEditText, nameEditText, savingData, signupIdentityMiddleNameFootnote,
          signupProfileIdentityYourselfDetailV2, signupProfileIdentityYourselfTitleV3,
          surnameEditText, toolbar, tvContactUs);
    }
    // The message uses the full resource name, of the form package:id/surnameEditText, rather than
    // the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
