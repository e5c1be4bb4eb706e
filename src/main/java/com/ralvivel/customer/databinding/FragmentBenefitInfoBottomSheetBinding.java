/*
 * Holds typed references to every view of the benefit-info bottom sheet layout, each found once by
 * id. Callers create it through inflate, which inflates the layout and hands the root to bind;
 * bind can also be used on a view inflated elsewhere. bind resolves each required id in a fixed
 * order and wraps the three item rows in their own nested bindings. It then either builds the
 * instance through the private constructor or throws, naming the first id it could not find. All
 * fields are final, so the references never change after construction.
 */
package com.ralvivel.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.ralvivel.consumer.views.button.PrimaryButton;
import com.ralvivel.consumer.views.databinding.BenefitInfoBottomSheetItemBinding;
import com.ralvivel.customer.R;

public final class FragmentBenefitInfoBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding for an included item row rather than a plain view; balance, fringe and
   * mealVoucher are all of this kind.
   */
  @NonNull
  public final BenefitInfoBottomSheetItemBinding balance;

  @NonNull
  public final MaterialDivider balanceSeparator;

  @NonNull
  public final BenefitInfoBottomSheetItemBinding fringe;

  @NonNull
  public final MaterialDivider fringeSeparator;

  @NonNull
  public final PrimaryButton genericConfirm;

  @NonNull
  public final View handle;

  @NonNull
  public final BenefitInfoBottomSheetItemBinding mealVoucher;

  @NonNull
  public final MaterialDivider mvSeparator;

  @NonNull
  public final TextView primaryWalletBottomsheetSettingsLink;

  @NonNull
  public final TextView primaryWalletSelectorHeaderMessage;

  @NonNull
  public final TextView primaryWalletSelectorHeaderTitle;

  @NonNull
  public final CircularProgressIndicator progress;

  @NonNull
  public final MaterialDivider upperSeparator;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded.
   */
  private FragmentBenefitInfoBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull BenefitInfoBottomSheetItemBinding balance,
      @NonNull MaterialDivider balanceSeparator, @NonNull BenefitInfoBottomSheetItemBinding fringe,
      @NonNull MaterialDivider fringeSeparator, @NonNull PrimaryButton genericConfirm,
      @NonNull View handle, @NonNull BenefitInfoBottomSheetItemBinding mealVoucher,
      @NonNull MaterialDivider mvSeparator,
      @NonNull TextView primaryWalletBottomsheetSettingsLink,
      @NonNull TextView primaryWalletSelectorHeaderMessage,
      @NonNull TextView primaryWalletSelectorHeaderTitle,
      @NonNull CircularProgressIndicator progress, @NonNull MaterialDivider upperSeparator) {
    this.rootView = rootView;
    this.balance = balance;
    this.balanceSeparator = balanceSeparator;
    this.fringe = fringe;
    this.fringeSeparator = fringeSeparator;
    this.genericConfirm = genericConfirm;
    this.handle = handle;
    this.mealVoucher = mealVoucher;
    this.mvSeparator = mvSeparator;
    this.primaryWalletBottomsheetSettingsLink = primaryWalletBottomsheetSettingsLink;
    this.primaryWalletSelectorHeaderMessage = primaryWalletSelectorHeaderMessage;
    this.primaryWalletSelectorHeaderTitle = primaryWalletSelectorHeaderTitle;
    this.progress = progress;
    this.upperSeparator = upperSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBenefitInfoBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater does not apply the layout params declared on the root in the
    // layout file.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBenefitInfoBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, then adds the view by hand, because
    // inflating with attach true would return the parent instead of the layout root that bind
    // needs.
    View root = inflater.inflate(R.layout.fragment_benefit_info_bottom_sheet, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBenefitInfoBottomSheetBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one is reported by its id.
    int id;
    // Every failed lookup breaks out of this labelled block and leaves id set to the id that
    // failed; reaching the return inside means all views were found.
    missingId: {
      id = R.id.balance;
      View balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }
      // The row is bound at once, so a row lacking its own views throws from the nested bind
      // before the later ids are checked.
      BenefitInfoBottomSheetItemBinding binding_balance = BenefitInfoBottomSheetItemBinding.bind(balance);

      id = R.id.balanceSeparator;
      MaterialDivider balanceSeparator = ViewBindings.findChildViewById(rootView, id);
      if (balanceSeparator == null) {
        break missingId;
      }

      id = R.id.fringe;
      View fringe = ViewBindings.findChildViewById(rootView, id);
      if (fringe == null) {
        break missingId;
      }
      BenefitInfoBottomSheetItemBinding binding_fringe = BenefitInfoBottomSheetItemBinding.bind(fringe);

      id = R.id.fringeSeparator;
      MaterialDivider fringeSeparator = ViewBindings.findChildViewById(rootView, id);
      if (fringeSeparator == null) {
        break missingId;
      }

      // findChildViewById searches below rootView rather than rootView itself, so these views may
      // sit at any depth under the root.
      id = R.id.generic_confirm;
      PrimaryButton genericConfirm = ViewBindings.findChildViewById(rootView, id);
      if (genericConfirm == null) {
        break missingId;
      }

      id = R.id.handle;
      View handle = ViewBindings.findChildViewById(rootView, id);
      if (handle == null) {
        break missingId;
      }

      id = R.id.mealVoucher;
      View mealVoucher = ViewBindings.findChildViewById(rootView, id);
      if (mealVoucher == null) {
        break missingId;
      }
      BenefitInfoBottomSheetItemBinding binding_mealVoucher = BenefitInfoBottomSheetItemBinding.bind(mealVoucher);

      id = R.id.mvSeparator;
      MaterialDivider mvSeparator = ViewBindings.findChildViewById(rootView, id);
      if (mvSeparator == null) {
        break missingId;
      }

      id = R.id.primary_wallet_bottomsheet_settings_link;
      TextView primaryWalletBottomsheetSettingsLink = ViewBindings.findChildViewById(rootView, id);
      if (primaryWalletBottomsheetSettingsLink == null) {
        break missingId;
      }

      id = R.id.primary_wallet_selector_header_message;
      TextView primaryWalletSelectorHeaderMessage = ViewBindings.findChildViewById(rootView, id);
      if (primaryWalletSelectorHeaderMessage == null) {
        break missingId;
      }

      id = R.id.primary_wallet_selector_header_title;
      TextView primaryWalletSelectorHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (primaryWalletSelectorHeaderTitle == null) {
        break missingId;
      }

      id = R.id.progress;
      CircularProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.upperSeparator;
      MaterialDivider upperSeparator = ViewBindings.findChildViewById(rootView, id);
      if (upperSeparator == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose top view is not a ConstraintLayout
      // fails here with ClassCastException.
      return new FragmentBenefitInfoBottomSheetBinding((ConstraintLayout) rootView, binding_balance,
          balanceSeparator, binding_fringe, fringeSeparator, genericConfirm, handle,
          binding_mealVoucher, mvSeparator, primaryWalletBottomsheetSettingsLink,
          primaryWalletSelectorHeaderMessage, primaryWalletSelectorHeaderTitle, progress,
          upperSeparator);
    }
    // Turns the numeric id into its resource name of the form package:id/name, so the message says
    // which view is absent; for example, a layout lacking the progress indicator is reported by
    // the name of R.id.progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
