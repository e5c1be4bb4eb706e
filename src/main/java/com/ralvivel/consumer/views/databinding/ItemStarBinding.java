/*
 * Binds the item_star layout, whose root is a single ImageView. bind exposes that view both as the
 * root and as star, with no id lookups.
 */
package com.ralvivel.consumer.views.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvivel.consumer.views.R;

public final class ItemStarBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView star;

  private ItemStarBinding(@NonNull ImageView rootView, @NonNull ImageView star) {
    this.rootView = rootView;
    this.star = star;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_star, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStarBinding bind(@NonNull View rootView) {
    // Casting null to ImageView would succeed, so this check is what keeps a null root out of both
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // star and rootView are one object; a root that is not an ImageView throws ClassCastException
    // here.
    ImageView star = (ImageView) rootView;

    return new ItemStarBinding((ImageView) rootView, star);
  }
}
