/*
 * Binds the two-line navigation item, which has a chevron, a message and a title but no icon view.
 * inflate adds the layout's views to the caller's parent and binds that parent, so getRoot returns
 * the parent. bind returns only when all three children are found and otherwise throws naming the
 * first missing ID.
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

public final class ViewNavigationTwoLinesItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView navigationalChevron;

  @NonNull
  public final TextView navigationalMessage;

  @NonNull
  public final TextView navigationalTitle;

  private ViewNavigationTwoLinesItemBinding(@NonNull View rootView,
      @NonNull ImageView navigationalChevron, @NonNull TextView navigationalMessage,
      @NonNull TextView navigationalTitle) {
    this.rootView = rootView;
    this.navigationalChevron = navigationalChevron;
    this.navigationalMessage = navigationalMessage;
    this.navigationalTitle = navigationalTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNavigationTwoLinesItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Guards against null explicitly because the annotation alone does not stop a null at run
    // time, and bind below needs a real group to search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_navigation_two_lines_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewNavigationTwoLinesItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Three lookups run in the order chevron, message, title. If message and title are both
    // absent, the exception names message.
    missingId: {
      id = R.id.navigational_chevron;
      ImageView navigationalChevron = ViewBindings.findChildViewById(rootView, id);
      if (navigationalChevron == null) {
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

      // The root is stored without a cast, so any parent type is accepted as long as it contains
      // all three children.
      return new ViewNavigationTwoLinesItemBinding(rootView, navigationalChevron,
          navigationalMessage, navigationalTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
