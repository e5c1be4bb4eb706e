/*
 * Binds one payment list row, exposing its title, date, sign, amount, image, status icon and a
 * ConstraintLayout Barrier as typed fields. inflate creates the row, optionally attaches it, and
 * hands the root to bind. bind resolves the seven children in alphabetical id order and throws for
 * the first one absent.
 */
package com.ralvivel.consumer.pagopa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvivel.consumer.pagopa.R;

public final class ItemPagopaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amount;

  /**
   * The Barrier is looked up and required like the visible views, so a row layout without it fails
   * in bind.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView sign;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView title;

  private ItemPagopaBinding(@NonNull LinearLayout rootView, @NonNull TextView amount,
      @NonNull Barrier barrier, @NonNull TextView date, @NonNull ImageView image,
      @NonNull TextView sign, @NonNull ImageView statusIcon, @NonNull TextView title) {
    this.rootView = rootView;
    this.amount = amount;
    this.barrier = barrier;
    this.date = date;
    this.image = image;
    this.sign = sign;
    this.statusIcon = statusIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPagopaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPagopaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated detached, so the parent only lends layout params; attachToParent true
    // then adds it and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_pagopa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPagopaBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before testing, so at the break id names the first absent child,
    // for example R.id.date when amount and barrier exist but date does not.
    missingId: {
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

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

      id = R.id.sign;
      TextView sign = ViewBindings.findChildViewById(rootView, id);
      if (sign == null) {
        break missingId;
      }

      // The view id is status_icon while the field is statusIcon; the exception message uses the
      // resource name, not the field name.
      id = R.id.status_icon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout, and this cast runs only after all seven children
      // resolved.
      return new ItemPagopaBinding((LinearLayout) rootView, amount, barrier, date, image, sign,
          statusIcon, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
