/*
 * Binds the loading-row layout item_mobile_brand_list_loading to a holder whose root is a
 * LinearLayout with one ImageView, imageAnimation. Both inflate overloads inflate the layout and
 * pass its root to bind. bind looks the child up by id and then either builds the holder or throws
 * naming the missing id, so a caller only gets a binding whose views all exist.
 */
package com.ralvivel.consumer.mobiletopups.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvivel.consumer.mobiletopups.R;

public final class ItemMobileBrandListLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageAnimation;

  private ItemMobileBrandListLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageAnimation) {
    this.rootView = rootView;
    this.imageAnimation = imageAnimation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMobileBrandListLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMobileBrandListLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // but still return the layout's own root. Attaching is then done by hand, so bind receives
    // that root rather than the parent.
    View root = inflater.inflate(R.layout.item_mobile_brand_list_loading, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMobileBrandListLoadingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.imageAnimation;
      ImageView imageAnimation = ViewBindings.findChildViewById(rootView, id);
      if (imageAnimation == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ItemMobileBrandListLoadingBinding((LinearLayout) rootView, imageAnimation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
