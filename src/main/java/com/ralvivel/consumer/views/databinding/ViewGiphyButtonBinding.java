/*
 * Binds the single required media view of the GIPHY button layout, which is inflated into the
 * caller's parent; that parent then becomes the binding's root. bind either returns a binding with
 * media set or throws with the resource name of the media ID.
 */
package com.ralvivel.consumer.views.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.giphy.sdk.ui.views.GPHMediaView;
import com.ralvivel.consumer.views.R;

public final class ViewGiphyButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final GPHMediaView media;

  private ViewGiphyButtonBinding(@NonNull View rootView, @NonNull GPHMediaView media) {
    this.rootView = rootView;
    this.media = media;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGiphyButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent, so bind runs on parent rather than on a separate
    // layout root.
    inflater.inflate(R.layout.view_giphy_button, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewGiphyButtonBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.media;
      GPHMediaView media = ViewBindings.findChildViewById(rootView, id);
      if (media == null) {
        break missingId;
      }

      // With one required child, this return is reached exactly when the media lookup succeeds.
      return new ViewGiphyButtonBinding(rootView, media);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
