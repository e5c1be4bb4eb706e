/*
 * Wraps one inflated item_user_favorite view with references to its picture, star and name views.
 * Either inflate method ends in bind, which checks the three children in turn and builds the
 * binding only when all of them are found.
 */
package com.ralvivel.consumer.contacts.databinding;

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
import com.ralvivel.consumer.contacts.R;

/**
 * Binds item_user_favorite, one favourite or recent contact of the contacts tab: picture, star and first name.
 */
public final class ItemUserFavoriteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView picture;

  @NonNull
  public final ImageView favorite;

  @NonNull
  public final TextView name;

  private ItemUserFavoriteBinding(@NonNull LinearLayout rootView, @NonNull ImageView picture, @NonNull ImageView favorite, @NonNull TextView name) {
    this.rootView = rootView;
    this.picture = picture;
    this.favorite = favorite;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching. When attachToParent is true it is added to parent
    // afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_user_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserFavoriteBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. After a break out of the labelled block it is the
    // first ID that was not found; for example, a layout lacking only name reports R.id.name.
    int id;
    missingId: {
      id = R.id.picture;
      ImageView picture = ViewBindings.findChildViewById(rootView, id);
      if (picture == null) {
        break missingId;
      }

      id = R.id.favorite;
      ImageView favorite = ViewBindings.findChildViewById(rootView, id);
      if (favorite == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new ItemUserFavoriteBinding((LinearLayout) rootView, picture, favorite, name);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the message says
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
