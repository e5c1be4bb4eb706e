/*
 * Binds the views of the item_loading layout to typed fields: a LinearLayout root holding a
 * ConstraintLayout, an image, a SecondaryButton and two text views. Both inflate overloads lead
 * into bind, which looks up each child by id in a fixed order and stops at the first one it cannot
 * find. Instances are created only through bind, so every field is set once and is non-null. A
 * root of another type fails with ClassCastException, and a missing child fails with
 * NullPointerException naming that id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvivel.consumer.views.R;
import com.ralvivel.consumer.views.button.SecondaryButton;

public final class ItemLoadingBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the inflated view itself, cast to LinearLayout in bind rather than
   * looked up as a child.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clInvite;

  @NonNull
  public final ImageView imageAnimation;

  @NonNull
  public final SecondaryButton mbInviteShops;

  @NonNull
  public final TextView tvEmptyInviteSubTitle;

  @NonNull
  public final TextView tvEmptyInviteTitle;

  private ItemLoadingBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clInvite,
      @NonNull ImageView imageAnimation, @NonNull SecondaryButton mbInviteShops,
      @NonNull TextView tvEmptyInviteSubTitle, @NonNull TextView tvEmptyInviteTitle) {
    this.rootView = rootView;
    this.clInvite = clInvite;
    this.imageAnimation = imageAnimation;
    this.mbInviteShops = mbInviteShops;
    this.tvEmptyInviteSubTitle = tvEmptyInviteSubTitle;
    this.tvEmptyInviteTitle = tvEmptyInviteTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is not attached
   * anywhere.
   */
  @NonNull
  public static ItemLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build layout params for the root. Attaching is done
   * separately with addView so that the inflated view, not the parent, is what reaches bind.
   * attachToParent true with a null parent fails in addView with NullPointerException.
   */
  @NonNull
  public static ItemLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoadingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in field order; if both the subtitle and the title are absent, the exception
      // names only tvEmptyInviteSubTitle because it is checked first.
      id = R.id.clInvite;
      ConstraintLayout clInvite = ViewBindings.findChildViewById(rootView, id);
      if (clInvite == null) {
        break missingId;
      }

      id = R.id.imageAnimation;
      ImageView imageAnimation = ViewBindings.findChildViewById(rootView, id);
      if (imageAnimation == null) {
        break missingId;
      }

      id = R.id.mbInviteShops;
      SecondaryButton mbInviteShops = ViewBindings.findChildViewById(rootView, id);
      if (mbInviteShops == null) {
        break missingId;
      }

      id = R.id.tvEmptyInviteSubTitle;
      TextView tvEmptyInviteSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyInviteSubTitle == null) {
        break missingId;
      }

      id = R.id.tvEmptyInviteTitle;
      TextView tvEmptyInviteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyInviteTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups returned a view.
      return new ItemLoadingBinding((LinearLayout) rootView, clInvite, imageAnimation,
          mbInviteShops, tvEmptyInviteSubTitle, tvEmptyInviteTitle);
    }
    // id still holds the lookup that returned null. For example, when clInvite is found but the
    // image is not, id is R.id.imageAnimation and getResourceName turns it into the full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
