/*
 * Wraps the scene_document_help layout, a LinearLayout root with four required children: two
 * TextViews, an ImageView and a PrimaryButton. inflate creates the tree detached, optionally adds
 * it to the parent and calls bind; bind resolves the ids in order and either returns the binding
 * or throws for the first missing one.
 */
package com.ralvivel.customer.databinding;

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

import com.ralvivel.consumer.views.button.PrimaryButton;
import com.ralvivel.customer.R;

public final class SceneDocumentHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView signupDocumentFooter;

  @NonNull
  public final PrimaryButton signupDocumentTakePhoto;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private SceneDocumentHelpBinding(@NonNull LinearLayout rootView, @NonNull TextView description,
      @NonNull ImageView image, @NonNull TextView signupDocumentFooter,
      @NonNull PrimaryButton signupDocumentTakePhoto) {
    this.rootView = rootView;
    this.description = description;
    this.image = image;
    this.signupDocumentFooter = signupDocumentFooter;
    this.signupDocumentTakePhoto = signupDocumentTakePhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SceneDocumentHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SceneDocumentHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns this layout's own root, which is what bind needs.
    View root = inflater.inflate(R.layout.scene_document_help, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SceneDocumentHelpBinding bind(@NonNull View rootView) {
    // Left holding the id that failed when the block is exited by break, for example
    // R.id.signup_document_take_photo if the button is missing.
    int id;
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.signup_document_footer;
      TextView signupDocumentFooter = ViewBindings.findChildViewById(rootView, id);
      if (signupDocumentFooter == null) {
        break missingId;
      }

      id = R.id.signup_document_take_photo;
      PrimaryButton signupDocumentTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (signupDocumentTakePhoto == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a LinearLayout.
      return new SceneDocumentHelpBinding((LinearLayout) rootView, description, image, signupDocumentFooter,
          signupDocumentTakePhoto);
    }
    // Converts the id to its full resource name, for example com.ralvivel.customer:id/description,
    // so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
