/*
 * Binds the invite countdown row: a LinearLayout holding four countdown item views for days,
 * hours, minutes and seconds, plus three TextViews. inflate builds the layout, adds it to a parent
 * only on request and hands the root to bind. bind must find all seven children before a binding
 * exists. The binding keeps nothing beyond these final references, so it stays tied to the tree it
 * was created from.
 */
package com.ralvivel.consumer.views.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvivel.consumer.views.R;
import com.ralvivel.consumer.views.countdown.ItsTheFinalCountdownItemViewForInvites;

public final class ViewItsTheFinalCountdownForInvitesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four segment fields share one view type; they differ only in the ID bind found them by.
   */
  @NonNull
  public final ItsTheFinalCountdownItemViewForInvites days;

  @NonNull
  public final ItsTheFinalCountdownItemViewForInvites hours;

  @NonNull
  public final ItsTheFinalCountdownItemViewForInvites minutes;

  @NonNull
  public final ItsTheFinalCountdownItemViewForInvites seconds;

  /**
   * tvDots1 to tvDots3 are plain TextViews and get no setup here.
   */
  @NonNull
  public final TextView tvDots1;

  @NonNull
  public final TextView tvDots2;

  @NonNull
  public final TextView tvDots3;

  private ViewItsTheFinalCountdownForInvitesBinding(@NonNull LinearLayout rootView,
      @NonNull ItsTheFinalCountdownItemViewForInvites days,
      @NonNull ItsTheFinalCountdownItemViewForInvites hours,
      @NonNull ItsTheFinalCountdownItemViewForInvites minutes,
      @NonNull ItsTheFinalCountdownItemViewForInvites seconds, @NonNull TextView tvDots1,
      @NonNull TextView tvDots2, @NonNull TextView tvDots3) {
    this.rootView = rootView;
    this.days = days;
    this.hours = hours;
    this.minutes = minutes;
    this.seconds = seconds;
    this.tvDots1 = tvDots1;
    this.tvDots2 = tvDots2;
    this.tvDots3 = tvDots3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItsTheFinalCountdownForInvitesBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the returned root is detached and gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItsTheFinalCountdownForInvitesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach true the inflater would return parent instead of the layout root, so false is
    // always passed and addView below does the attaching. A null parent is allowed only when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.view_its_the_final_countdown_for_invites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItsTheFinalCountdownForInvitesBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Lookups run in declaration order, days first and tvDots3 last. If both hours and tvDots2 are
    // absent, the error names hours.
    missingId: {
      id = R.id.days;
      ItsTheFinalCountdownItemViewForInvites days = ViewBindings.findChildViewById(rootView, id);
      if (days == null) {
        break missingId;
      }

      id = R.id.hours;
      ItsTheFinalCountdownItemViewForInvites hours = ViewBindings.findChildViewById(rootView, id);
      if (hours == null) {
        break missingId;
      }

      id = R.id.minutes;
      ItsTheFinalCountdownItemViewForInvites minutes = ViewBindings.findChildViewById(rootView, id);
      if (minutes == null) {
        break missingId;
      }

      id = R.id.seconds;
      ItsTheFinalCountdownItemViewForInvites seconds = ViewBindings.findChildViewById(rootView, id);
      if (seconds == null) {
        break missingId;
      }

      id = R.id.tvDots1;
      TextView tvDots1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDots1 == null) {
        break missingId;
      }

      id = R.id.tvDots2;
      TextView tvDots2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDots2 == null) {
        break missingId;
      }

      id = R.id.tvDots3;
      TextView tvDots3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDots3 == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; getRoot returns it with that
      // type.
      return new ViewItsTheFinalCountdownForInvitesBinding((LinearLayout) rootView, days, hours,
          minutes, seconds, tvDots1, tvDots2, tvDots3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
