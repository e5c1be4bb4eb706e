/*
 * Binds the activity_version_update_mandatory layout: a ConstraintLayout root with a title, a
 * message, an image and a PrimaryButton. inflate builds the view tree and calls bind, which looks
 * up those four children by id and returns a binding only when all exist. Otherwise it throws
 * naming the first missing id.
 */
package com.ralvivel.customer.databinding;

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

import com.ralvivel.consumer.views.button.PrimaryButton;
import com.ralvivel.customer.R;

public final class ActivityVersionUpdateMandatoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView deprecatedVersionTitle;

  @NonNull
  public final PrimaryButton genericUpdateApp;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView message;

  private ActivityVersionUpdateMandatoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView deprecatedVersionTitle, @NonNull PrimaryButton genericUpdateApp,
      @NonNull ImageView image, @NonNull TextView message) {
    this.rootView = rootView;
    this.deprecatedVersionTitle = deprecatedVersionTitle;
    this.genericUpdateApp = genericUpdateApp;
    this.image = image;
    this.message = message;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVersionUpdateMandatoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVersionUpdateMandatoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here; attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_version_update_mandatory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVersionUpdateMandatoryBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    // Ids are tried in field-name order. If both image and message are absent, image is reported
    // because the break on it comes first.
    missingId: {
      id = R.id.deprecated_version_title;
      TextView deprecatedVersionTitle = ViewBindings.findChildViewById(rootView, id);
      if (deprecatedVersionTitle == null) {
        break missingId;
      }

      id = R.id.generic_update_app;
      PrimaryButton genericUpdateApp = ViewBindings.findChildViewById(rootView, id);
      if (genericUpdateApp == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // Reached only once all four views were found. The root must be a ConstraintLayout or the
      // cast throws.
      return new ActivityVersionUpdateMandatoryBinding((ConstraintLayout) rootView,
          deprecatedVersionTitle, genericUpdateApp, image, message);
    }
    // Converts the failing id to its package:id/entry name so the exception says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
