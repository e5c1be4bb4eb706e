/*
 * Maps the scene_document_confirm layout, rooted in a LinearLayout, to an object with final fields
 * for seven required views: a PrimaryButton, a SecondaryButton, a zoomable PhotoView and four
 * TextViews. inflate builds the tree detached, attaches it to the given parent only on request,
 * then calls bind. bind resolves the ids in a fixed order and returns a binding only when all
 * seven are present; otherwise it throws with the resource name of the first one missing.
 */
package com.ralvivel.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.ralvivel.consumer.views.button.PrimaryButton;
import com.ralvivel.consumer.views.button.SecondaryButton;
import com.ralvivel.customer.R;

public final class SceneDocumentConfirmBinding implements ViewBinding {
  /**
   * Private and reachable through getRoot, which returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PrimaryButton genericConfirm;

  @NonNull
  public final SecondaryButton genericRetry;

  /**
   * Typed as PhotoView, so callers can use its zoom API directly without a cast.
   */
  @NonNull
  public final PhotoView image;

  @NonNull
  public final TextView signupDocumentReviewDesc;

  @NonNull
  public final TextView signupDocumentWarningSameImages;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView warningMessage;

  /**
   * Invoked only from bind once every lookup has succeeded.
   */
  private SceneDocumentConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull PrimaryButton genericConfirm, @NonNull SecondaryButton genericRetry,
      @NonNull PhotoView image, @NonNull TextView signupDocumentReviewDesc,
      @NonNull TextView signupDocumentWarningSameImages, @NonNull TextView title,
      @NonNull TextView warningMessage) {
    this.rootView = rootView;
    this.genericConfirm = genericConfirm;
    this.genericRetry = genericRetry;
    this.image = image;
    this.signupDocumentReviewDesc = signupDocumentReviewDesc;
    this.signupDocumentWarningSameImages = signupDocumentWarningSameImages;
    this.title = title;
    this.warningMessage = warningMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SceneDocumentConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SceneDocumentConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the next lines decide on attaching, so bind gets this root rather than
    // the parent.
    View root = inflater.inflate(R.layout.scene_document_confirm, parent, false);
    if (attachToParent) {
      // A null parent here throws NullPointerException, so attachToParent true needs a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SceneDocumentConfirmBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup; on a break it names the failing view, for example
    // R.id.generic_retry if the secondary button is absent while the primary one exists.
    int id;
    missingId: {
      id = R.id.generic_confirm;
      PrimaryButton genericConfirm = ViewBindings.findChildViewById(rootView, id);
      if (genericConfirm == null) {
        break missingId;
      }

      id = R.id.generic_retry;
      SecondaryButton genericRetry = ViewBindings.findChildViewById(rootView, id);
      if (genericRetry == null) {
        break missingId;
      }

      id = R.id.image;
      PhotoView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.signup_document_review_desc;
      TextView signupDocumentReviewDesc = ViewBindings.findChildViewById(rootView, id);
      if (signupDocumentReviewDesc == null) {
        break missingId;
      }

      id = R.id.signup_document_warning_same_images;
      TextView signupDocumentWarningSameImages = ViewBindings.findChildViewById(rootView, id);
      if (signupDocumentWarningSameImages == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.warning_message;
      TextView warningMessage = ViewBindings.findChildViewById(rootView, id);
      if (warningMessage == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's root is another
      // type.
      return new SceneDocumentConfirmBinding((LinearLayout) rootView, genericConfirm, genericRetry, image,
          signupDocumentReviewDesc, signupDocumentWarningSameImages, title, warningMessage);
    }
    // The error names the missing resource, for example
    // "com.ralvivel.customer:id/warning_message", instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
