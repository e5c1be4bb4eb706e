/*
 * Gives typed access to the wallet preferences layout. Its ConstraintLayout root holds rows, check
 * icons and separators, a loader, header and disclaimer texts, a PrimaryButton and a nested
 * ConstraintLayout named selector. The inflate overloads create the view hierarchy and hand it to
 * bind, which is the single path to an instance because the constructor is private. bind finds
 * seventeen children in a fixed order and builds the binding only if every one is found, so
 * callers can use each public field without null checks. A failed lookup becomes a
 * NullPointerException carrying the resource name of the first view that could not be found.
 */
package com.ralvivel.consumer.settings.databinding;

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
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.ralvivel.consumer.settings.R;
import com.ralvivel.consumer.views.button.PrimaryButton;

public final class FragmentWalletPreferencesBinding implements ViewBinding {
  /**
   * The root is held privately and returned as a ConstraintLayout by getRoot, so callers need no
   * cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView balanceCheckDone;

  @NonNull
  public final TextView balanceRow;

  @NonNull
  public final MaterialDivider balanceSeparator;

  @NonNull
  public final ImageView benefitCheckDone;

  @NonNull
  public final TextView benefitsRow;

  @NonNull
  public final CircularProgressIndicator loader;

  @NonNull
  public final TextView mealVoucherRow;

  @NonNull
  public final ImageView mvCheckDone;

  @NonNull
  public final MaterialDivider mvSeparator;

  @NonNull
  public final TextView primaryWalletBalance;

  @NonNull
  public final TextView primaryWalletMealVouchers;

  @NonNull
  public final TextView primaryWalletPreferencesHeaderMessage;

  @NonNull
  public final TextView primaryWalletPreferencesHeaderTitle;

  @NonNull
  public final PrimaryButton primaryWalletPreferencesSavePreferenceButtonTitle;

  @NonNull
  public final TextView primaryWalletPreferencesWalletNotAvailableDisclaimer;

  @NonNull
  public final TextView primaryWalletWelfareFringe;

  @NonNull
  public final ConstraintLayout selector;

  private FragmentWalletPreferencesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView balanceCheckDone, @NonNull TextView balanceRow,
      @NonNull MaterialDivider balanceSeparator, @NonNull ImageView benefitCheckDone,
      @NonNull TextView benefitsRow, @NonNull CircularProgressIndicator loader,
      @NonNull TextView mealVoucherRow, @NonNull ImageView mvCheckDone,
      @NonNull MaterialDivider mvSeparator, @NonNull TextView primaryWalletBalance,
      @NonNull TextView primaryWalletMealVouchers,
      @NonNull TextView primaryWalletPreferencesHeaderMessage,
      @NonNull TextView primaryWalletPreferencesHeaderTitle,
      @NonNull PrimaryButton primaryWalletPreferencesSavePreferenceButtonTitle,
      @NonNull TextView primaryWalletPreferencesWalletNotAvailableDisclaimer,
      @NonNull TextView primaryWalletWelfareFringe, @NonNull ConstraintLayout selector) {
    this.rootView = rootView;
    this.balanceCheckDone = balanceCheckDone;
    this.balanceRow = balanceRow;
    this.balanceSeparator = balanceSeparator;
    this.benefitCheckDone = benefitCheckDone;
    this.benefitsRow = benefitsRow;
    this.loader = loader;
    this.mealVoucherRow = mealVoucherRow;
    this.mvCheckDone = mvCheckDone;
    this.mvSeparator = mvSeparator;
    this.primaryWalletBalance = primaryWalletBalance;
    this.primaryWalletMealVouchers = primaryWalletMealVouchers;
    this.primaryWalletPreferencesHeaderMessage = primaryWalletPreferencesHeaderMessage;
    this.primaryWalletPreferencesHeaderTitle = primaryWalletPreferencesHeaderTitle;
    this.primaryWalletPreferencesSavePreferenceButtonTitle = primaryWalletPreferencesSavePreferenceButtonTitle;
    this.primaryWalletPreferencesWalletNotAvailableDisclaimer = primaryWalletPreferencesWalletNotAvailableDisclaimer;
    this.primaryWalletWelfareFringe = primaryWalletWelfareFringe;
    this.selector = selector;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWalletPreferencesBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent: the result is not attached, and its root gets no
    // layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWalletPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true. With true, the inflater would
    // return parent rather than the layout root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.fragment_wallet_preferences, parent, false);
    if (attachToParent) {
      // Attaching by hand keeps the returned view the inflated layout. parent has to be non-null
      // on this branch.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWalletPreferencesBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing ID is reported.
    int id;
    // A break from any lookup skips the return at the end of the block and leaves id set to the
    // view that was not found.
    missingId: {
      id = R.id.balanceCheckDone;
      // The generic lookup is assigned to a typed local. A view with this ID but an incompatible
      // class therefore fails with ClassCastException instead of reaching the missing-ID path.
      ImageView balanceCheckDone = ViewBindings.findChildViewById(rootView, id);
      if (balanceCheckDone == null) {
        break missingId;
      }

      id = R.id.balanceRow;
      TextView balanceRow = ViewBindings.findChildViewById(rootView, id);
      if (balanceRow == null) {
        break missingId;
      }

      id = R.id.balanceSeparator;
      MaterialDivider balanceSeparator = ViewBindings.findChildViewById(rootView, id);
      if (balanceSeparator == null) {
        break missingId;
      }

      id = R.id.benefitCheckDone;
      ImageView benefitCheckDone = ViewBindings.findChildViewById(rootView, id);
      if (benefitCheckDone == null) {
        break missingId;
      }

      id = R.id.benefitsRow;
      TextView benefitsRow = ViewBindings.findChildViewById(rootView, id);
      if (benefitsRow == null) {
        break missingId;
      }

      // The same R.id.loader constant is also used by FragmentYourWalletsBinding. Lookups are
      // scoped to rootView, so only the loader inside this layout is found.
      id = R.id.loader;
      CircularProgressIndicator loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.mealVoucherRow;
      TextView mealVoucherRow = ViewBindings.findChildViewById(rootView, id);
      if (mealVoucherRow == null) {
        break missingId;
      }

      id = R.id.mvCheckDone;
      ImageView mvCheckDone = ViewBindings.findChildViewById(rootView, id);
      if (mvCheckDone == null) {
        break missingId;
      }

      id = R.id.mvSeparator;
      MaterialDivider mvSeparator = ViewBindings.findChildViewById(rootView, id);
      if (mvSeparator == null) {
        break missingId;
      }

      id = R.id.primary_wallet_balance;
      TextView primaryWalletBalance = ViewBindings.findChildViewById(rootView, id);
      if (primaryWalletBalance == null) {
        break missingId;
      }

      id = R.id.primary_wallet_meal_vouchers;
      TextView primaryWalletMealVouchers = ViewBindings.findChildViewById(rootView, id);
      if (primaryWalletMealVouchers == null) {
        break missingId;
      }

      id = R.id.primary_wallet_preferences_header_message;
      TextView primaryWalletPreferencesHeaderMessage = ViewBindings.findChildViewById(rootView, id);
      if (primaryWalletPreferencesHeaderMessage == null) {
        break missingId;
      }

      id = R.id.primary_wallet_preferences_header_title;
      TextView primaryWalletPreferencesHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (primaryWalletPreferencesHeaderTitle == null) {
        break missingId;
      }

      id = R.id.primary_wallet_preferences_save_preference_button_title;
      PrimaryButton primaryWalletPreferencesSavePreferenceButtonTitle = ViewBindings.findChildViewById(rootView, id);
      if (primaryWalletPreferencesSavePreferenceButtonTitle == null) {
        break missingId;
      }

      id = R.id.primary_wallet_preferences_wallet_not_available_disclaimer;
      TextView primaryWalletPreferencesWalletNotAvailableDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (primaryWalletPreferencesWalletNotAvailableDisclaimer == null) {
        break missingId;
      }

      id = R.id.primary_wallet_welfare_fringe;
      TextView primaryWalletWelfareFringe = ViewBindings.findChildViewById(rootView, id);
      if (primaryWalletWelfareFringe == null) {
        break missingId;
      }

      // selector is the last lookup. If, for example, only primary_wallet_welfare_fringe is
      // absent, fifteen lookups succeed, the sixteenth breaks, and selector is never searched for.
      id = R.id.selector;
      ConstraintLayout selector = ViewBindings.findChildViewById(rootView, id);
      if (selector == null) {
        break missingId;
      }

      // All seventeen views were found. The cast requires the layout's root element to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new FragmentWalletPreferencesBinding((ConstraintLayout) rootView, balanceCheckDone,
          balanceRow, balanceSeparator, benefitCheckDone, benefitsRow, loader, mealVoucherRow,
          mvCheckDone, mvSeparator, primaryWalletBalance, primaryWalletMealVouchers,
          primaryWalletPreferencesHeaderMessage, primaryWalletPreferencesHeaderTitle,
          primaryWalletPreferencesSavePreferenceButtonTitle,
          primaryWalletPreferencesWalletNotAvailableDisclaimer, primaryWalletWelfareFringe,
          selector);
    }
    // Only the first failing ID is named. A layout lacking two views reports the earlier one in
    // this order, and the other shows up once the first is restored.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, an unchecked exception, so no caller is forced to declare or
    // catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
