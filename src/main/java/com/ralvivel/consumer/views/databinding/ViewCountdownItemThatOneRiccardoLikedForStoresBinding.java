/*
 * Binds one countdown item layout whose root is a ConstraintLayout holding two background views, a
 * bottom limit view and three text views. Both inflate overloads create the layout without
 * attaching it, optionally add it to a parent, and pass the new root to bind. bind finds the six
 * children by id and then casts the root.
 */
package com.ralvivel.consumer.views.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvivel.consumer.views.R;

public final class ViewCountdownItemThatOneRiccardoLikedForStoresBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root it is given, and getRoot returns this
   * narrower type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgDigit1;

  @NonNull
  public final View bgDigit2;

  @NonNull
  public final View limitBottom;

  @NonNull
  public final TextView tvDigit1;

  @NonNull
  public final TextView tvDigit2;

  @NonNull
  public final TextView tvLabel;

  private ViewCountdownItemThatOneRiccardoLikedForStoresBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bgDigit1, @NonNull View bgDigit2, @NonNull View limitBottom,
      @NonNull TextView tvDigit1, @NonNull TextView tvDigit2, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.bgDigit1 = bgDigit1;
    this.bgDigit2 = bgDigit2;
    this.limitBottom = limitBottom;
    this.tvDigit1 = tvDigit1;
    this.tvDigit2 = tvDigit2;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCountdownItemThatOneRiccardoLikedForStoresBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut for a detached view inflated with no parent, so no parent layout params are
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCountdownItemThatOneRiccardoLikedForStoresBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout's own root. When
    // attachToParent is set, addView attaches it afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_countdown_item_that_one_riccardo_liked_for_stores, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCountdownItemThatOneRiccardoLikedForStoresBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.bg_digit_1;
      View bgDigit1 = ViewBindings.findChildViewById(rootView, id);
      if (bgDigit1 == null) {
        break missingId;
      }

      id = R.id.bg_digit_2;
      View bgDigit2 = ViewBindings.findChildViewById(rootView, id);
      if (bgDigit2 == null) {
        break missingId;
      }

      id = R.id.limit_bottom;
      View limitBottom = ViewBindings.findChildViewById(rootView, id);
      if (limitBottom == null) {
        break missingId;
      }

      id = R.id.tv_digit_1;
      TextView tvDigit1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDigit1 == null) {
        break missingId;
      }

      id = R.id.tv_digit_2;
      TextView tvDigit2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDigit2 == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // The cast runs only after all six children are found, so a missing child is reported before
      // a root that is not a ConstraintLayout would fail with ClassCastException.
      return new ViewCountdownItemThatOneRiccardoLikedForStoresBinding((ConstraintLayout) rootView, bgDigit1,
          bgDigit2, limitBottom, tvDigit1, tvDigit2, tvLabel);
    }
    // id holds the last id tried; for example, it is tv_label if the first five lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
