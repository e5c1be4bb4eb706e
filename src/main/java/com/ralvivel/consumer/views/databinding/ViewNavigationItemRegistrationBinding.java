/*
 * Binds the registration variant of the navigation item, with the same four children found by the
 * same IDs but inflated from a separate layout resource. inflate adds the layout's views to a
 * parent supplied by the caller and binds that parent, so the parent is the root. bind requires
 * all four children, checking chevron, icon, message and title in that order, and throws naming
 * the first one not found.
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

public final class ViewNavigationItemRegistrationBinding implements ViewBinding {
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

  private ViewNavigationItemRegistrationBinding(@NonNull View rootView,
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
  public static ViewNavigationItemRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent with the parameter name, since without a parent there is no group to
    // add the views to or to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Relies on the two-argument inflate attaching when its root is non-null. The returned view is
    // ignored because it is parent itself.
    inflater.inflate(R.layout.view_navigation_item_registration, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewNavigationItemRegistrationBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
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

      // Reached only once all four lookups have returned a view, so the fields are never null.
      return new ViewNavigationItemRegistrationBinding(rootView, navigationalChevron,
          navigationalIcon, navigationalMessage, navigationalTitle);
    }
    // getResourceName gives the package:type/entry form, so a missing icon yields a message ending
    // in id/navigational_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
