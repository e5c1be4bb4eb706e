/*
 * Wraps one inflated item_user_new row with references to its seven child views: image, initials,
 * name, details, timestamp, recurring icon and favourite check box. Both inflate methods hand the
 * inflated root to bind. bind looks up the seven children in a fixed order and builds the binding
 * only if every one is found. bind can also be called directly on a row view inflated elsewhere.
 */
package com.ralvivel.consumer.contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ralvivel.consumer.contacts.R;

/**
 * Binds item_user_new, one contact row of the selection list: picture or initials, name, satistag or phone, last payment, recurring mark and favourite star.
 */
public final class ItemUserNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView userImage;

  @NonNull
  public final TextView userInitials;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userDetails;

  @NonNull
  public final TextView tvRecentTimestamp;

  @NonNull
  public final ImageView ivRecurring;

  @NonNull
  public final CheckBox userFavorite;

  /**
   * Private, so instances come only from bind, which reaches this call only after all seven
   * lookups returned non-null views.
   */
  private ItemUserNewBinding(@NonNull LinearLayout rootView, @NonNull ImageView userImage, @NonNull TextView userInitials, @NonNull TextView userName, @NonNull TextView userDetails, @NonNull TextView tvRecentTimestamp, @NonNull ImageView ivRecurring, @NonNull CheckBox userFavorite) {
    this.rootView = rootView;
    this.userImage = userImage;
    this.userInitials = userInitials;
    this.userName = userName;
    this.userDetails = userDetails;
    this.tvRecentTimestamp = tvRecentTimestamp;
    this.ivRecurring = ivRecurring;
    this.userFavorite = userFavorite;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching. The root's XML layout parameters are
    // then not applied, and the caller must add the returned root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only to build the root's layout parameters. Attaching waits for the check
    // below, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_user_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserNewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from user_image to user_favorite and stop at the first child that is missing.
    // For example, with both user_details and iv_recurring absent, the message names user_details
    // because it is checked first.
    missingId: {
      id = R.id.user_image;
      ImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.user_initials;
      TextView userInitials = ViewBindings.findChildViewById(rootView, id);
      if (userInitials == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_details;
      TextView userDetails = ViewBindings.findChildViewById(rootView, id);
      if (userDetails == null) {
        break missingId;
      }

      id = R.id.tv_recent_timestamp;
      TextView tvRecentTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (tvRecentTimestamp == null) {
        break missingId;
      }

      id = R.id.iv_recurring;
      ImageView ivRecurring = ViewBindings.findChildViewById(rootView, id);
      if (ivRecurring == null) {
        break missingId;
      }

      id = R.id.user_favorite;
      CheckBox userFavorite = ViewBindings.findChildViewById(rootView, id);
      if (userFavorite == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here instead.
      return new ItemUserNewBinding((LinearLayout) rootView, userImage, userInitials, userName, userDetails, tvRecentTimestamp, ivRecurring, userFavorite);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
