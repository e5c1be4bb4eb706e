/*
 * Wraps the error item layout, which has a LinearLayout root and one text view. Inflate produces
 * the tree and passes it to bind. Bind finds the text view or throws naming its missing ID.
 */
package com.ralvivel.consumer.views.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvivel.consumer.views.R;

public final class ItemErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from R.id.empty_view_title, the same ID name that ItemEmptyBinding uses for its title.
   */
  @NonNull
  public final TextView emptyViewTitle;

  private ItemErrorBinding(@NonNull LinearLayout rootView, @NonNull TextView emptyViewTitle) {
    this.rootView = rootView;
    this.emptyViewTitle = emptyViewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the root is added to parent only when attachToParent is true,
    // and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemErrorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.empty_view_title;
      TextView emptyViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after the lookup
      // has succeeded.
      return new ItemErrorBinding((LinearLayout) rootView, emptyViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
