/*
 * Binds the activity_settings_new layout, whose CoordinatorLayout root holds a toolbar, a scroll
 * view, section headers, barriers and thirty UIItem views. inflate builds the tree and passes its
 * root to bind, which resolves every required view by id in a fixed order and then calls the
 * private constructor with all of them in order of position. The object keeps only final
 * references, so callers read views straight from its public fields. An absent id stops binding
 * with an exception rather than leaving a field null.
 */
package com.ralvivel.consumer.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.divider.MaterialDivider;
import com.ralvivel.consumer.settings.R;
import com.ralvivel.consumer.settings.items.UIItem;

/**
 * Every field is final and set once by the constructor; keeping this object alive also keeps the
 * whole view tree reachable.
 */
public final class ActivitySettingsNewBinding implements ViewBinding {
  /**
   * Private and typed as the layout root; exposed through getRoot rather than as a public field.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The two Barrier fields are ConstraintLayout helpers that draw nothing themselves, yet they
   * must still be present because bind treats every id as required.
   */
  @NonNull
  public final Barrier barrierCF;

  @NonNull
  public final Barrier barrierPromo;

  /**
   * The cl prefix says nothing about type here: UIItem, ConstraintLayout and LinearLayout fields
   * all share it, so check the declared type before casting or calling methods.
   */
  @NonNull
  public final UIItem clAddress;

  /**
   * One of the two LinearLayout fields, with clMoney; unlike most cl fields it is a ViewGroup and
   * not a UIItem.
   */
  @NonNull
  public final LinearLayout clApp;

  @NonNull
  public final UIItem clAutomaticInsufficientPayments;

  @NonNull
  public final UIItem clAutomaticPayments;

  @NonNull
  public final UIItem clBnplPay;

  @NonNull
  public final UIItem clBudget;

  @NonNull
  public final UIItem clDeleteAccount;

  @NonNull
  public final UIItem clDevMode;

  @NonNull
  public final UIItem clEmail;

  @NonNull
  public final UIItem clFingerprint;

  @NonNull
  public final UIItem clIBAN;

  /**
   * A ConstraintLayout, as are clSecurity, clSupport and container; views inside them still get
   * their own fields, since bind looks each id up from the root rather than from these containers.
   */
  @NonNull
  public final ConstraintLayout clInfo;

  @NonNull
  public final UIItem clLanguage;

  @NonNull
  public final UIItem clLogout;

  @NonNull
  public final UIItem clMealVoucher;

  @NonNull
  public final LinearLayout clMoney;

  @NonNull
  public final UIItem clOss;

  @NonNull
  public final UIItem clPIN;

  @NonNull
  public final UIItem clPINRequest;

  @NonNull
  public final UIItem clPayWith;

  @NonNull
  public final UIItem clPhone;

  @NonNull
  public final UIItem clPicture;

  @NonNull
  public final UIItem clPromotionalNotifications;

  @NonNull
  public final UIItem clReview;

  @NonNull
  public final ConstraintLayout clSecurity;

  @NonNull
  public final UIItem clSignupPromoCode;

  @NonNull
  public final ConstraintLayout clSupport;

  @NonNull
  public final UIItem clTaxCode;

  @NonNull
  public final UIItem clTheme;

  @NonNull
  public final UIItem clTransparency;

  @NonNull
  public final UIItem clUID;

  /**
   * Despite its general name this is a ConstraintLayout bound from R.id.container; it is not the
   * root, which only getRoot returns.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * Bound from R.id.div_support: ids with underscores become camelCase field names, so search the
   * layout for the snake_case form.
   */
  @NonNull
  public final MaterialDivider divSupport;

  /**
   * Bound from R.id.generic_other; a plain TextView, not a UIItem.
   */
  @NonNull
  public final TextView genericOther;

  @NonNull
  public final UIItem hceTest;

  /**
   * A UIItem despite the general name, not a String or a TextView.
   */
  @NonNull
  public final UIItem message;

  @NonNull
  public final UIItem myCode;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Named settingsBar here, while the other bindings in this package use appbar or appBar, so code
   * shared across screens cannot rely on one field name for the app bar.
   */
  @NonNull
  public final AppBarLayout settingsBar;

  /**
   * The four settings_*_section ids map to these TextView fields; like every other view they are
   * required, so removing one from the layout makes bind throw.
   */
  @NonNull
  public final TextView settingsInfoSection;

  @NonNull
  public final TextView settingsPaymentSection;

  @NonNull
  public final TextView settingsSecuritySection;

  @NonNull
  public final TextView settingsSupportSection;

  /**
   * A UIItem, distinct from clSupport, a ConstraintLayout, and divSupport, a MaterialDivider:
   * three similar names with three types.
   */
  @NonNull
  public final UIItem support;

  /**
   * Uses the same R.id.toolbar constant as the other bindings in this package; each lookup is
   * limited to its own binding's root, so sharing the id causes no clash.
   */
  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Last in bind's lookup order, so it is reported missing only when every earlier view was found.
   */
  @NonNull
  public final TextView tvVersion;

  /**
   * Private, so only bind creates instances, and only after each lookup has succeeded. All 48
   * views are passed by position and 30 of them share the UIItem type, so swapping two such
   * arguments still compiles but wires a field to the wrong view; keep parameter, assignment and
   * call order aligned.
   */
  private ActivitySettingsNewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Barrier barrierCF, @NonNull Barrier barrierPromo, @NonNull UIItem clAddress,
      @NonNull LinearLayout clApp, @NonNull UIItem clAutomaticInsufficientPayments,
      @NonNull UIItem clAutomaticPayments, @NonNull UIItem clBnplPay, @NonNull UIItem clBudget,
      @NonNull UIItem clDeleteAccount, @NonNull UIItem clDevMode, @NonNull UIItem clEmail,
      @NonNull UIItem clFingerprint, @NonNull UIItem clIBAN, @NonNull ConstraintLayout clInfo,
      @NonNull UIItem clLanguage, @NonNull UIItem clLogout, @NonNull UIItem clMealVoucher,
      @NonNull LinearLayout clMoney, @NonNull UIItem clOss, @NonNull UIItem clPIN,
      @NonNull UIItem clPINRequest, @NonNull UIItem clPayWith, @NonNull UIItem clPhone,
      @NonNull UIItem clPicture, @NonNull UIItem clPromotionalNotifications,
      @NonNull UIItem clReview, @NonNull ConstraintLayout clSecurity,
      @NonNull UIItem clSignupPromoCode, @NonNull ConstraintLayout clSupport,
      @NonNull UIItem clTaxCode, @NonNull UIItem clTheme, @NonNull UIItem clTransparency,
      @NonNull UIItem clUID, @NonNull ConstraintLayout container,
      @NonNull MaterialDivider divSupport, @NonNull TextView genericOther, @NonNull UIItem hceTest,
      @NonNull UIItem message, @NonNull UIItem myCode, @NonNull NestedScrollView scrollView,
      @NonNull AppBarLayout settingsBar, @NonNull TextView settingsInfoSection,
      @NonNull TextView settingsPaymentSection, @NonNull TextView settingsSecuritySection,
      @NonNull TextView settingsSupportSection, @NonNull UIItem support,
      @NonNull MaterialToolbar toolbar, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.barrierCF = barrierCF;
    this.barrierPromo = barrierPromo;
    this.clAddress = clAddress;
    this.clApp = clApp;
    this.clAutomaticInsufficientPayments = clAutomaticInsufficientPayments;
    this.clAutomaticPayments = clAutomaticPayments;
    this.clBnplPay = clBnplPay;
    this.clBudget = clBudget;
    this.clDeleteAccount = clDeleteAccount;
    this.clDevMode = clDevMode;
    this.clEmail = clEmail;
    this.clFingerprint = clFingerprint;
    this.clIBAN = clIBAN;
    this.clInfo = clInfo;
    this.clLanguage = clLanguage;
    this.clLogout = clLogout;
    this.clMealVoucher = clMealVoucher;
    this.clMoney = clMoney;
    this.clOss = clOss;
    this.clPIN = clPIN;
    this.clPINRequest = clPINRequest;
    this.clPayWith = clPayWith;
    this.clPhone = clPhone;
    this.clPicture = clPicture;
    this.clPromotionalNotifications = clPromotionalNotifications;
    this.clReview = clReview;
    this.clSecurity = clSecurity;
    this.clSignupPromoCode = clSignupPromoCode;
    this.clSupport = clSupport;
    this.clTaxCode = clTaxCode;
    this.clTheme = clTheme;
    this.clTransparency = clTransparency;
    this.clUID = clUID;
    this.container = container;
    this.divSupport = divSupport;
    this.genericOther = genericOther;
    this.hceTest = hceTest;
    this.message = message;
    this.myCode = myCode;
    this.scrollView = scrollView;
    this.settingsBar = settingsBar;
    this.settingsInfoSection = settingsInfoSection;
    this.settingsPaymentSection = settingsPaymentSection;
    this.settingsSecuritySection = settingsSecuritySection;
    this.settingsSupportSection = settingsSupportSection;
    this.support = support;
    this.toolbar = toolbar;
    this.tvVersion = tvVersion;
  }

  /**
   * Narrows the View return type of ViewBinding to CoordinatorLayout, so callers get the root
   * without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater has no parent to build layout params from and the
   * layout_ attributes on the XML root are not applied.
   */
  @NonNull
  public static ActivitySettingsNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachToRoot is always false, and attaching
    // happens in the next step when asked for.
    View root = inflater.inflate(R.layout.activity_settings_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required view is absent the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  /**
   * Accepts any View, but the cast at the end requires a CoordinatorLayout, so a root of another
   * type fails only after all lookups succeed.
   */
  @NonNull
  public static ActivitySettingsNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Every lookup finishes before the constructor runs, so a partly filled binding is never
    // returned. Example: if clAddress is absent, the third check breaks out with id equal to
    // R.id.clAddress and the remaining 45 lookups are skipped.
    missingId: {
      // Checks run in order of field name, sorted case-sensitively (clPIN, then clPINRequest, then
      // clPayWith), and this order decides which id the error names when several are missing.
      id = R.id.barrierCF;
      Barrier barrierCF = ViewBindings.findChildViewById(rootView, id);
      if (barrierCF == null) {
        break missingId;
      }

      id = R.id.barrierPromo;
      Barrier barrierPromo = ViewBindings.findChildViewById(rootView, id);
      if (barrierPromo == null) {
        break missingId;
      }

      id = R.id.clAddress;
      UIItem clAddress = ViewBindings.findChildViewById(rootView, id);
      if (clAddress == null) {
        break missingId;
      }

      id = R.id.clApp;
      LinearLayout clApp = ViewBindings.findChildViewById(rootView, id);
      if (clApp == null) {
        break missingId;
      }

      id = R.id.clAutomaticInsufficientPayments;
      UIItem clAutomaticInsufficientPayments = ViewBindings.findChildViewById(rootView, id);
      if (clAutomaticInsufficientPayments == null) {
        break missingId;
      }

      id = R.id.clAutomaticPayments;
      UIItem clAutomaticPayments = ViewBindings.findChildViewById(rootView, id);
      if (clAutomaticPayments == null) {
        break missingId;
      }

      id = R.id.clBnplPay;
      UIItem clBnplPay = ViewBindings.findChildViewById(rootView, id);
      if (clBnplPay == null) {
        break missingId;
      }

      id = R.id.clBudget;
      UIItem clBudget = ViewBindings.findChildViewById(rootView, id);
      if (clBudget == null) {
        break missingId;
      }

      id = R.id.clDeleteAccount;
      UIItem clDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (clDeleteAccount == null) {
        break missingId;
      }

      id = R.id.clDevMode;
      UIItem clDevMode = ViewBindings.findChildViewById(rootView, id);
      if (clDevMode == null) {
        break missingId;
      }

      id = R.id.clEmail;
      UIItem clEmail = ViewBindings.findChildViewById(rootView, id);
      if (clEmail == null) {
        break missingId;
      }

      id = R.id.clFingerprint;
      UIItem clFingerprint = ViewBindings.findChildViewById(rootView, id);
      if (clFingerprint == null) {
        break missingId;
      }

      id = R.id.clIBAN;
      UIItem clIBAN = ViewBindings.findChildViewById(rootView, id);
      if (clIBAN == null) {
        break missingId;
      }

      id = R.id.clInfo;
      ConstraintLayout clInfo = ViewBindings.findChildViewById(rootView, id);
      if (clInfo == null) {
        break missingId;
      }

      id = R.id.clLanguage;
      UIItem clLanguage = ViewBindings.findChildViewById(rootView, id);
      if (clLanguage == null) {
        break missingId;
      }

      id = R.id.clLogout;
      UIItem clLogout = ViewBindings.findChildViewById(rootView, id);
      if (clLogout == null) {
        break missingId;
      }

      id = R.id.clMealVoucher;
      UIItem clMealVoucher = ViewBindings.findChildViewById(rootView, id);
      if (clMealVoucher == null) {
        break missingId;
      }

      id = R.id.clMoney;
      LinearLayout clMoney = ViewBindings.findChildViewById(rootView, id);
      if (clMoney == null) {
        break missingId;
      }

      id = R.id.clOss;
      UIItem clOss = ViewBindings.findChildViewById(rootView, id);
      if (clOss == null) {
        break missingId;
      }

      id = R.id.clPIN;
      UIItem clPIN = ViewBindings.findChildViewById(rootView, id);
      if (clPIN == null) {
        break missingId;
      }

      id = R.id.clPINRequest;
      UIItem clPINRequest = ViewBindings.findChildViewById(rootView, id);
      if (clPINRequest == null) {
        break missingId;
      }

      id = R.id.clPayWith;
      UIItem clPayWith = ViewBindings.findChildViewById(rootView, id);
      if (clPayWith == null) {
        break missingId;
      }

      id = R.id.clPhone;
      UIItem clPhone = ViewBindings.findChildViewById(rootView, id);
      if (clPhone == null) {
        break missingId;
      }

      id = R.id.clPicture;
      UIItem clPicture = ViewBindings.findChildViewById(rootView, id);
      if (clPicture == null) {
        break missingId;
      }

      id = R.id.clPromotionalNotifications;
      UIItem clPromotionalNotifications = ViewBindings.findChildViewById(rootView, id);
      if (clPromotionalNotifications == null) {
        break missingId;
      }

      id = R.id.clReview;
      UIItem clReview = ViewBindings.findChildViewById(rootView, id);
      if (clReview == null) {
        break missingId;
      }

      id = R.id.clSecurity;
      ConstraintLayout clSecurity = ViewBindings.findChildViewById(rootView, id);
      if (clSecurity == null) {
        break missingId;
      }

      id = R.id.clSignupPromoCode;
      UIItem clSignupPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (clSignupPromoCode == null) {
        break missingId;
      }

      id = R.id.clSupport;
      ConstraintLayout clSupport = ViewBindings.findChildViewById(rootView, id);
      if (clSupport == null) {
        break missingId;
      }

      id = R.id.clTaxCode;
      UIItem clTaxCode = ViewBindings.findChildViewById(rootView, id);
      if (clTaxCode == null) {
        break missingId;
      }

      id = R.id.clTheme;
      UIItem clTheme = ViewBindings.findChildViewById(rootView, id);
      if (clTheme == null) {
        break missingId;
      }

      id = R.id.clTransparency;
      UIItem clTransparency = ViewBindings.findChildViewById(rootView, id);
      if (clTransparency == null) {
        break missingId;
      }

      id = R.id.clUID;
      UIItem clUID = ViewBindings.findChildViewById(rootView, id);
      if (clUID == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Only six lookups use an id constant whose name differs from the field name: div_support,
      // generic_other and the four settings_*_section ids.
      id = R.id.div_support;
      MaterialDivider divSupport = ViewBindings.findChildViewById(rootView, id);
      if (divSupport == null) {
        break missingId;
      }

      id = R.id.generic_other;
      TextView genericOther = ViewBindings.findChildViewById(rootView, id);
      if (genericOther == null) {
        break missingId;
      }

      id = R.id.hceTest;
      UIItem hceTest = ViewBindings.findChildViewById(rootView, id);
      if (hceTest == null) {
        break missingId;
      }

      id = R.id.message;
      UIItem message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.myCode;
      UIItem myCode = ViewBindings.findChildViewById(rootView, id);
      if (myCode == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.settingsBar;
      AppBarLayout settingsBar = ViewBindings.findChildViewById(rootView, id);
      if (settingsBar == null) {
        break missingId;
      }

      id = R.id.settings_info_section;
      TextView settingsInfoSection = ViewBindings.findChildViewById(rootView, id);
      if (settingsInfoSection == null) {
        break missingId;
      }

      id = R.id.settings_payment_section;
      TextView settingsPaymentSection = ViewBindings.findChildViewById(rootView, id);
      if (settingsPaymentSection == null) {
        break missingId;
      }

      id = R.id.settings_security_section;
      TextView settingsSecuritySection = ViewBindings.findChildViewById(rootView, id);
      if (settingsSecuritySection == null) {
        break missingId;
      }

      id = R.id.settings_support_section;
      TextView settingsSupportSection = ViewBindings.findChildViewById(rootView, id);
      if (settingsSupportSection == null) {
        break missingId;
      }

      id = R.id.support;
      UIItem support = ViewBindings.findChildViewById(rootView, id);
      if (support == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // Arguments must stay in the constructor's parameter order; the cast expects the layout's
      // CoordinatorLayout root.
      return new ActivitySettingsNewBinding((CoordinatorLayout) rootView, barrierCF, barrierPromo,
          clAddress, clApp, clAutomaticInsufficientPayments, clAutomaticPayments, clBnplPay,
          clBudget, clDeleteAccount, clDevMode, clEmail, clFingerprint, clIBAN, clInfo, clLanguage,
          clLogout, clMealVoucher, clMoney, clOss, clPIN, clPINRequest, clPayWith, clPhone,
          clPicture, clPromotionalNotifications, clReview, clSecurity, clSignupPromoCode,
          clSupport, clTaxCode, clTheme, clTransparency, clUID, container, divSupport,
          genericOther, hceTest, message, myCode, scrollView, settingsBar, settingsInfoSection,
          settingsPaymentSection, settingsSecuritySection, settingsSupportSection, support, toolbar,
          tvVersion);
    }
    // Reached only after a break; getResourceName turns the int in id into a package:id/name
    // string, ending in id/clAddress in the example above.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers are not forced to catch it and an
    // incomplete layout fails at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
