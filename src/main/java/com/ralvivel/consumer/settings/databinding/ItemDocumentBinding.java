/*
 * Gives typed access to the document item layout: a ConstraintLayout root holding a divider, a
 * LinearLayout container and a title TextView. inflate creates the views and bind wraps them,
 * failing on the first of the three children it cannot find, so a returned binding always has all
 * three set.
 */
package com.ralvivel.consumer.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvivel.consumer.settings.R;

public final class ItemDocumentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout itemContainer;

  @NonNull
  public final TextView tvTitle;

  private ItemDocumentBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull LinearLayout itemContainer, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.itemContainer = itemContainer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the item's own root. Attaching, when asked, happens next and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDocumentBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.divider;
      // divider is typed as plain View, so any view class with this ID satisfies the lookup; only
      // its absence fails.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.itemContainer;
      LinearLayout itemContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemContainer == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemDocumentBinding((ConstraintLayout) rootView, divider, itemContainer, tvTitle);
    }
    // Reached only via break. For example, with tvTitle absent, id holds R.id.tvTitle after
    // divider and itemContainer were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
