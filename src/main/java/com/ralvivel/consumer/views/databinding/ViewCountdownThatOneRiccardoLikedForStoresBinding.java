/*
 * Binds a countdown layout rooted at a LinearLayout that holds four item views, for days, hours,
 * minutes and seconds, and three dot text views. The inflate overloads build the layout detached,
 * optionally add it to a parent, and pass the new root to bind. bind resolves the seven children
 * by id in field order, throwing with the first missing id, and then casts the root.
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
import com.ralvivel.consumer.views.countdown.CountdownItemViewRiccardoWantedToKeepThisBoringNameForStores;

public final class ViewCountdownThatOneRiccardoLikedForStoresBinding implements ViewBinding {
  /**
   * Declared as LinearLayout because bind casts its argument; passing bind a root of another type
   * fails at that cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * days, hours, minutes and seconds share one custom view type, so the compiler cannot catch them
   * being mixed up; only the ids in bind tie each field to its view.
   */
  @NonNull
  public final CountdownItemViewRiccardoWantedToKeepThisBoringNameForStores days;

  @NonNull
  public final CountdownItemViewRiccardoWantedToKeepThisBoringNameForStores hours;

  @NonNull
  public final CountdownItemViewRiccardoWantedToKeepThisBoringNameForStores minutes;

  @NonNull
  public final CountdownItemViewRiccardoWantedToKeepThisBoringNameForStores seconds;

  @NonNull
  public final TextView tvDots1;

  @NonNull
  public final TextView tvDots2;

  @NonNull
  public final TextView tvDots3;

  private ViewCountdownThatOneRiccardoLikedForStoresBinding(@NonNull LinearLayout rootView,
      @NonNull CountdownItemViewRiccardoWantedToKeepThisBoringNameForStores days,
      @NonNull CountdownItemViewRiccardoWantedToKeepThisBoringNameForStores hours,
      @NonNull CountdownItemViewRiccardoWantedToKeepThisBoringNameForStores minutes,
      @NonNull CountdownItemViewRiccardoWantedToKeepThisBoringNameForStores seconds,
      @NonNull TextView tvDots1, @NonNull TextView tvDots2, @NonNull TextView tvDots3) {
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
  public static ViewCountdownThatOneRiccardoLikedForStoresBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent, so the layout params of the layout's root are not generated until the
    // view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCountdownThatOneRiccardoLikedForStoresBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for its layout params and never attaches here. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_countdown_that_one_riccardo_liked_for_stores, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCountdownThatOneRiccardoLikedForStoresBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.days;
      // A view with this id that is not of the custom item type would throw ClassCastException at
      // this assignment instead of the missing-view error.
      CountdownItemViewRiccardoWantedToKeepThisBoringNameForStores days = ViewBindings.findChildViewById(rootView, id);
      if (days == null) {
        break missingId;
      }

      id = R.id.hours;
      CountdownItemViewRiccardoWantedToKeepThisBoringNameForStores hours = ViewBindings.findChildViewById(rootView, id);
      if (hours == null) {
        break missingId;
      }

      id = R.id.minutes;
      CountdownItemViewRiccardoWantedToKeepThisBoringNameForStores minutes = ViewBindings.findChildViewById(rootView, id);
      if (minutes == null) {
        break missingId;
      }

      id = R.id.seconds;
      CountdownItemViewRiccardoWantedToKeepThisBoringNameForStores seconds = ViewBindings.findChildViewById(rootView, id);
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

      // Argument order matters: the four item views share a type, so swapping hours and minutes
      // would compile but bind the wrong views.
      return new ViewCountdownThatOneRiccardoLikedForStoresBinding((LinearLayout) rootView, days, hours,
          minutes, seconds, tvDots1, tvDots2, tvDots3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
