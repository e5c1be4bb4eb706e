/*
 * Binds the navigation item layout, whose views are inflated directly into the caller's parent
 * group, which then serves as the binding root. bind must find a chevron image, an icon image, a
 * message text and a title text under that root. It returns a binding only when all four are
 * present and otherwise throws with the resource name of the first missing ID.
 */
package com.ralvivel.consumer.views.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvivel.consumer.views.R;

public final class ViewNavigationItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView navigationalChevron;

  @NonNull
  public final ImageView navigationalIcon;

  @NonNull
  public final TextView navigationalMessage;

  @NonNull
  public final TextView navigationalTitle;

  private ViewNavigationItemBinding(@NonNull View rootView,
      @NonNull ImageView navigationalChevron, @NonNull ImageView navigationalIcon,
      @NonNull TextView navigationalMessage, @NonNull TextView navigationalTitle) {
    this.rootView = rootView;
    this.navigationalChevron = navigationalChevron;
    this.navigationalIcon = navigationalIcon;
    this.navigationalMessage = navigationalMessage;
    this.navigationalTitle = navigationalTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNavigationItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Turns a null argument into an exception naming the parameter before any inflation happens,
    // since the annotation is not enforced at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This call adds the views to parent, which is why bind receives parent and getRoot later
    // returns it.
    inflater.inflate(R.layout.view_navigation_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewNavigationItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // The order chevron, icon, message, title decides which ID is reported when several are
    // absent.
    missingId: {
      id = R.id.navigational_chevron;
      ImageView navigationalChevron = ViewBindings.findChildViewById(rootView, id);
      if (navigationalChevron == null) {
        break missingId;
      }

      id = R.id.navigational_icon;
      ImageView navigationalIcon = ViewBindings.findChildViewById(rootView, id);
      if (navigationalIcon == null) {
        break missingId;
      }

      id = R.id.navigational_message;
      TextView navigationalMessage = ViewBindings.findChildViewById(rootView, id);
      if (navigationalMessage == null) {
        break missingId;
      }

      id = R.id.navigational_title;
      TextView navigationalTitle = ViewBindings.findChildViewById(rootView, id);
      if (navigationalTitle == null) {
        break missingId;
      }

      // No cast is applied, so the root may be any View that contains the four children.
      return new ViewNavigationItemBinding(rootView, navigationalChevron, navigationalIcon,
          navigationalMessage, navigationalTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
