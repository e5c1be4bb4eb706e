/*
 * Wraps one inflated item_user_small_expense view with references to its picture icon and name.
 * The inflate methods inflate the layout and pass the root to bind. bind finds both children by ID
 * in order and builds the binding, or throws naming the first one missing.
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
 * Binds item_user_small_expense, one chosen contact in the split payment's grid.
 */
public final class ItemUserSmallExpenseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView pictureIcon;

  @NonNull
  public final TextView userName;

  private ItemUserSmallExpenseBinding(@NonNull LinearLayout rootView, @NonNull ImageView pictureIcon, @NonNull TextView userName) {
    this.rootView = rootView;
    this.pictureIcon = pictureIcon;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserSmallExpenseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserSmallExpenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so parent only supplies layout parameters. The addView below attaches the
    // root when asked, and it throws if parent is null.
    View root = inflater.inflate(R.layout.item_user_small_expense, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserSmallExpenseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up before user_name, so if both are missing the message names picture_icon.
      id = R.id.picture_icon;
      ImageView pictureIcon = ViewBindings.findChildViewById(rootView, id);
      if (pictureIcon == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      return new ItemUserSmallExpenseBinding((LinearLayout) rootView, pictureIcon, userName);
    }
    // getResourceName gives the full package:type/entry name of the ID, which goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
