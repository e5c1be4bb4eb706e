/*
 * Holds typed references to the views of the fragment_pagopa_detail layout: a NestedScrollView
 * root, a logo image and five text views. The inflate overloads feed the inflated tree into bind,
 * which finds each child by id before the private constructor runs. It throws if one is absent, so
 * every public field is set once a binding exists.
 */
package com.ralvivel.consumer.pagopa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvivel.consumer.pagopa.R;

public final class FragmentPagopaDetailBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView causale;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final TextView pagopaPaymentDetailMainTitle;

  @NonNull
  public final TextView pagopaPaymentDetailMessageNoFee;

  @NonNull
  public final TextView pagopaPaymentDetailTitle;

  @NonNull
  public final TextView upperText;

  /**
   * Only bind calls this, after all six child lookups succeeded.
   */
  private FragmentPagopaDetailBinding(@NonNull NestedScrollView rootView, @NonNull TextView causale,
      @NonNull ImageView imgLogo, @NonNull TextView pagopaPaymentDetailMainTitle,
      @NonNull TextView pagopaPaymentDetailMessageNoFee, @NonNull TextView pagopaPaymentDetailTitle,
      @NonNull TextView upperText) {
    this.rootView = rootView;
    this.causale = causale;
    this.imgLogo = imgLogo;
    this.pagopaPaymentDetailMainTitle = pagopaPaymentDetailMainTitle;
    this.pagopaPaymentDetailMessageNoFee = pagopaPaymentDetailMessageNoFee;
    this.pagopaPaymentDetailTitle = pagopaPaymentDetailTitle;
    this.upperText = upperText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPagopaDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPagopaDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pagopa_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPagopaDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.causale;
      TextView causale = ViewBindings.findChildViewById(rootView, id);
      if (causale == null) {
        break missingId;
      }

      id = R.id.img_logo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.pagopa_payment_detail_main_title;
      TextView pagopaPaymentDetailMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (pagopaPaymentDetailMainTitle == null) {
        break missingId;
      }

      id = R.id.pagopa_payment_detail_message_no_fee;
      TextView pagopaPaymentDetailMessageNoFee = ViewBindings.findChildViewById(rootView, id);
      if (pagopaPaymentDetailMessageNoFee == null) {
        break missingId;
      }

      id = R.id.pagopa_payment_detail_title;
      TextView pagopaPaymentDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (pagopaPaymentDetailTitle == null) {
        break missingId;
      }

      id = R.id.upper_text;
      TextView upperText = ViewBindings.findChildViewById(rootView, id);
      if (upperText == null) {
        break missingId;
      }

      // The cast means the view passed in must be a NestedScrollView at its root; any other root
      // type throws a ClassCastException here.
      return new FragmentPagopaDetailBinding((NestedScrollView) rootView, causale, imgLogo,
          pagopaPaymentDetailMainTitle, pagopaPaymentDetailMessageNoFee, pagopaPaymentDetailTitle,
          upperText);
    }
    // Converts the failing numeric id to its resource name so the exception says which view was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
