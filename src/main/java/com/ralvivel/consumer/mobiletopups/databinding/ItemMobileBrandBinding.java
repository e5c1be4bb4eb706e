/*
 * Binds the item_mobile_brand layout: a LinearLayout root with two TextViews and an ImageView.
 * inflate loads the layout and calls bind, which looks up brand_name, cashbackPill and image in
 * that order and throws naming the first absent one. The constructor runs only after all three are
 * found.
 */
package com.ralvivel.consumer.mobiletopups.databinding;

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

import com.ralvivel.consumer.mobiletopups.R;

public final class ItemMobileBrandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names follow their ids: brandName maps to R.id.brand_name, while cashbackPill keeps the
   * id's own form.
   */
  @NonNull
  public final TextView brandName;

  @NonNull
  public final TextView cashbackPill;

  @NonNull
  public final ImageView image;

  private ItemMobileBrandBinding(@NonNull LinearLayout rootView, @NonNull TextView brandName,
      @NonNull TextView cashbackPill, @NonNull ImageView image) {
    this.rootView = rootView;
    this.brandName = brandName;
    this.cashbackPill = cashbackPill;
    this.image = image;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMobileBrandBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached binding with no parent for layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMobileBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout root, not parent, is returned; when attachToParent
    // is true, parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.item_mobile_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMobileBrandBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported.
    int id;
    // A break from any of the three checks leaves id at the failing lookup; if brand_name and
    // image were both absent, brand_name would be reported.
    missingId: {
      id = R.id.brand_name;
      TextView brandName = ViewBindings.findChildViewById(rootView, id);
      if (brandName == null) {
        break missingId;
      }

      id = R.id.cashbackPill;
      TextView cashbackPill = ViewBindings.findChildViewById(rootView, id);
      if (cashbackPill == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other root type throws ClassCastException here.
      return new ItemMobileBrandBinding((LinearLayout) rootView, brandName, cashbackPill, image);
    }
    // Resolves the failing id to its resource name for the exception message; an id missing from
    // the resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
