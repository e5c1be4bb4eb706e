/*
 * Connects the fragment_auth_dh_phone layout to typed, final view fields. Either inflate overload
 * builds the view tree from that layout and passes its root to bind. bind looks up each required
 * child by ID in a fixed order. If all are found, it builds a binding holding them; otherwise it
 * throws, naming the first ID it could not find. Each field is set once in the private
 * constructor, so a binding always reflects the tree it was bound to, and callers reach the whole
 * tree through getRoot.
 */
package com.ralvivel.consumer.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.ralvivel.consumer.login.R;
import com.ralvivel.consumer.views.NavigationItemView;
import com.ralvivel.consumer.views.TextInputLayoutFixed;
import com.ralvivel.consumer.views.button.PrimaryButton;

public final class FragmentAuthDhPhoneBinding implements ViewBinding {
  /**
   * Holds the same view object passed to bind, already cast to CoordinatorLayout; bind fails with
   * a ClassCastException if the layout's root is any other type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final PrimaryButton insertPhoneDhButtonNext;

  @NonNull
  public final TextInputEditText insertPhoneDhTextinput;

  @NonNull
  public final CircularProgressIndicator loader;

  @NonNull
  public final NavigationItemView phonePrefix;

  @NonNull
  public final TextInputLayoutFixed phoneTextInput;

  @NonNull
  public final MaterialCardView promotionalConsentLayout;

  @NonNull
  public final MaterialSwitch promotionalConsentSwitch;

  @NonNull
  public final TextView signupPhoneNumberChange;

  @NonNull
  public final TextView signupPhoneNumberTitle;

  @NonNull
  public final TextView signupPhonenumberPrivacyTermsConditionsProceedText;

  @NonNull
  public final TextView signupPhonenumberPromotionalConsentSubtext;

  @NonNull
  public final TextView signupPhonenumberPromotionalConsentText;

  @NonNull
  public final MaterialCardView termsAndConditions;

  @NonNull
  public final MaterialCardView termsAndConditionsInvest;

  @NonNull
  public final MaterialSwitch tncInvestSwitch;

  @NonNull
  public final TextView tncInvestText;

  @NonNull
  public final MaterialSwitch tncSwitch;

  @NonNull
  public final TextView tncText;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvContactUs;

  /**
   * Only bind calls this, and only after every lookup has returned a non-null view, so every field
   * of a constructed binding is non-null.
   */
  private FragmentAuthDhPhoneBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull PrimaryButton insertPhoneDhButtonNext,
      @NonNull TextInputEditText insertPhoneDhTextinput,
      @NonNull CircularProgressIndicator loader, @NonNull NavigationItemView phonePrefix,
      @NonNull TextInputLayoutFixed phoneTextInput,
      @NonNull MaterialCardView promotionalConsentLayout,
      @NonNull MaterialSwitch promotionalConsentSwitch, @NonNull TextView signupPhoneNumberChange,
      @NonNull TextView signupPhoneNumberTitle,
      @NonNull TextView signupPhonenumberPrivacyTermsConditionsProceedText,
      @NonNull TextView signupPhonenumberPromotionalConsentSubtext,
      @NonNull TextView signupPhonenumberPromotionalConsentText,
      @NonNull MaterialCardView termsAndConditions,
      @NonNull MaterialCardView termsAndConditionsInvest, @NonNull MaterialSwitch tncInvestSwitch,
      @NonNull TextView tncInvestText, @NonNull MaterialSwitch tncSwitch, @NonNull TextView tncText,
      @NonNull MaterialToolbar toolbar, @NonNull TextView tvContactUs) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.insertPhoneDhButtonNext = insertPhoneDhButtonNext;
    this.insertPhoneDhTextinput = insertPhoneDhTextinput;
    this.loader = loader;
    this.phonePrefix = phonePrefix;
    this.phoneTextInput = phoneTextInput;
    this.promotionalConsentLayout = promotionalConsentLayout;
    this.promotionalConsentSwitch = promotionalConsentSwitch;
    this.signupPhoneNumberChange = signupPhoneNumberChange;
    this.signupPhoneNumberTitle = signupPhoneNumberTitle;
    this.signupPhonenumberPrivacyTermsConditionsProceedText = signupPhonenumberPrivacyTermsConditionsProceedText;
    this.signupPhonenumberPromotionalConsentSubtext = signupPhonenumberPromotionalConsentSubtext;
    this.signupPhonenumberPromotionalConsentText = signupPhonenumberPromotionalConsentText;
    this.termsAndConditions = termsAndConditions;
    this.termsAndConditionsInvest = termsAndConditionsInvest;
    this.tncInvestSwitch = tncInvestSwitch;
    this.tncInvestText = tncInvestText;
    this.tncSwitch = tncSwitch;
    this.tncText = tncText;
    this.toolbar = toolbar;
    this.tvContactUs = tvContactUs;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the bound root itself, not the parent it may have been added to, so callers get the
    // top of this layout's own tree.
    return rootView;
  }

  @NonNull
  public static FragmentAuthDhPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so LayoutInflater cannot build layout params for the root and ignores
    // the ones declared on the layout's root element; the caller must supply params when adding
    // the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthDhPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater so that the call returns the layout's own root. With
    // true it would return the parent, and bind would then search the wrong tree. A non-null
    // parent is still used here to build the root's layout params.
    View root = inflater.inflate(R.layout.fragment_auth_dh_phone, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it directly
    // and a null parent throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the optional attach, so a failed lookup throws even though the view
    // has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentAuthDhPhoneBinding bind(@NonNull View rootView) {
    // Keeps the ID of the lookup now being tried, so after a break it still names the view that
    // was missing.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return. Only a run in
    // which all twenty-one lookups succeed reaches the constructor; any other path falls through
    // to the throw below.
    missingId: {
      id = R.id.appbar;
      // findChildViewById searches rootView's descendants by ID. Lookups run top to bottom and
      // stop at the first null, so if both loader and toolbar are absent, the error names loader,
      // because it is checked first.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.insert_phone_dh_button_next;
      PrimaryButton insertPhoneDhButtonNext = ViewBindings.findChildViewById(rootView, id);
      if (insertPhoneDhButtonNext == null) {
        break missingId;
      }

      id = R.id.insert_phone_dh_textinput;
      TextInputEditText insertPhoneDhTextinput = ViewBindings.findChildViewById(rootView, id);
      if (insertPhoneDhTextinput == null) {
        break missingId;
      }

      id = R.id.loader;
      CircularProgressIndicator loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.phone_prefix;
      NavigationItemView phonePrefix = ViewBindings.findChildViewById(rootView, id);
      if (phonePrefix == null) {
        break missingId;
      }

      id = R.id.phone_text_input;
      TextInputLayoutFixed phoneTextInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneTextInput == null) {
        break missingId;
      }

      id = R.id.promotional_consent_layout;
      MaterialCardView promotionalConsentLayout = ViewBindings.findChildViewById(rootView, id);
      if (promotionalConsentLayout == null) {
        break missingId;
      }

      id = R.id.promotional_consent_switch;
      MaterialSwitch promotionalConsentSwitch = ViewBindings.findChildViewById(rootView, id);
      if (promotionalConsentSwitch == null) {
        break missingId;
      }

      id = R.id.signup_phone_number_change;
      TextView signupPhoneNumberChange = ViewBindings.findChildViewById(rootView, id);
      if (signupPhoneNumberChange == null) {
        break missingId;
      }

      id = R.id.signup_phone_number_title;
      TextView signupPhoneNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (signupPhoneNumberTitle == null) {
        break missingId;
      }

      id = R.id.signup_phonenumber_privacy_terms_conditions_proceed_text;
      TextView signupPhonenumberPrivacyTermsConditionsProceedText = ViewBindings.findChildViewById(rootView, id);
      if (signupPhonenumberPrivacyTermsConditionsProceedText == null) {
        break missingId;
      }

      id = R.id.signup_phonenumber_promotional_consent_subtext;
      TextView signupPhonenumberPromotionalConsentSubtext = ViewBindings.findChildViewById(rootView, id);
      if (signupPhonenumberPromotionalConsentSubtext == null) {
        break missingId;
      }

      id = R.id.signup_phonenumber_promotional_consent_text;
      TextView signupPhonenumberPromotionalConsentText = ViewBindings.findChildViewById(rootView, id);
      if (signupPhonenumberPromotionalConsentText == null) {
        break missingId;
      }

      id = R.id.terms_and_conditions;
      MaterialCardView termsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditions == null) {
        break missingId;
      }

      id = R.id.terms_and_conditions_invest;
      MaterialCardView termsAndConditionsInvest = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditionsInvest == null) {
        break missingId;
      }

      id = R.id.tnc_invest_switch;
      MaterialSwitch tncInvestSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tncInvestSwitch == null) {
        break missingId;
      }

      id = R.id.tnc_invest_text;
      TextView tncInvestText = ViewBindings.findChildViewById(rootView, id);
      if (tncInvestText == null) {
        break missingId;
      }

      id = R.id.tnc_switch;
      MaterialSwitch tncSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tncSwitch == null) {
        break missingId;
      }

      id = R.id.tnc_text;
      TextView tncText = ViewBindings.findChildViewById(rootView, id);
      if (tncText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvContactUs;
      TextView tvContactUs = ViewBindings.findChildViewById(rootView, id);
      if (tvContactUs == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a CoordinatorLayout; the earlier lookups do
      // not check this.
      return new FragmentAuthDhPhoneBinding((CoordinatorLayout) rootView, appbar,
          insertPhoneDhButtonNext, insertPhoneDhTextinput, loader, phonePrefix, phoneTextInput,
          promotionalConsentLayout, promotionalConsentSwitch, signupPhoneNumberChange,
          signupPhoneNumberTitle, signupPhonenumberPrivacyTermsConditionsProceedText,
          signupPhonenumberPromotionalConsentSubtext, signupPhonenumberPromotionalConsentText,
          termsAndConditions, termsAndConditionsInvest, tncInvestSwitch, tncInvestText, tncSwitch,
          tncText, toolbar, tvContactUs);
    }
    // getResourceName turns the numeric ID back into its "package:type/name" form, so a missing
    // tnc_switch is reported with a name ending in "id/tnc_switch" rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a missing view with a NullPointerException, not a checked exception, so callers that
    // want to recover must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
