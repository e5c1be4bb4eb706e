/*
 * Binds the gift-theme item layout, whose views are inflated straight into a parent supplied by
 * the caller. inflate attaches the layout to parent and then binds parent itself, so getRoot
 * returns the caller's group. bind requires a card container and an image view below that root and
 * throws naming the first one missing.
 */
package com.ralvivel.consumer.views.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvivel.consumer.views.R;

public final class ViewGiftThemeItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CardView imageContainer;

  @NonNull
  public final ImageView imageView;

  private ViewGiftThemeItemBinding(@NonNull View rootView, @NonNull CardView imageContainer,
      @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.imageContainer = imageContainer;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGiftThemeItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the parameter name, since the annotation is not enforced at run time and
    // bind below must search a real group.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this two-argument inflate adds the layout's views to parent, so its
    // return value is not needed and bind runs on parent.
    inflater.inflate(R.layout.view_gift_theme_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewGiftThemeItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.image_container;
      CardView imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // rootView is kept as given, with no cast, because the root here is the parent passed to
      // inflate and can be any View type.
      return new ViewGiftThemeItemBinding(rootView, imageContainer, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
