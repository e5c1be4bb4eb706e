/*
 * Binds the recent-brand card layout item_mobile_brand_recent to a holder exposing its
 * MaterialCardView root, three ImageViews and one TextView. The inflate overloads inflate the
 * layout and hand the root to bind. bind resolves each child by id in a fixed order and builds the
 * holder only when all four are found; otherwise it throws with the resource name of the first one
 * that is absent.
 */
package com.ralvivel.consumer.mobiletopups.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.ralvivel.consumer.mobiletopups.R;

public final class ItemMobileBrandRecentBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView brandImage;

  @NonNull
  public final ImageView icnArrow;

  @NonNull
  public final ImageView userImage;

  @NonNull
  public final TextView userName;

  private ItemMobileBrandRecentBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView brandImage, @NonNull ImageView icnArrow, @NonNull ImageView userImage,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.brandImage = brandImage;
    this.icnArrow = icnArrow;
    this.userImage = userImage;
    this.userName = userName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMobileBrandRecentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the card gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMobileBrandRecentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the card itself, not the parent; the parent
    // only supplies layout params, and attaching happens on the next lines.
    View root = inflater.inflate(R.layout.item_mobile_brand_recent, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null because addView
      // is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMobileBrandRecentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.brand_image;
      ImageView brandImage = ViewBindings.findChildViewById(rootView, id);
      if (brandImage == null) {
        break missingId;
      }

      id = R.id.icn_arrow;
      ImageView icnArrow = ViewBindings.findChildViewById(rootView, id);
      if (icnArrow == null) {
        break missingId;
      }

      id = R.id.user_image;
      ImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast requires the layout root to be a
      // MaterialCardView.
      return new ItemMobileBrandRecentBinding((MaterialCardView) rootView, brandImage, icnArrow,
          userImage, userName);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
