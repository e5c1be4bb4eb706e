/*
 * Holds typed references to the five views of the view_search_empty layout. inflate adds the
 * layout's views to the given parent and then calls bind on that same parent, so the parent
 * becomes the binding's root. bind looks up each child by ID and either builds the binding or
 * throws, naming the first ID it could not find.
 */
package com.ralvivel.consumer.views.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvivel.consumer.views.R;
import com.ralvivel.consumer.views.button.PrimaryButton;
import com.ralvivel.consumer.views.button.SecondaryButton;

/**
 * Binds view_search_empty: image, title, message and the two action buttons, the light one a
 * SecondaryButton; rootView is the parent the layout was inflated into.
 */
public final class ViewSearchEmptyBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final PrimaryButton emptyViewButton;

  @NonNull
  public final SecondaryButton emptyViewButtonLight;

  @NonNull
  public final ImageView emptyViewImage;

  @NonNull
  public final TextView emptyViewMessage;

  @NonNull
  public final TextView emptyViewTitle;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every field.
   */
  private ViewSearchEmptyBinding(@NonNull View rootView, @NonNull PrimaryButton emptyViewButton,
      @NonNull SecondaryButton emptyViewButtonLight, @NonNull ImageView emptyViewImage,
      @NonNull TextView emptyViewMessage, @NonNull TextView emptyViewTitle) {
    this.rootView = rootView;
    this.emptyViewButton = emptyViewButton;
    this.emptyViewButtonLight = emptyViewButtonLight;
    this.emptyViewImage = emptyViewImage;
    this.emptyViewMessage = emptyViewMessage;
    this.emptyViewTitle = emptyViewTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the layout is attached to it and then used as the root, so a
    // null parent is rejected here with a message naming it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, LayoutInflater attaches the inflated views to parent instead of
    // returning a detached tree, so bind can find them beneath it.
    inflater.inflate(R.layout.view_search_empty, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewSearchEmptyBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break leaves id at the view that was
    // missing. The lookups run button, light button, image, message, title, and the first null one
    // decides the error.
    missingId: {
      id = R.id.empty_view_button;
      PrimaryButton emptyViewButton = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewButton == null) {
        break missingId;
      }

      id = R.id.empty_view_button_light;
      SecondaryButton emptyViewButtonLight = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewButtonLight == null) {
        break missingId;
      }

      id = R.id.empty_view_image;
      ImageView emptyViewImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewImage == null) {
        break missingId;
      }

      id = R.id.empty_view_message;
      TextView emptyViewMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewMessage == null) {
        break missingId;
      }

      id = R.id.empty_view_title;
      TextView emptyViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewTitle == null) {
        break missingId;
      }

      return new ViewSearchEmptyBinding(rootView, emptyViewButton, emptyViewButtonLight,
          emptyViewImage, emptyViewMessage, emptyViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
