/*
 * Binds the views of the item_extra_cashback_level_last layout to typed fields. inflate creates
 * the layout and hands its root to bind. bind looks up seven children in a fixed order and either
 * builds the instance or throws with the resource name of the first one missing. It matches the
 * generic level binding except that it has no progressBar and no genericLayout alias of the root,
 * so the root is reached only through getRoot.
 */
package com.ralvivel.consumer.extracashback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvivel.consumer.extracashback.R;
import com.ralvivel.consumer.views.button.PrimaryButton;

public final class ItemExtraCashbackLevelLastBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout arrow;

  @NonNull
  public final ImageView checkIcon;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView level;

  @NonNull
  public final PrimaryButton liquidityTitleButton;

  @NonNull
  public final View upProgressSection;

  @NonNull
  public final ConstraintLayout widget;

  private ItemExtraCashbackLevelLastBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout arrow, @NonNull ImageView checkIcon, @NonNull TextView description,
      @NonNull TextView level, @NonNull PrimaryButton liquidityTitleButton,
      @NonNull View upProgressSection, @NonNull ConstraintLayout widget) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.checkIcon = checkIcon;
    this.description = description;
    this.level = level;
    this.liquidityTitleButton = liquidityTitleButton;
    this.upProgressSection = upProgressSection;
    this.widget = widget;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExtraCashbackLevelLastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExtraCashbackLevelLastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent gives the root matching layout params without attaching it.
    // Attachment happens only through addView when attachToParent is true, and then parent must
    // not be null.
    View root = inflater.inflate(R.layout.item_extra_cashback_level_last, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExtraCashbackLevelLastBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Lookups run in declaration order, arrow first, so when several views are absent only the
    // earliest is reported. For example, with both level and widget missing, the message names
    // level.
    missingId: {
      id = R.id.arrow;
      LinearLayout arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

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

      id = R.id.liquidity_title_button;
      PrimaryButton liquidityTitleButton = ViewBindings.findChildViewById(rootView, id);
      if (liquidityTitleButton == null) {
        break missingId;
      }

      id = R.id.upProgressSection;
      View upProgressSection = ViewBindings.findChildViewById(rootView, id);
      if (upProgressSection == null) {
        break missingId;
      }

      id = R.id.widget;
      ConstraintLayout widget = ViewBindings.findChildViewById(rootView, id);
      if (widget == null) {
        break missingId;
      }

      // The root is cast, not searched for. A root that is not a ConstraintLayout throws
      // ClassCastException here, even though every child was found.
      return new ItemExtraCashbackLevelLastBinding((ConstraintLayout) rootView, arrow, checkIcon,
          description, level, liquidityTitleButton, upProgressSection, widget);
    }
    // Reachable only by a break, so id always holds the view that findChildViewById did not find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
