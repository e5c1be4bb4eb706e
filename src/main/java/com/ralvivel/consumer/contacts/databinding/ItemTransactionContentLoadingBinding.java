/*
 * Wraps one inflated item_transaction_content_loading view with a reference to its animation
 * image. The inflate methods inflate the layout and pass its root to bind. bind looks the image up
 * among the root's descendants and either builds the binding or throws if the image is absent.
 */
package com.ralvivel.consumer.contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ralvivel.consumer.contacts.R;

/**
 * Binds item_transaction_content_loading, the loader row at the end of a list.
 */
public final class ItemTransactionContentLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageAnimation;

  private ItemTransactionContentLoadingBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageAnimation) {
    this.rootView = rootView;
    this.imageAnimation = imageAnimation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransactionContentLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, inflate has nothing to generate layout parameters from, so the root's own
    // layout parameters from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransactionContentLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_transaction_content_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransactionContentLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_animation;
      ImageView imageAnimation = ViewBindings.findChildViewById(rootView, id);
      if (imageAnimation == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. Any other root makes bind throw
      // ClassCastException rather than the missing-view exception.
      return new ItemTransactionContentLoadingBinding((LinearLayout) rootView, imageAnimation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
