/*
 * Builds typed references to the three required children of the filter-toggle layout: an image, a
 * title text and a switch, under a LinearLayout root. Both inflate overloads end in bind. bind
 * looks the children up once, in a fixed order. It then either returns a binding whose fields are
 * all non-null or throws naming the first missing ID, so callers read the public fields instead of
 * searching the tree again.
 */
package com.ralvivel.consumer.views.databinding;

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

import com.google.android.material.materialswitch.MaterialSwitch;
import com.ralvivel.consumer.views.R;

public final class ViewFilterToggleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  @NonNull
  public final MaterialSwitch toggle;

  private ViewFilterToggleBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull TextView title, @NonNull MaterialSwitch toggle) {
    this.rootView = rootView;
    this.image = image;
    this.title = title;
    this.toggle = toggle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFilterToggleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root gets no layout params from a parent and is left for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFilterToggleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // without adding the view. Attaching happens separately below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_filter_toggle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFilterToggleBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toggle;
      MaterialSwitch toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. The cast requires the layout's root to be a
      // LinearLayout.
      return new ViewFilterToggleBinding((LinearLayout) rootView, image, title, toggle);
    }
    // id still holds the ID that failed, and getResourceName turns it into the package:type/entry
    // form. If only the title is absent, the message ends in id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
