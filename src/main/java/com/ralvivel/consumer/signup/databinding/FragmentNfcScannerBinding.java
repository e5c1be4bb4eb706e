/*
 * Binds the fragment_nfc_scanner layout: a LinearLayout root and five required children, including
 * a LinearProgressIndicator and a TertiaryButton. Both inflate overloads end in bind, which checks
 * the IDs in the order button, image, progress_loading, subtitle, title. It builds the binding
 * only when all five are present and otherwise throws, naming the first one that is absent.
 */
package com.ralvivel.consumer.signup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.ralvivel.consumer.signup.R;
import com.ralvivel.consumer.views.button.TertiaryButton;

public final class FragmentNfcScannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TertiaryButton button;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearProgressIndicator progressLoading;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private FragmentNfcScannerBinding(@NonNull LinearLayout rootView,
      @NonNull TertiaryButton button, @NonNull ImageView image,
      @NonNull LinearProgressIndicator progressLoading, @NonNull TextView subtitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.button = button;
    this.image = image;
    this.progressLoading = progressLoading;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNfcScannerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root keeps no parent-derived layout parameters and is left detached for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNfcScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; forwarding true would make it return
    // parent, and bind would then receive the container instead of this layout's LinearLayout
    // root.
    View root = inflater.inflate(R.layout.fragment_nfc_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNfcScannerBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out with its ID left in id.
    int id;
    // Given a tree that lacks both subtitle and title, the message names only subtitle, because
    // the title check is never reached.
    missingId: {
      id = R.id.button;
      TertiaryButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.progress_loading;
      LinearProgressIndicator progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView must itself be this layout's LinearLayout; a root of any other class throws
      // ClassCastException here.
      return new FragmentNfcScannerBinding((LinearLayout) rootView, button, image,
          progressLoading, subtitle, title);
    }
    // Maps the numeric ID to its resource name so the exception text identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
