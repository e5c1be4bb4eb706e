/*
 * Wraps the empty state item layout, exposing its image, message and title as typed final fields.
 * Inflate creates the view tree, optionally attaches it to a parent, and passes it to bind. Bind
 * resolves the three children in order, and a missing one stops construction with an exception
 * naming its ID. Fields are public, so callers set image and text on them directly.
 */
package com.ralvivel.consumer.views.databinding;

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

import com.ralvivel.consumer.views.R;

public final class ItemEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView emptyViewImage;

  @NonNull
  public final TextView emptyViewMessage;

  @NonNull
  public final TextView emptyViewTitle;

  /**
   * Private, so every instance comes from bind after all three lookups succeed.
   */
  private ItemEmptyBinding(@NonNull LinearLayout rootView, @NonNull ImageView emptyViewImage,
      @NonNull TextView emptyViewMessage, @NonNull TextView emptyViewTitle) {
    this.rootView = rootView;
    this.emptyViewImage = emptyViewImage;
    this.emptyViewMessage = emptyViewMessage;
    this.emptyViewTitle = emptyViewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here even when attachToParent is true; the root is added to parent in the
    // branch below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmptyBinding bind(@NonNull View rootView) {
    int id;
    // The image is looked up first, then the message, then the title; if the message and title are
    // both missing, the exception names the message ID only.
    missingId: {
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

      // Casting to LinearLayout means a root of any other type throws ClassCastException, even
      // when all children are present.
      return new ItemEmptyBinding((LinearLayout) rootView, emptyViewImage, emptyViewMessage,
          emptyViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
