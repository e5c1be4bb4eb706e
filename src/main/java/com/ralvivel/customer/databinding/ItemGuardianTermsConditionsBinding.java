/*
 * Gives typed access to the guardian terms item layout: a ConstraintLayout root with a circular
 * progress indicator, a Guideline, a title TextView and a WebView. inflate creates the tree
 * unattached, adds it to the parent if requested and passes it to bind. bind resolves the four
 * children in order and throws with the resource name of the first one missing.
 */
package com.ralvivel.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.ralvivel.customer.R;

public final class ItemGuardianTermsConditionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircularProgressIndicator clpDocLoader;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView tvMandateTitle;

  @NonNull
  public final WebView webView;

  /**
   * Private, so every instance comes from bind with all four views already found non-null.
   */
  private ItemGuardianTermsConditionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularProgressIndicator clpDocLoader, @NonNull Guideline guideline,
      @NonNull TextView tvMandateTitle, @NonNull WebView webView) {
    this.rootView = rootView;
    this.clpDocLoader = clpDocLoader;
    this.guideline = guideline;
    this.tvMandateTitle = tvMandateTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGuardianTermsConditionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGuardianTermsConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching gives the root correct layout params while bind still
    // receives the item's own root.
    View root = inflater.inflate(R.layout.item_guardian_terms_conditions, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuardianTermsConditionsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching; a missing child breaks out with id still naming it, so
    // the error reports the first absent view in this order.
    missingId: {
      id = R.id.clpDocLoader;
      CircularProgressIndicator clpDocLoader = ViewBindings.findChildViewById(rootView, id);
      if (clpDocLoader == null) {
        break missingId;
      }

      id = R.id.guideline;
      // The Guideline is a required child too; a layout without it fails binding even though it
      // only positions other views.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.tvMandateTitle;
      TextView tvMandateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMandateTitle == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; otherwise it throws ClassCastException, not the
      // missing-id error.
      return new ItemGuardianTermsConditionsBinding((ConstraintLayout) rootView, clpDocLoader,
          guideline, tvMandateTitle, webView);
    }
    // Converts the remembered id to its full resource name, so the message identifies which of the
    // four views is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
