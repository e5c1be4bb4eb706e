/*
 * Binds the countdown promo banner. inflate creates the tree from R.layout.promo_banner_countdown,
 * and bind resolves a countdown view plus message and title texts under a ConstraintLayout root.
 * Unlike the campaign banners, it has no close button or gift frame lookup, so three ids are
 * required.
 */
package com.ralvivel.consumer.views.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvivel.consumer.views.R;
import com.ralvivel.consumer.views.countdown.CountdownViewRiccardoWantedToKeepThisBoringNameForStores;

public final class PromoBannerCountdownBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the module's custom countdown view; a view with id countdown that is not of that
   * class makes bind throw ClassCastException.
   */
  @NonNull
  public final CountdownViewRiccardoWantedToKeepThisBoringNameForStores countdown;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  private PromoBannerCountdownBinding(@NonNull ConstraintLayout rootView,
      @NonNull CountdownViewRiccardoWantedToKeepThisBoringNameForStores countdown,
      @NonNull TextView tvMessage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.countdown = countdown;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoBannerCountdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoBannerCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the root, which bind needs, while parent supplies
    // layout params.
    View root = inflater.inflate(R.layout.promo_banner_countdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoBannerCountdownBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The countdown id is checked first, so it is the one reported when it and a text view are
    // both absent.
    missingId: {
      id = R.id.countdown;
      CountdownViewRiccardoWantedToKeepThisBoringNameForStores countdown = ViewBindings.findChildViewById(rootView, id);
      if (countdown == null) {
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

      // Casts the root after the three lookups, so a root of another type surfaces as
      // ClassCastException, not as the missing-view message.
      return new PromoBannerCountdownBinding((ConstraintLayout) rootView, countdown, tvMessage,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
