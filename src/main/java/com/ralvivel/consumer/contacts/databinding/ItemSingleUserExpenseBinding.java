/*
 * Finds a search-result row's picture, name, tag and check mark once and keeps them as fields.
 * inflate builds the layout and calls bind. bind looks the four views up by id and throws, naming
 * the first missing one, or returns the binding over the root.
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
 * Binds item_single_user_expense, one search result of the split payment's contact search.
 */
public final class ItemSingleUserExpenseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView userImage;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView newUserTag;

  @NonNull
  public final ImageView checkMark;

  private ItemSingleUserExpenseBinding(@NonNull LinearLayout rootView, @NonNull ImageView userImage, @NonNull TextView userName, @NonNull TextView newUserTag, @NonNull ImageView checkMark) {
    this.rootView = rootView;
    this.userImage = userImage;
    this.userName = userName;
    this.newUserTag = newUserTag;
    this.checkMark = checkMark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSingleUserExpenseBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSingleUserExpenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view; the parent still supplies layout
    // params, and addView runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_single_user_expense, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSingleUserExpenseBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the id that was not found.
    int id;
    // A failed lookup breaks out of this block, so the code after it runs only when a view is
    // missing.
    missingId: {
      id = R.id.user_image;
      // Searches the root's children for the id, not the root itself.
      ImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.new_user_tag;
      TextView newUserTag = ViewBindings.findChildViewById(rootView, id);
      if (newUserTag == null) {
        break missingId;
      }

      id = R.id.check_mark;
      ImageView checkMark = ViewBindings.findChildViewById(rootView, id);
      if (checkMark == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; a root of a type other than LinearLayout
      // throws ClassCastException here.
      return new ItemSingleUserExpenseBinding((LinearLayout) rootView, userImage, userName, newUserTag, checkMark);
    }
    // Looks up the resource name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning a binding whose fields would be null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
