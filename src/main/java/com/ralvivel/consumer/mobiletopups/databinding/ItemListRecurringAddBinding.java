/*
 * Wraps the item_list_recurring_add layout, whose LinearLayout root holds one required TextView.
 * bind finds that TextView and throws if it is absent, while inflate loads the layout and calls
 * bind.
 */
package com.ralvivel.consumer.mobiletopups.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvivel.consumer.mobiletopups.R;

public final class ItemListRecurringAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The single child view this binding exposes; it is set only after bind finds it, so it is never
   * null.
   */
  @NonNull
  public final TextView mobileTopupsRecurringAddNewTopup;

  private ItemListRecurringAddBinding(@NonNull LinearLayout rootView,
      @NonNull TextView mobileTopupsRecurringAddNewTopup) {
    this.rootView = rootView;
    this.mobileTopupsRecurringAddNewTopup = mobileTopupsRecurringAddNewTopup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListRecurringAddBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned unattached and without parent-resolved layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListRecurringAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the item root; attaching is done below
    // only when asked for, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_list_recurring_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListRecurringAddBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported.
    int id;
    // With a single lookup the labeled block holds one check, but it keeps the same path: a break
    // skips the return and reaches the throw.
    missingId: {
      id = R.id.mobile_topups_recurring_add_new_topup;
      TextView mobileTopupsRecurringAddNewTopup = ViewBindings.findChildViewById(rootView, id);
      if (mobileTopupsRecurringAddNewTopup == null) {
        break missingId;
      }

      // Requires the root passed in to be a LinearLayout, or the cast throws ClassCastException.
      return new ItemListRecurringAddBinding((LinearLayout) rootView,
          mobileTopupsRecurringAddNewTopup);
    }
    // id can only be mobile_topups_recurring_add_new_topup at this point, since that is the only
    // lookup made.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
