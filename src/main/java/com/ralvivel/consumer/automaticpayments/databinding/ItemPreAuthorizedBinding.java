/*
 * Binds one row of the pre-authorized payments list: a LinearLayout holding a date TextView, an
 * ImageView and a name TextView. The inflate overloads create the row and call bind, which checks
 * the three children in order. It throws on the first one absent, so a returned binding has all
 * fields set.
 */
package com.ralvivel.consumer.automaticpayments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvivel.consumer.automaticpayments.R;

public final class ItemPreAuthorizedBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView date;

  public final ImageView image;

  public final TextView name;

  private ItemPreAuthorizedBinding(LinearLayout rootView, TextView date,
      ImageView image, TextView name) {
    this.rootView = rootView;
    this.date = date;
    this.image = image;
    this.name = name;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemPreAuthorizedBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemPreAuthorizedBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The row is inflated without attaching and, if requested, added afterwards. This means the
    // inflated row, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.item_pre_authorized, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemPreAuthorizedBinding bind(View rootView) {
    // Each lookup stores its id first so the failure path can name the missing view.
    int id;
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The cast requires the row's root to be a LinearLayout.
      return new ItemPreAuthorizedBinding((LinearLayout) rootView, date, image, name);
    }
    // id holds the last id assigned before the break. For a row missing only the image, the
    // message names the image's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
