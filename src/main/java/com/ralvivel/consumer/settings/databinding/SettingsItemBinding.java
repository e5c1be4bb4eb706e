/*
 * Connects the settings_item row layout to typed fields: the body, image frame and image, divider,
 * copy and arrow icons, loader, switch and two text lines. bind looks up all ten views in order
 * and either returns a binding with every field non-null or throws an exception naming the first
 * id it did not find. The layout must therefore contain all ten ids for bind to succeed.
 */
package com.ralvivel.consumer.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.ralvivel.consumer.settings.R;

/**
 * Binds settings_item, the row that UIItem inflates into itself.
 */
public final class SettingsItemBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the root to LinearLayout, so the row's root view must
   * be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout body;

  @NonNull
  public final FrameLayout clImage;

  /**
   * Typed as plain View, so whatever view class carries the divider id is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView genericCopy;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final CircularProgressIndicator loader;

  @NonNull
  public final SwitchMaterial smSwitch;

  @NonNull
  public final TextView tvPrimary;

  @NonNull
  public final TextView tvSecondary;

  private SettingsItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout body,
      @NonNull FrameLayout clImage,
      @NonNull View divider,
      @NonNull ImageView genericCopy,
      @NonNull ImageView ivArrow,
      @NonNull ImageView ivImage,
      @NonNull CircularProgressIndicator loader,
      @NonNull SwitchMaterial smSwitch,
      @NonNull TextView tvPrimary,
      @NonNull TextView tvSecondary) {
    this.rootView = rootView;
    this.body = body;
    this.clImage = clImage;
    this.divider = divider;
    this.genericCopy = genericCopy;
    this.ivArrow = ivArrow;
    this.ivImage = ivImage;
    this.loader = loader;
    this.smSwitch = smSwitch;
    this.tvPrimary = tvPrimary;
    this.tvSecondary = tvSecondary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the row gets no container layout params
    // until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params, and attaching is done by the addView below. An inflater
    // asked to attach would return the parent rather than the row root that bind needs.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.settings_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id left at the failing id, so the code
    // after the block can report it.
    missingId: {
      id = R.id.body;
      LinearLayout body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.clImage;
      FrameLayout clImage = ViewBindings.findChildViewById(rootView, id);
      if (clImage == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The id generic_copy maps to the field genericCopy.
      id = R.id.generic_copy;
      ImageView genericCopy = ViewBindings.findChildViewById(rootView, id);
      if (genericCopy == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.loader;
      CircularProgressIndicator loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.smSwitch;
      SwitchMaterial smSwitch = ViewBindings.findChildViewById(rootView, id);
      if (smSwitch == null) {
        break missingId;
      }

      id = R.id.tvPrimary;
      TextView tvPrimary = ViewBindings.findChildViewById(rootView, id);
      if (tvPrimary == null) {
        break missingId;
      }

      id = R.id.tvSecondary;
      TextView tvSecondary = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondary == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned a view.
      return new SettingsItemBinding((LinearLayout) rootView, body, clImage, divider, genericCopy, ivArrow, ivImage, loader, smSwitch, tvPrimary, tvSecondary);
    }
    // Example: a layout lacking both smSwitch and tvPrimary fails at smSwitch, the earlier check,
    // so the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
