/*
 * Holds typed references to the views of the fragment_road_tax_detail layout: a NestedScrollView
 * root and six text views for titles and messages. The inflate overloads and any other caller all
 * reach bind, which looks each child up by id in a fixed order. It then calls the private
 * constructor, and it throws if a child is missing, so a created binding never holds null views.
 */
package com.ralvivel.consumer.pagopa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvivel.consumer.pagopa.R;

public final class FragmentRoadTaxDetailBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView causale;

  @NonNull
  public final TextView pagopaPaymentDetailTitle;

  @NonNull
  public final TextView paymentDetailMessage;

  @NonNull
  public final TextView roadTaxPaymentDetailInfoMessage;

  @NonNull
  public final TextView roadTaxPaymentDetailMessage;

  @NonNull
  public final TextView servicesRoadTaxTitle;

  /**
   * Only bind reaches this, after every one of the six text views was found; it simply stores
   * them.
   */
  private FragmentRoadTaxDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView causale, @NonNull TextView pagopaPaymentDetailTitle,
      @NonNull TextView paymentDetailMessage,
      @NonNull TextView roadTaxPaymentDetailInfoMessage,
      @NonNull TextView roadTaxPaymentDetailMessage, @NonNull TextView servicesRoadTaxTitle) {
    this.rootView = rootView;
    this.causale = causale;
    this.pagopaPaymentDetailTitle = pagopaPaymentDetailTitle;
    this.paymentDetailMessage = paymentDetailMessage;
    this.roadTaxPaymentDetailInfoMessage = roadTaxPaymentDetailInfoMessage;
    this.roadTaxPaymentDetailMessage = roadTaxPaymentDetailMessage;
    this.servicesRoadTaxTitle = servicesRoadTaxTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoadTaxDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoadTaxDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_road_tax_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoadTaxDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.causale;
      TextView causale = ViewBindings.findChildViewById(rootView, id);
      if (causale == null) {
        break missingId;
      }

      id = R.id.pagopa_payment_detail_title;
      TextView pagopaPaymentDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (pagopaPaymentDetailTitle == null) {
        break missingId;
      }

      id = R.id.payment_detail_message;
      TextView paymentDetailMessage = ViewBindings.findChildViewById(rootView, id);
      if (paymentDetailMessage == null) {
        break missingId;
      }

      id = R.id.road_tax_payment_detail_info_message;
      TextView roadTaxPaymentDetailInfoMessage = ViewBindings.findChildViewById(rootView, id);
      if (roadTaxPaymentDetailInfoMessage == null) {
        break missingId;
      }

      id = R.id.road_tax_payment_detail_message;
      TextView roadTaxPaymentDetailMessage = ViewBindings.findChildViewById(rootView, id);
      if (roadTaxPaymentDetailMessage == null) {
        break missingId;
      }

      id = R.id.services_road_tax_title;
      TextView servicesRoadTaxTitle = ViewBindings.findChildViewById(rootView, id);
      if (servicesRoadTaxTitle == null) {
        break missingId;
      }

      // All lookups succeeded by this point. Casting rootView means a root of any type other than
      // NestedScrollView throws ClassCastException instead of being bound.
      return new FragmentRoadTaxDetailBinding((NestedScrollView) rootView, causale,
          pagopaPaymentDetailTitle, paymentDetailMessage, roadTaxPaymentDetailInfoMessage,
          roadTaxPaymentDetailMessage, servicesRoadTaxTitle);
    }
    // Runs only after a break; getResourceName gives the readable name of the failed id for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
