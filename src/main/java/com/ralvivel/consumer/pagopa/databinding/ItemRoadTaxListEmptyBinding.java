/*
 * Binds the item_road_tax_list_empty layout: a LinearLayout root with a PrimaryButton and two
 * TextViews. The inflate methods build the tree and hand it to bind. bind must find all three
 * children by id before constructing the binding; otherwise it throws, naming the first child it
 * could not find.
 */
package com.ralvivel.consumer.pagopa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvivel.consumer.pagopa.R;
import com.ralvivel.consumer.views.button.PrimaryButton;

public final class ItemRoadTaxListEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PrimaryButton pagopaChooseNewPayment;

  @NonNull
  public final TextView pagopaEmptyStatusTitle;

  @NonNull
  public final TextView roadtaxEmptyStatusDescription;

  private ItemRoadTaxListEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull PrimaryButton pagopaChooseNewPayment, @NonNull TextView pagopaEmptyStatusTitle,
      @NonNull TextView roadtaxEmptyStatusDescription) {
    this.rootView = rootView;
    this.pagopaChooseNewPayment = pagopaChooseNewPayment;
    this.pagopaEmptyStatusTitle = pagopaEmptyStatusTitle;
    this.roadtaxEmptyStatusDescription = roadtaxEmptyStatusDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoadTaxListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoadTaxListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated without attaching so that bind receives the LinearLayout root itself.
    // If attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.item_road_tax_list_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoadTaxListEmptyBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the exception can name the missing view.
    int id;
    // Lookups run pagopa_choose_new_payment, pagopa_empty_status_title, then
    // roadtax_empty_status_description. If only the description is absent, the first two lookups
    // succeed and id holds the description's id at the break.
    missingId: {
      id = R.id.pagopa_choose_new_payment;
      PrimaryButton pagopaChooseNewPayment = ViewBindings.findChildViewById(rootView, id);
      if (pagopaChooseNewPayment == null) {
        break missingId;
      }

      id = R.id.pagopa_empty_status_title;
      TextView pagopaEmptyStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (pagopaEmptyStatusTitle == null) {
        break missingId;
      }

      id = R.id.roadtax_empty_status_description;
      TextView roadtaxEmptyStatusDescription = ViewBindings.findChildViewById(rootView, id);
      if (roadtaxEmptyStatusDescription == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. The two TextView arguments share a type, so their
      // order must match the constructor's parameters, because the compiler cannot tell them
      // apart.
      return new ItemRoadTaxListEmptyBinding((LinearLayout) rootView, pagopaChooseNewPayment,
          pagopaEmptyStatusTitle, roadtaxEmptyStatusDescription);
    }
    // The thrown message names only the id that ended the block, never the ones that would have
    // been checked after it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
