/*
 * Holds typed references to the child views of one benefit item row layout, including its radio
 * button and several text views. Inflate and bind split the work: inflate produces the view tree
 * and bind resolves the children. A layout can therefore be bound whether or not this class
 * inflated it. Fields are final and public, so callers read them directly once bind has returned.
 */
package com.ralvivel.consumer.views.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvivel.consumer.views.R;

public final class BenefitInfoBottomSheetItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView alert;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView preferred;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final TextView title;

  private BenefitInfoBottomSheetItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView alert, @NonNull TextView amount, @NonNull TextView preferred,
      @NonNull RadioButton radioButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.alert = alert;
    this.amount = amount;
    this.preferred = preferred;
    this.radioButton = radioButton;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BenefitInfoBottomSheetItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BenefitInfoBottomSheetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching the view; the attachToParent branch does that
    // separately.
    View root = inflater.inflate(R.layout.benefit_info_bottom_sheet_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BenefitInfoBottomSheetItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, and the first miss breaks out with id still holding that ID;
    // if amount and title are both absent, the exception names amount, since title is never
    // searched.
    missingId: {
      id = R.id.alert;
      TextView alert = ViewBindings.findChildViewById(rootView, id);
      if (alert == null) {
        break missingId;
      }

      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.preferred;
      TextView preferred = ViewBindings.findChildViewById(rootView, id);
      if (preferred == null) {
        break missingId;
      }

      id = R.id.radioButton;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a tree with a different root type throws
      // ClassCastException even when all five children are found.
      return new BenefitInfoBottomSheetItemBinding((ConstraintLayout) rootView, alert, amount,
          preferred, radioButton, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
