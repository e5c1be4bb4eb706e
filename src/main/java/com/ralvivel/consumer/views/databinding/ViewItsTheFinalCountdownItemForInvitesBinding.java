/*
 * Binds one countdown item layout rooted in a ConstraintLayout. It holds two digit TextViews, a
 * label TextView, two background views and two plain views named as limits. inflate builds the
 * tree, attaches it to a parent only on request and passes the root to bind. bind requires all
 * seven children and throws for the first absent one, after which callers set digit and label text
 * directly on the fields.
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

public final class ViewItsTheFinalCountdownItemForInvitesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bgDigit1, bgDigit2, limitBottom and limitEnd are typed as plain View, so bind accepts any view
   * class at those IDs.
   */
  @NonNull
  public final View bgDigit1;

  @NonNull
  public final View bgDigit2;

  @NonNull
  public final View limitBottom;

  @NonNull
  public final View limitEnd;

  @NonNull
  public final TextView tvDigit1;

  @NonNull
  public final TextView tvDigit2;

  @NonNull
  public final TextView tvLabel;

  private ViewItsTheFinalCountdownItemForInvitesBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bgDigit1, @NonNull View bgDigit2, @NonNull View limitBottom,
      @NonNull View limitEnd, @NonNull TextView tvDigit1, @NonNull TextView tvDigit2,
      @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.bgDigit1 = bgDigit1;
    this.bgDigit2 = bgDigit2;
    this.limitBottom = limitBottom;
    this.limitEnd = limitEnd;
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
  public static ViewItsTheFinalCountdownItemForInvitesBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent, producing a root that is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItsTheFinalCountdownItemForInvitesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that the returned view is the layout's own root. When
    // attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.view_its_the_final_countdown_item_for_invites, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItsTheFinalCountdownItemForInvitesBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // The seven IDs are tried from bg_digit_1 to tv_label. With only tv_digit_2 missing, id holds
    // R.id.tv_digit_2 when the block is left, and the message names it.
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

      id = R.id.limit_end;
      View limitEnd = ViewBindings.findChildViewById(rootView, id);
      if (limitEnd == null) {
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

      // Requires the root to be a ConstraintLayout; any other root type fails the cast.
      return new ViewItsTheFinalCountdownItemForInvitesBinding((ConstraintLayout) rootView,
          bgDigit1, bgDigit2, limitBottom, limitEnd, tvDigit1, tvDigit2, tvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
