/*
 * Binds the help layout about payment notice codes, exposing six text views: a help text, a
 * subtitle, and a title and description each for creditor and payment. inflate ends in bind, which
 * resolves the views in alphabetical id order and throws for the first one absent. Otherwise bind
 * wraps them with the root in a holder of final references.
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

public final class FragmentWhatAreCodiciAvvisoBinding implements ViewBinding {
  /**
   * Kept private; getRoot exposes it typed as NestedScrollView, which is narrower than the View
   * that the interface declares.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Every field is a TextView, so a layout that used another view type under one of these ids
   * would make bind fail with ClassCastException.
   */
  @NonNull
  public final TextView pagopaCodesHelp;

  @NonNull
  public final TextView pagopaCodesHelpCreditorDescription;

  @NonNull
  public final TextView pagopaCodesHelpCreditorTitle;

  @NonNull
  public final TextView pagopaCodesHelpPaymentDescription;

  @NonNull
  public final TextView pagopaCodesHelpPaymentTitle;

  @NonNull
  public final TextView pagopaCodesHelpSubtitle;

  private FragmentWhatAreCodiciAvvisoBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView pagopaCodesHelp, @NonNull TextView pagopaCodesHelpCreditorDescription,
      @NonNull TextView pagopaCodesHelpCreditorTitle,
      @NonNull TextView pagopaCodesHelpPaymentDescription,
      @NonNull TextView pagopaCodesHelpPaymentTitle, @NonNull TextView pagopaCodesHelpSubtitle) {
    this.rootView = rootView;
    this.pagopaCodesHelp = pagopaCodesHelp;
    this.pagopaCodesHelpCreditorDescription = pagopaCodesHelpCreditorDescription;
    this.pagopaCodesHelpCreditorTitle = pagopaCodesHelpCreditorTitle;
    this.pagopaCodesHelpPaymentDescription = pagopaCodesHelpPaymentDescription;
    this.pagopaCodesHelpPaymentTitle = pagopaCodesHelpPaymentTitle;
    this.pagopaCodesHelpSubtitle = pagopaCodesHelpSubtitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWhatAreCodiciAvvisoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWhatAreCodiciAvvisoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, so parent only provides layout params; addView
    // attaches it when requested, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_what_are_codici_avviso, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWhatAreCodiciAvvisoBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in this order, and the first null breaks out while id still names that view
      // for the exception.
      id = R.id.pagopa_codes_help;
      TextView pagopaCodesHelp = ViewBindings.findChildViewById(rootView, id);
      if (pagopaCodesHelp == null) {
        break missingId;
      }

      id = R.id.pagopa_codes_help_creditor_description;
      TextView pagopaCodesHelpCreditorDescription = ViewBindings.findChildViewById(rootView, id);
      if (pagopaCodesHelpCreditorDescription == null) {
        break missingId;
      }

      id = R.id.pagopa_codes_help_creditor_title;
      TextView pagopaCodesHelpCreditorTitle = ViewBindings.findChildViewById(rootView, id);
      if (pagopaCodesHelpCreditorTitle == null) {
        break missingId;
      }

      id = R.id.pagopa_codes_help_payment_description;
      TextView pagopaCodesHelpPaymentDescription = ViewBindings.findChildViewById(rootView, id);
      if (pagopaCodesHelpPaymentDescription == null) {
        break missingId;
      }

      id = R.id.pagopa_codes_help_payment_title;
      TextView pagopaCodesHelpPaymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (pagopaCodesHelpPaymentTitle == null) {
        break missingId;
      }

      // The subtitle is checked last, so it is reported only when all five views above were found.
      id = R.id.pagopa_codes_help_subtitle;
      TextView pagopaCodesHelpSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (pagopaCodesHelpSubtitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root cast happens here, so a wrong root
      // type shows up after the child checks.
      return new FragmentWhatAreCodiciAvvisoBinding((NestedScrollView) rootView, pagopaCodesHelp,
          pagopaCodesHelpCreditorDescription, pagopaCodesHelpCreditorTitle,
          pagopaCodesHelpPaymentDescription, pagopaCodesHelpPaymentTitle,
          pagopaCodesHelpSubtitle);
    }
    // For example, a layout that lacks only pagopa_codes_help_payment_title yields a message
    // ending in that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
