/*
 * Binds the promo campaign banner. inflate creates the tree from R.layout.promo_banner_campaign,
 * and bind resolves a close image, a FrameLayout, a message text and a title text by id under a
 * ConstraintLayout root. bind either returns a binding with all four views or throws, naming the
 * first absent id. The fields are final, so a binding's references do not change after creation.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvivel.consumer.views.R;

public final class PromoBannerCampaignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  /**
   * Declared as FrameLayout, not ImageView; a view with this id of another type throws
   * ClassCastException in bind.
   */
  @NonNull
  public final FrameLayout imgGift;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  private PromoBannerCampaignBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnClose, @NonNull FrameLayout imgGift, @NonNull TextView tvMessage,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.imgGift = imgGift;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoBannerCampaignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoBannerCampaignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params here, while attaching is left to the next step, so the
    // inflated root, not parent, goes to bind.
    View root = inflater.inflate(R.layout.promo_banner_campaign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoBannerCampaignBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Checks run in the order btn_close, img_gift, tv_message, tv_title. With tv_message and
    // tv_title both missing, the message names tv_message.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.img_gift;
      FrameLayout imgGift = ViewBindings.findChildViewById(rootView, id);
      if (imgGift == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Because the cast comes last, a root that is not a ConstraintLayout is reported as
      // ClassCastException only when all four children exist.
      return new PromoBannerCampaignBinding((ConstraintLayout) rootView, btnClose, imgGift,
          tvMessage, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
