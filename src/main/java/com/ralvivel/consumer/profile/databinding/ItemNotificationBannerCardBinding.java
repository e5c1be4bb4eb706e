/*
 * Binds a card layout with a ConstraintLayout root, two ImageViews, a TextView, a plain View and
 * an inner ConstraintLayout, and exposes each through a public final field. Both inflate overloads
 * end in bind. bind either builds a complete instance or throws, naming the first required ID it
 * could not find.
 */
package com.ralvivel.consumer.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvivel.consumer.profile.R;

public final class ItemNotificationBannerCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clImage;

  /**
   * This is the root view itself rather than a looked-up child, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout constraintParent;

  @NonNull
  public final ImageView ivBannerImage;

  @NonNull
  public final ImageView ivPin;

  @NonNull
  public final TextView tvBannerDate;

  /**
   * Plain View, so any view class carrying this ID is accepted.
   */
  @NonNull
  public final View vIsRead;

  private ItemNotificationBannerCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clImage, @NonNull ConstraintLayout constraintParent,
      @NonNull ImageView ivBannerImage, @NonNull ImageView ivPin, @NonNull TextView tvBannerDate,
      @NonNull View vIsRead) {
    this.rootView = rootView;
    this.clImage = clImage;
    this.constraintParent = constraintParent;
    this.ivBannerImage = ivBannerImage;
    this.ivPin = ivPin;
    this.tvBannerDate = tvBannerDate;
    this.vIsRead = vIsRead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationBannerCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationBannerCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the card root itself is returned; if attachToParent
    // is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_notification_banner_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationBannerCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before searching, so a break leaves it on the first missing view and skips
    // the rest.
    missingId: {
      id = R.id.clImage;
      ConstraintLayout clImage = ViewBindings.findChildViewById(rootView, id);
      if (clImage == null) {
        break missingId;
      }

      // Cast without any lookup and before the remaining checks, so a root of the wrong type
      // throws ClassCastException even when later views are missing too.
      ConstraintLayout constraintParent = (ConstraintLayout) rootView;

      id = R.id.ivBannerImage;
      ImageView ivBannerImage = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerImage == null) {
        break missingId;
      }

      id = R.id.ivPin;
      ImageView ivPin = ViewBindings.findChildViewById(rootView, id);
      if (ivPin == null) {
        break missingId;
      }

      id = R.id.tvBannerDate;
      TextView tvBannerDate = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerDate == null) {
        break missingId;
      }

      id = R.id.vIsRead;
      View vIsRead = ViewBindings.findChildViewById(rootView, id);
      if (vIsRead == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as constraintParent, which makes the
      // two fields refer to the same view.
      return new ItemNotificationBannerCardBinding((ConstraintLayout) rootView, clImage,
          constraintParent, ivBannerImage, ivPin, tvBannerDate, vIsRead);
    }
    // getResourceName yields the package:id/entry form; a missing vIsRead gives a message ending
    // in :id/vIsRead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
