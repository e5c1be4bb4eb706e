/*
 * Gives typed access to the views of the loader layout. inflate builds the tree from
 * R.layout.layout_loader and passes its root to bind. bind looks up every required child by id and
 * either returns a binding holding them all or throws, naming the first one that is absent. An
 * instance holds only final view references, so it stays tied to the one tree it was bound to.
 */
package com.ralvivel.consumer.views.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvivel.consumer.views.R;

public final class LayoutLoaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView bgDarker;

  /**
   * Refers to the same object as rootView, because bind fills it by casting the root rather than
   * by a child lookup.
   */
  @NonNull
  public final FrameLayout dialogBg;

  @NonNull
  public final CardView dialogContent;

  @NonNull
  public final ImageView processingAnimation;

  @NonNull
  public final TextView processionDescription;

  @NonNull
  public final TextView processionTitle;

  private LayoutLoaderBinding(@NonNull FrameLayout rootView, @NonNull ImageView bgDarker,
      @NonNull FrameLayout dialogBg, @NonNull CardView dialogContent,
      @NonNull ImageView processingAnimation, @NonNull TextView processionDescription,
      @NonNull TextView processionTitle) {
    this.rootView = rootView;
    this.bgDarker = bgDarker;
    this.dialogBg = dialogBg;
    this.dialogContent = dialogContent;
    this.processingAnimation = processingAnimation;
    this.processionDescription = processionDescription;
    this.processionTitle = processionTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent while still returning the root itself. Attaching here would return parent instead,
    // and bind would then search the wrong tree. When attachToParent is true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.layout_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.bg_darker;
      ImageView bgDarker = ViewBindings.findChildViewById(rootView, id);
      if (bgDarker == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout, before any later
      // lookup runs.
      FrameLayout dialogBg = (FrameLayout) rootView;

      id = R.id.dialog_content;
      CardView dialogContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.processing_animation;
      ImageView processingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (processingAnimation == null) {
        break missingId;
      }

      id = R.id.procession_description;
      TextView processionDescription = ViewBindings.findChildViewById(rootView, id);
      if (processionDescription == null) {
        break missingId;
      }

      id = R.id.procession_title;
      TextView processionTitle = ViewBindings.findChildViewById(rootView, id);
      if (processionTitle == null) {
        break missingId;
      }

      return new LayoutLoaderBinding((FrameLayout) rootView, bgDarker, dialogBg, dialogContent,
          processingAnimation, processionDescription, processionTitle);
    }
    // getResourceName turns the numeric id into its full resource name. For example, if
    // dialog_content is the first view absent, id still holds R.id.dialog_content and the message
    // names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
