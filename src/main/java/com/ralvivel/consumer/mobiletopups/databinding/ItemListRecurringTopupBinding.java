/*
 * Binds the item_list_recurring_topup layout, a LinearLayout root holding eight required child
 * views: a ConstraintLayout, two ImageViews and five TextViews. inflate loads the layout and calls
 * bind. bind looks up each id in order and throws NullPointerException naming the first one it
 * cannot find. The constructor runs only once every lookup has succeeded, so all fields are
 * non-null.
 */
package com.ralvivel.consumer.mobiletopups.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvivel.consumer.mobiletopups.R;

public final class ItemListRecurringTopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * content is a nested ConstraintLayout inside the LinearLayout root, so it is a different object
   * from getRoot.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView ivOperator;

  @NonNull
  public final ImageView ivUser;

  @NonNull
  public final TextView mobileTopupsRecurringTopupFailedMessage;

  @NonNull
  public final TextView mobileTopupsRecurringTopupSuspendedMessage;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvFrequency;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, and reached only from bind with views that have already been checked for null.
   */
  private ItemListRecurringTopupBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout content, @NonNull ImageView ivOperator, @NonNull ImageView ivUser,
      @NonNull TextView mobileTopupsRecurringTopupFailedMessage,
      @NonNull TextView mobileTopupsRecurringTopupSuspendedMessage, @NonNull TextView tvDate,
      @NonNull TextView tvFrequency, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.content = content;
    this.ivOperator = ivOperator;
    this.ivUser = ivUser;
    this.mobileTopupsRecurringTopupFailedMessage = mobileTopupsRecurringTopupFailedMessage;
    this.mobileTopupsRecurringTopupSuspendedMessage = mobileTopupsRecurringTopupSuspendedMessage;
    this.tvDate = tvDate;
    this.tvFrequency = tvFrequency;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListRecurringTopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload with no parent: the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListRecurringTopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout's own root, which is
    // what bind expects to search.
    View root = inflater.inflate(R.layout.item_list_recurring_topup, parent, false);
    // Attaching by hand needs a non-null parent; with a null parent this throws before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListRecurringTopupBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported.
    int id;
    // Lookups run in the order the fields are declared, so content is checked first and tvTitle
    // last; the first one missing is the one reported.
    missingId: {
      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.ivOperator;
      ImageView ivOperator = ViewBindings.findChildViewById(rootView, id);
      if (ivOperator == null) {
        break missingId;
      }

      id = R.id.ivUser;
      ImageView ivUser = ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.mobile_topups_recurring_topup_failed_message;
      TextView mobileTopupsRecurringTopupFailedMessage = ViewBindings.findChildViewById(rootView, id);
      if (mobileTopupsRecurringTopupFailedMessage == null) {
        break missingId;
      }

      id = R.id.mobile_topups_recurring_topup_suspended_message;
      TextView mobileTopupsRecurringTopupSuspendedMessage = ViewBindings.findChildViewById(rootView, id);
      if (mobileTopupsRecurringTopupSuspendedMessage == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvFrequency;
      TextView tvFrequency = ViewBindings.findChildViewById(rootView, id);
      if (tvFrequency == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All eight views were found; the cast requires the root to be a LinearLayout, or it throws
      // ClassCastException.
      return new ItemListRecurringTopupBinding((LinearLayout) rootView, content, ivOperator, ivUser,
          mobileTopupsRecurringTopupFailedMessage, mobileTopupsRecurringTopupSuspendedMessage,
          tvDate, tvFrequency, tvTitle);
    }
    // id holds the failing lookup, for instance tvDate if content, ivOperator, ivUser and both
    // message views were found but tvDate was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
