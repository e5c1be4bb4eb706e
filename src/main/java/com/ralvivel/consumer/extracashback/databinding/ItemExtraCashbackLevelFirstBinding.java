/*
 * Binds the five child views of the item_extra_cashback_level_first layout to typed fields.
 * inflate creates the layout and passes its root to bind. bind finds each child by id and either
 * returns an instance holding them all or throws, naming the first one that is absent. Unlike the
 * generic and last level bindings, this one has no arrow, button or upProgressSection. Its widget
 * is a LinearLayout rather than a ConstraintLayout.
 */
package com.ralvivel.consumer.extracashback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvivel.consumer.extracashback.R;

public final class ItemExtraCashbackLevelFirstBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView checkIcon;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView level;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout widget;

  private ItemExtraCashbackLevelFirstBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView checkIcon, @NonNull TextView description, @NonNull TextView level,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout widget) {
    this.rootView = rootView;
    this.checkIcon = checkIcon;
    this.description = description;
    this.level = level;
    this.progressBar = progressBar;
    this.widget = widget;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExtraCashbackLevelFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExtraCashbackLevelFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params, because the inflater never attaches.
    // addView runs only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_extra_cashback_level_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExtraCashbackLevelFirstBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // When a lookup returns null, the break leaves id holding that view's id. The code after the
    // block turns that id into the error message.
    missingId: {
      id = R.id.checkIcon;
      ImageView checkIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkIcon == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.level;
      TextView level = ViewBindings.findChildViewById(rootView, id);
      if (level == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.widget;
      LinearLayout widget = ViewBindings.findChildViewById(rootView, id);
      if (widget == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. Any other root type throws
      // ClassCastException here, after all five children were found.
      return new ItemExtraCashbackLevelFirstBinding((ConstraintLayout) rootView, checkIcon,
          description, level, progressBar, widget);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
