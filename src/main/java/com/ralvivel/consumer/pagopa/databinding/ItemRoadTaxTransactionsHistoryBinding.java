/*
 * Binds the item_road_tax_transactions_history layout: a ConstraintLayout root with an ImageView,
 * a TextView and a MaterialDivider. The inflate methods create that tree and pass it to bind. bind
 * looks up the three children by id, in order, and constructs the binding only when all of them
 * are found.
 */
package com.ralvivel.consumer.pagopa.databinding;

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

import com.google.android.material.divider.MaterialDivider;
import com.ralvivel.consumer.pagopa.R;

public final class ItemRoadTaxTransactionsHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView pagopaPaymentHistoryList;

  @NonNull
  public final MaterialDivider view2;

  private ItemRoadTaxTransactionsHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrow, @NonNull TextView pagopaPaymentHistoryList,
      @NonNull MaterialDivider view2) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.pagopaPaymentHistoryList = pagopaPaymentHistoryList;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoadTaxTransactionsHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoadTaxTransactionsHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached makes the call return the ConstraintLayout root. addView then attaches it
    // only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_road_tax_transactions_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoadTaxTransactionsHistoryBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the exception can name the missing view.
    int id;
    // Lookups go arrow, pagopa_payment_history_list, then view2. If the arrow is absent, the block
    // exits at once, and the later two are never checked or reported.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.pagopa_payment_history_list;
      TextView pagopaPaymentHistoryList = ViewBindings.findChildViewById(rootView, id);
      if (pagopaPaymentHistoryList == null) {
        break missingId;
      }

      // The divider is required like the other children: a layout lacking view2 fails binding just
      // as one lacking the arrow does. A view with this id that is not a MaterialDivider fails the
      // assignment with ClassCastException.
      id = R.id.view2;
      MaterialDivider view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout; the root is not
      // checked by id.
      return new ItemRoadTaxTransactionsHistoryBinding((ConstraintLayout) rootView, arrow,
          pagopaPaymentHistoryList, view2);
    }
    // Reached only through a break. The id left over from the failed lookup is turned into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
