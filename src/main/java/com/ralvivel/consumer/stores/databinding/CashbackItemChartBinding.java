/*
 * Binds the cashback chart item layout: inflate builds R.layout.cashback_item_chart and bind finds
 * its editText and image under the root, throwing if either is absent. The root RelativeLayout is
 * also exposed as container.
 */
package com.ralvivel.consumer.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvivel.consumer.stores.R;

public final class CashbackItemChartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView editText;

  @NonNull
  public final ImageView image;

  private CashbackItemChartBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull TextView editText, @NonNull ImageView image) {
    this.rootView = rootView;
    this.container = container;
    this.editText = editText;
    this.image = image;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CashbackItemChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashbackItemChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cashback_item_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashbackItemChartBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // container is the root view itself, not a child lookup, so container and getRoot return the
      // same object; the cast runs first, so a root that is not a RelativeLayout fails with
      // ClassCastException before any id is checked.
      RelativeLayout container = (RelativeLayout) rootView;

      // If this view is missing, id stays R.id.editText at the break, so the message names it even
      // when image is also absent.
      id = R.id.editText;
      TextView editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      return new CashbackItemChartBinding((RelativeLayout) rootView, container, editText, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
