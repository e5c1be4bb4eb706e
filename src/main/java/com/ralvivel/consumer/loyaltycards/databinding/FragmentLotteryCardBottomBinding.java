/*
 * Binds the fragment_lottery_card_bottom layout: a LinearLayout root holding four TextViews.
 * inflate builds the layout and passes its root to bind. bind checks each of the four ids in turn
 * and builds the binding only when all are present; otherwise it throws, naming the first id not
 * found.
 */
package com.ralvivel.consumer.loyaltycards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvivel.consumer.loyaltycards.R;

public final class FragmentLotteryCardBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alertButtonNoCreateIt;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView ticketLotteryAlertYes;

  @NonNull
  public final TextView title;

  /**
   * Only reachable from bind, so every field is set to a view already checked to be non-null.
   */
  private FragmentLotteryCardBottomBinding(@NonNull LinearLayout rootView,
      @NonNull TextView alertButtonNoCreateIt, @NonNull TextView description,
      @NonNull TextView ticketLotteryAlertYes, @NonNull TextView title) {
    this.rootView = rootView;
    this.alertButtonNoCreateIt = alertButtonNoCreateIt;
    this.description = description;
    this.ticketLotteryAlertYes = ticketLotteryAlertYes;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLotteryCardBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLotteryCardBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false keeps the return value as the inflated LinearLayout
    // itself, which bind needs; the parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_lottery_card_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLotteryCardBottomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order of checks decides the error. If description and title are both absent, the block
      // breaks at description first and the message names it.
      id = R.id.alert_button_no_create_it;
      TextView alertButtonNoCreateIt = ViewBindings.findChildViewById(rootView, id);
      if (alertButtonNoCreateIt == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.ticket_lottery_alert_yes;
      TextView ticketLotteryAlertYes = ViewBindings.findChildViewById(rootView, id);
      if (ticketLotteryAlertYes == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException even when all four children exist.
      return new FragmentLotteryCardBottomBinding((LinearLayout) rootView, alertButtonNoCreateIt,
          description, ticketLotteryAlertYes, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
