/*
 * Binds the activity_promo layout to typed fields under a ConstraintLayout root: an app bar, an
 * ImageView, a title, a SecondaryButton, a toolbar and two further TextViews. inflate creates the
 * hierarchy, adds it to a parent only when asked, and passes it to bind. bind looks up all seven
 * children in a fixed order and returns a binding only when none is missing. Otherwise it throws
 * with the resource name of the first absent id.
 */
package com.ralvivel.consumer.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.ralvivel.consumer.settings.R;
import com.ralvivel.consumer.views.button.SecondaryButton;

public final class ActivityPromoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by R.id.app_bar, not the R.id.appbar used in the edit-document and tax-code
   * bindings, so the layout element must carry this exact id.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView ivPromo;

  @NonNull
  public final TextView signupprofilePromostatusTitle;

  @NonNull
  public final SecondaryButton signupprofileReviewPromostatusBackToSettings;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvPromoTitleValue;

  @NonNull
  public final TextView tvPromoValue;

  /**
   * Only bind calls this, after checking every argument for null.
   */
  private ActivityPromoBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ImageView ivPromo, @NonNull TextView signupprofilePromostatusTitle,
      @NonNull SecondaryButton signupprofileReviewPromostatusBackToSettings,
      @NonNull MaterialToolbar toolbar, @NonNull TextView tvPromoTitleValue,
      @NonNull TextView tvPromoValue) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.ivPromo = ivPromo;
    this.signupprofilePromostatusTitle = signupprofilePromostatusTitle;
    this.signupprofileReviewPromostatusBackToSettings = signupprofileReviewPromostatusBackToSettings;
    this.toolbar = toolbar;
    this.tvPromoTitleValue = tvPromoTitleValue;
    this.tvPromoValue = tvPromoValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPromoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached: with attachToRoot true, LayoutInflater would return the parent,
    // and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_promo, parent, false);
    // This branch calls addView directly, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPromoBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so at the error path it holds the id of whichever
    // lookup broke out.
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.ivPromo;
      ImageView ivPromo = ViewBindings.findChildViewById(rootView, id);
      if (ivPromo == null) {
        break missingId;
      }

      id = R.id.signupprofile_promostatus_title;
      TextView signupprofilePromostatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (signupprofilePromostatusTitle == null) {
        break missingId;
      }

      id = R.id.signupprofile_review_promostatus_back_to_settings;
      // The result type comes from the variable, so a view with this id that is not a
      // SecondaryButton fails with ClassCastException instead of the missing-view message.
      SecondaryButton signupprofileReviewPromostatusBackToSettings = ViewBindings.findChildViewById(rootView, id);
      if (signupprofileReviewPromostatusBackToSettings == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvPromoTitleValue;
      TextView tvPromoTitleValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoTitleValue == null) {
        break missingId;
      }

      id = R.id.tvPromoValue;
      TextView tvPromoValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoValue == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast requires a ConstraintLayout root.
      return new ActivityPromoBinding((ConstraintLayout) rootView, appBar, ivPromo,
          signupprofilePromostatusTitle, signupprofileReviewPromostatusBackToSettings, toolbar,
          tvPromoTitleValue, tvPromoValue);
    }
    // Example: if only tvPromoValue is missing, the six earlier lookups succeed, id ends as
    // R.id.tvPromoValue, and the message is the fixed prefix followed by that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
