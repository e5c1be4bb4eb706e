/*
 * Binds a layout made of a PrimaryButton, an icon image, a message text and a title text, inflated
 * straight into a parent supplied by the caller. inflate attaches the views and binds that parent,
 * so the parent is the binding root. bind returns only when all four children are found, checking
 * button, icon, message and title in that order, and throws naming the first one absent.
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
import com.ralvivel.consumer.views.button.PrimaryButton;

public final class ViewPermissionsEmptyBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Typed as PrimaryButton, so the view at this ID must be that class or a subclass for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final PrimaryButton noPermissionsViewAllowButton;

  @NonNull
  public final ImageView noPermissionsViewIcon;

  @NonNull
  public final TextView noPermissionsViewMessage;

  @NonNull
  public final TextView noPermissionsViewTitle;

  private ViewPermissionsEmptyBinding(@NonNull View rootView,
      @NonNull PrimaryButton noPermissionsViewAllowButton,
      @NonNull ImageView noPermissionsViewIcon, @NonNull TextView noPermissionsViewMessage,
      @NonNull TextView noPermissionsViewTitle) {
    this.rootView = rootView;
    this.noPermissionsViewAllowButton = noPermissionsViewAllowButton;
    this.noPermissionsViewIcon = noPermissionsViewIcon;
    this.noPermissionsViewMessage = noPermissionsViewMessage;
    this.noPermissionsViewTitle = noPermissionsViewTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPermissionsEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the parameter name, since the annotation is not enforced at run time and
    // bind below must search a real group.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Adds the views to parent; the returned view is parent itself and is not needed.
    inflater.inflate(R.layout.view_permissions_empty, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewPermissionsEmptyBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // If the button is present but the icon is missing, the block is left while id is
    // R.id.no_permissions_view_icon, so that name appears in the message.
    missingId: {
      id = R.id.no_permissions_view_allow_button;
      PrimaryButton noPermissionsViewAllowButton = ViewBindings.findChildViewById(rootView, id);
      if (noPermissionsViewAllowButton == null) {
        break missingId;
      }

      id = R.id.no_permissions_view_icon;
      ImageView noPermissionsViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (noPermissionsViewIcon == null) {
        break missingId;
      }

      id = R.id.no_permissions_view_message;
      TextView noPermissionsViewMessage = ViewBindings.findChildViewById(rootView, id);
      if (noPermissionsViewMessage == null) {
        break missingId;
      }

      id = R.id.no_permissions_view_title;
      TextView noPermissionsViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (noPermissionsViewTitle == null) {
        break missingId;
      }

      // Fields are set only here, after all four lookups succeeded, so none of them is ever null.
      return new ViewPermissionsEmptyBinding(rootView, noPermissionsViewAllowButton,
          noPermissionsViewIcon, noPermissionsViewMessage, noPermissionsViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
