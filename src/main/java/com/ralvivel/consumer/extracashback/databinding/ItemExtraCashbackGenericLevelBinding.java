/*
 * Holds typed references to the views of the item_extra_cashback_generic_level layout, so callers
 * read fields instead of searching the view tree. Either inflate overload creates the layout and
 * hands its root to bind. bind looks up each required child by id, stops on the first one that is
 * absent, and otherwise builds an immutable instance. bind can also be called directly on a root
 * that was inflated elsewhere. The root must be a ConstraintLayout, because bind casts it.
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
import com.ralvivel.consumer.views.button.PrimaryButton;

public final class ItemExtraCashbackGenericLevelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout arrow;

  @NonNull
  public final ImageView checkIcon;

  @NonNull
  public final TextView description;

  /**
   * This is not looked up as a child: bind assigns the root view itself, so it is the same object
   * that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout genericLayout;

  @NonNull
  public final TextView level;

  @NonNull
  public final PrimaryButton liquidityTitleButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final View upProgressSection;

  @NonNull
  public final ConstraintLayout widget;

  private ItemExtraCashbackGenericLevelBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout arrow, @NonNull ImageView checkIcon, @NonNull TextView description,
      @NonNull ConstraintLayout genericLayout, @NonNull TextView level,
      @NonNull PrimaryButton liquidityTitleButton, @NonNull ProgressBar progressBar,
      @NonNull View upProgressSection, @NonNull ConstraintLayout widget) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.checkIcon = checkIcon;
    this.description = description;
    this.genericLayout = genericLayout;
    this.level = level;
    this.liquidityTitleButton = liquidityTitleButton;
    this.progressBar = progressBar;
    this.upProgressSection = upProgressSection;
    this.widget = widget;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExtraCashbackGenericLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is inflated without layout params from a parent and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExtraCashbackGenericLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params, because the inflater is told never to
    // attach. addView runs only when attachToParent is true, so that case needs a non-null parent.
    View root = inflater.inflate(R.layout.item_extra_cashback_generic_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExtraCashbackGenericLevelBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each step writes its id before searching, so after a break id names exactly the view that
    // was missing. Views are checked in the order written, and later ones are not searched.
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

      // No lookup happens here. If rootView is not a ConstraintLayout, this cast throws
      // ClassCastException, and no missing-id message is produced.
      ConstraintLayout genericLayout = (ConstraintLayout) rootView;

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

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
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

      return new ItemExtraCashbackGenericLevelBinding((ConstraintLayout) rootView, arrow, checkIcon,
          description, genericLayout, level, liquidityTitleButton, progressBar, upProgressSection,
          widget);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
