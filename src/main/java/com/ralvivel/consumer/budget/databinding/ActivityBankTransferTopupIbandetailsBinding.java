/*
 * View binding for the IBAN details layout. It inflates that layout, or wraps a root that is
 * already inflated, finds twenty-four child views by id and keeps them in public final fields
 * alongside the root. Both inflate overloads pass the new root to bind, and bind is the only
 * caller of the private constructor. So a binding exists only when every view was found, and every
 * field is non-null for the object's lifetime. The binding only holds references: it sets no text,
 * listeners or visibility. Filling the beneficiary, bic, country, iban and reference values, and
 * wiring the copy icons and share button, are up to the caller.
 */
package com.ralvivel.consumer.budget.databinding;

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

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.ralvivel.consumer.budget.R;
import com.ralvivel.consumer.views.button.SecondaryButton;

public final class ActivityBankTransferTopupIbandetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView beneficiary;

  @NonNull
  public final TextView bic;

  /**
   * card and cvIbanInfo are both MaterialCardView but have distinct ids. bind checks each one, so
   * a layout with only one of them fails.
   */
  @NonNull
  public final MaterialCardView card;

  /**
   * The five ImageView fields from copyBeneficiary to copyReference each come from their own id.
   * Nothing here attaches listeners to them, so any tap behavior must be set by the caller.
   */
  @NonNull
  public final ImageView copyBeneficiary;

  @NonNull
  public final ImageView copyBic;

  @NonNull
  public final ImageView copyCountry;

  @NonNull
  public final ImageView copyIban;

  @NonNull
  public final ImageView copyReference;

  @NonNull
  public final TextView country;

  @NonNull
  public final MaterialCardView cvIbanInfo;

  @NonNull
  public final TextView genericDisclaimerFee;

  @NonNull
  public final TextView iban;

  @NonNull
  public final TextView multiIbanInboundBeneficiaryTitle;

  @NonNull
  public final TextView multiIbanInboundBicTitle;

  @NonNull
  public final TextView multiIbanInboundDisclaimerMessageV2;

  @NonNull
  public final TextView multiIbanInboundIbanTitle;

  @NonNull
  public final TextView multiIbanInboundRemittanceTitle;

  @NonNull
  public final TextView multiIbanInboundSctHeaderSubtitle;

  @NonNull
  public final TextView multiIbanInboundSctHeaderTitleV2;

  @NonNull
  public final TextView postalSlipClientNationPlaceholder;

  @NonNull
  public final TextView reference;

  /**
   * Declared as the app's SecondaryButton, so the view under this id must be that class or a
   * subclass of it.
   */
  @NonNull
  public final SecondaryButton shareInfoButtonTitle;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Takes twenty-four views plus the root exactly as given and checks none of them. That is why it
   * is private and reached only through bind, which has already rejected nulls.
   */
  private ActivityBankTransferTopupIbandetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull TextView beneficiary, @NonNull TextView bic,
      @NonNull MaterialCardView card, @NonNull ImageView copyBeneficiary,
      @NonNull ImageView copyBic, @NonNull ImageView copyCountry, @NonNull ImageView copyIban,
      @NonNull ImageView copyReference, @NonNull TextView country,
      @NonNull MaterialCardView cvIbanInfo, @NonNull TextView genericDisclaimerFee,
      @NonNull TextView iban, @NonNull TextView multiIbanInboundBeneficiaryTitle,
      @NonNull TextView multiIbanInboundBicTitle,
      @NonNull TextView multiIbanInboundDisclaimerMessageV2,
      @NonNull TextView multiIbanInboundIbanTitle,
      @NonNull TextView multiIbanInboundRemittanceTitle,
      @NonNull TextView multiIbanInboundSctHeaderSubtitle,
      @NonNull TextView multiIbanInboundSctHeaderTitleV2,
      @NonNull TextView postalSlipClientNationPlaceholder, @NonNull TextView reference,
      @NonNull SecondaryButton shareInfoButtonTitle, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.beneficiary = beneficiary;
    this.bic = bic;
    this.card = card;
    this.copyBeneficiary = copyBeneficiary;
    this.copyBic = copyBic;
    this.copyCountry = copyCountry;
    this.copyIban = copyIban;
    this.copyReference = copyReference;
    this.country = country;
    this.cvIbanInfo = cvIbanInfo;
    this.genericDisclaimerFee = genericDisclaimerFee;
    this.iban = iban;
    this.multiIbanInboundBeneficiaryTitle = multiIbanInboundBeneficiaryTitle;
    this.multiIbanInboundBicTitle = multiIbanInboundBicTitle;
    this.multiIbanInboundDisclaimerMessageV2 = multiIbanInboundDisclaimerMessageV2;
    this.multiIbanInboundIbanTitle = multiIbanInboundIbanTitle;
    this.multiIbanInboundRemittanceTitle = multiIbanInboundRemittanceTitle;
    this.multiIbanInboundSctHeaderSubtitle = multiIbanInboundSctHeaderSubtitle;
    this.multiIbanInboundSctHeaderTitleV2 = multiIbanInboundSctHeaderTitleV2;
    this.postalSlipClientNationPlaceholder = postalSlipClientNationPlaceholder;
    this.reference = reference;
    this.shareInfoButtonTitle = shareInfoButtonTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that bind received, so callers get the inflated view tree itself.
    return rootView;
  }

  @NonNull
  public static ActivityBankTransferTopupIbandetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBankTransferTopupIbandetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added by hand, so bind gets the layout root rather than
    // the parent. If attachToParent is true, parent must be non-null, since addView is called on
    // it.
    View root = inflater.inflate(R.layout.activity_bank_transfer_topup_ibandetails, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBankTransferTopupIbandetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Each step sets id before its lookup, so when the block is left early, id names the view that
    // failed. The lookups follow the same order as the constructor's parameters.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.beneficiary;
      TextView beneficiary = ViewBindings.findChildViewById(rootView, id);
      if (beneficiary == null) {
        break missingId;
      }

      id = R.id.bic;
      TextView bic = ViewBindings.findChildViewById(rootView, id);
      if (bic == null) {
        break missingId;
      }

      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.copy_beneficiary;
      ImageView copyBeneficiary = ViewBindings.findChildViewById(rootView, id);
      if (copyBeneficiary == null) {
        break missingId;
      }

      id = R.id.copy_bic;
      ImageView copyBic = ViewBindings.findChildViewById(rootView, id);
      if (copyBic == null) {
        break missingId;
      }

      id = R.id.copy_country;
      ImageView copyCountry = ViewBindings.findChildViewById(rootView, id);
      if (copyCountry == null) {
        break missingId;
      }

      id = R.id.copy_iban;
      ImageView copyIban = ViewBindings.findChildViewById(rootView, id);
      if (copyIban == null) {
        break missingId;
      }

      id = R.id.copy_reference;
      ImageView copyReference = ViewBindings.findChildViewById(rootView, id);
      if (copyReference == null) {
        break missingId;
      }

      id = R.id.country;
      TextView country = ViewBindings.findChildViewById(rootView, id);
      if (country == null) {
        break missingId;
      }

      // This resource id is written in camel case and matches the field name exactly, while the
      // other ids here are snake case mapped to camel-case fields.
      id = R.id.cvIbanInfo;
      MaterialCardView cvIbanInfo = ViewBindings.findChildViewById(rootView, id);
      if (cvIbanInfo == null) {
        break missingId;
      }

      id = R.id.generic_disclaimer_fee;
      TextView genericDisclaimerFee = ViewBindings.findChildViewById(rootView, id);
      if (genericDisclaimerFee == null) {
        break missingId;
      }

      id = R.id.iban;
      TextView iban = ViewBindings.findChildViewById(rootView, id);
      if (iban == null) {
        break missingId;
      }

      id = R.id.multi_iban_inbound_beneficiary_title;
      TextView multiIbanInboundBeneficiaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (multiIbanInboundBeneficiaryTitle == null) {
        break missingId;
      }

      id = R.id.multi_iban_inbound_bic_title;
      TextView multiIbanInboundBicTitle = ViewBindings.findChildViewById(rootView, id);
      if (multiIbanInboundBicTitle == null) {
        break missingId;
      }

      id = R.id.multi_iban_inbound_disclaimer_message_v2;
      TextView multiIbanInboundDisclaimerMessageV2 = ViewBindings.findChildViewById(rootView, id);
      if (multiIbanInboundDisclaimerMessageV2 == null) {
        break missingId;
      }

      id = R.id.multi_iban_inbound_iban_title;
      TextView multiIbanInboundIbanTitle = ViewBindings.findChildViewById(rootView, id);
      if (multiIbanInboundIbanTitle == null) {
        break missingId;
      }

      id = R.id.multi_iban_inbound_remittance_title;
      TextView multiIbanInboundRemittanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (multiIbanInboundRemittanceTitle == null) {
        break missingId;
      }

      id = R.id.multi_iban_inbound_sct_header_subtitle;
      TextView multiIbanInboundSctHeaderSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (multiIbanInboundSctHeaderSubtitle == null) {
        break missingId;
      }

      id = R.id.multi_iban_inbound_sct_header_title_v2;
      TextView multiIbanInboundSctHeaderTitleV2 = ViewBindings.findChildViewById(rootView, id);
      if (multiIbanInboundSctHeaderTitleV2 == null) {
        break missingId;
      }

      id = R.id.postal_slip_client_nation_placeholder;
      TextView postalSlipClientNationPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (postalSlipClientNationPlaceholder == null) {
        break missingId;
      }

      id = R.id.reference;
      TextView reference = ViewBindings.findChildViewById(rootView, id);
      if (reference == null) {
        break missingId;
      }

      id = R.id.share_info_button_title;
      // findChildViewById returns a generic type, so the cast to SecondaryButton happens at this
      // assignment. A view of another class under this id raises ClassCastException here instead
      // of breaking out with a missing-view error.
      SecondaryButton shareInfoButtonTitle = ViewBindings.findChildViewById(rootView, id);
      if (shareInfoButtonTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all twenty-four lookups succeed. The cast then requires the layout root
      // to be a ConstraintLayout.
      return new ActivityBankTransferTopupIbandetailsBinding((ConstraintLayout) rootView, appBar,
          beneficiary, bic, card, copyBeneficiary, copyBic, copyCountry, copyIban, copyReference,
          country, cvIbanInfo, genericDisclaimerFee, iban, multiIbanInboundBeneficiaryTitle,
          multiIbanInboundBicTitle, multiIbanInboundDisclaimerMessageV2,
          multiIbanInboundIbanTitle, multiIbanInboundRemittanceTitle,
          multiIbanInboundSctHeaderSubtitle, multiIbanInboundSctHeaderTitleV2,
          postalSlipClientNationPlaceholder, reference, shareInfoButtonTitle, toolbar);
    }
    // getResourceName gives the full resource name of the first id that failed, so the message
    // points at one view. For example, a layout lacking both bic and toolbar reports bic, because
    // bic is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
