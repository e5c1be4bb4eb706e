/*
 * Wraps the layout item_iban, whose root is a ConstraintLayout carrying two TextViews
 * (description, iban) and an ImageView (img_chevron). inflate produces the root and hands it to
 * bind, which resolves the three children in that order. It returns a holder of final references,
 * or throws an exception naming the first child it could not find.
 */
package com.ralvivel.consumer.budget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvivel.consumer.budget.R;

/**
 * Instances are built only through bind, so once one exists all three child fields are non-null.
 * They all point into the same view tree that getRoot returns.
 */
public final class ItemIbanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView iban;

  @NonNull
  public final ImageView imgChevron;

  private ItemIbanBinding(@NonNull ConstraintLayout rootView, @NonNull TextView description,
      @NonNull TextView iban, @NonNull ImageView imgChevron) {
    this.rootView = rootView;
    this.description = description;
    this.iban = iban;
    this.imgChevron = imgChevron;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIbanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIbanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_iban, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIbanBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // The labelled block lets each failed lookup jump straight to the error path, with id left at
    // the view that was missing. Reaching the return means all three children were found.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.iban;
      TextView iban = ViewBindings.findChildViewById(rootView, id);
      if (iban == null) {
        break missingId;
      }

      id = R.id.img_chevron;
      ImageView imgChevron = ViewBindings.findChildViewById(rootView, id);
      if (imgChevron == null) {
        break missingId;
      }

      return new ItemIbanBinding((ConstraintLayout) rootView, description, iban, imgChevron);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
