/*
 * Binds the fragment_increase_extra_cashback_bottom_sheet layout to eleven typed view fields plus
 * its root. inflate creates the view tree from the layout resource and hands its root to bind.
 * bind checks the IDs one after another and builds the binding only when all eleven child views
 * are found; otherwise it throws a NullPointerException naming the first ID that had no view. The
 * resulting object only exposes those views and holds no other state.
 */
package com.ralvivel.consumer.extracashback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.ralvivel.consumer.extracashback.R;
import com.ralvivel.consumer.views.button.SecondaryButton;
import com.ralvivel.consumer.views.button.TertiaryButton;

public final class FragmentIncreaseExtraCashbackBottomSheetBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final LinearLayout emptyStateLayout;

  @NonNull
  public final TertiaryButton genericCancel;

  @NonNull
  public final SecondaryButton liquidityBottomSheetIncreaseBudget;

  @NonNull
  public final SecondaryButton liquidityBottomSheetInstantTopUp;

  @NonNull
  public final SecondaryButton liquidityBottomSheetTopUpBank;

  @NonNull
  public final SecondaryButton liquidityIncreaseActionsEmptyActionTitle;

  @NonNull
  public final TextView liquidityIncreaseActionsEmptyMessage;

  @NonNull
  public final TextView liquidityIncreaseActionsEmptyTitle;

  @NonNull
  public final TextView liquidityTitleBottomSheet;

  @NonNull
  public final CircularProgressIndicator loader;

  /**
   * Reached only from bind, after all eleven lookups returned non-null views, so the stored fields
   * are never null.
   */
  private FragmentIncreaseExtraCashbackBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout buttonsLayout, @NonNull LinearLayout emptyStateLayout,
      @NonNull TertiaryButton genericCancel,
      @NonNull SecondaryButton liquidityBottomSheetIncreaseBudget,
      @NonNull SecondaryButton liquidityBottomSheetInstantTopUp,
      @NonNull SecondaryButton liquidityBottomSheetTopUpBank,
      @NonNull SecondaryButton liquidityIncreaseActionsEmptyActionTitle,
      @NonNull TextView liquidityIncreaseActionsEmptyMessage,
      @NonNull TextView liquidityIncreaseActionsEmptyTitle,
      @NonNull TextView liquidityTitleBottomSheet, @NonNull CircularProgressIndicator loader) {
    this.rootView = rootView;
    this.buttonsLayout = buttonsLayout;
    this.emptyStateLayout = emptyStateLayout;
    this.genericCancel = genericCancel;
    this.liquidityBottomSheetIncreaseBudget = liquidityBottomSheetIncreaseBudget;
    this.liquidityBottomSheetInstantTopUp = liquidityBottomSheetInstantTopUp;
    this.liquidityBottomSheetTopUpBank = liquidityBottomSheetTopUpBank;
    this.liquidityIncreaseActionsEmptyActionTitle = liquidityIncreaseActionsEmptyActionTitle;
    this.liquidityIncreaseActionsEmptyMessage = liquidityIncreaseActionsEmptyMessage;
    this.liquidityIncreaseActionsEmptyTitle = liquidityIncreaseActionsEmptyTitle;
    this.liquidityTitleBottomSheet = liquidityTitleBottomSheet;
    this.loader = loader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIncreaseExtraCashbackBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is left detached and its layout attributes have no
    // parent to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIncreaseExtraCashbackBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so the inflater returns the layout's own root rather than the
    // parent. When the parent is non-null, it still supplies layout params for that root.
    View root = inflater.inflate(R.layout.fragment_increase_extra_cashback_bottom_sheet, parent, false);
    // A caller asking to attach must pass a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIncreaseExtraCashbackBottomSheetBinding bind(@NonNull View rootView) {
    // Records the ID currently being looked up so the failure path can report exactly which view
    // was absent.
    int id;
    // Breaking out of this block on the first null lookup skips the constructor call and falls
    // through to the throw after it.
    missingId: {
      // Lookups run in field order. If both buttonsLayout and loader are missing, only
      // buttonsLayout is reported because the search stops at the first failure.
      id = R.id.buttonsLayout;
      LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.emptyStateLayout;
      LinearLayout emptyStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateLayout == null) {
        break missingId;
      }

      id = R.id.generic_cancel;
      TertiaryButton genericCancel = ViewBindings.findChildViewById(rootView, id);
      if (genericCancel == null) {
        break missingId;
      }

      id = R.id.liquidity_bottom_sheet_increase_budget;
      SecondaryButton liquidityBottomSheetIncreaseBudget = ViewBindings.findChildViewById(rootView, id);
      if (liquidityBottomSheetIncreaseBudget == null) {
        break missingId;
      }

      id = R.id.liquidity_bottom_sheet_instant_top_up;
      SecondaryButton liquidityBottomSheetInstantTopUp = ViewBindings.findChildViewById(rootView, id);
      if (liquidityBottomSheetInstantTopUp == null) {
        break missingId;
      }

      id = R.id.liquidity_bottom_sheet_top_up_bank;
      SecondaryButton liquidityBottomSheetTopUpBank = ViewBindings.findChildViewById(rootView, id);
      if (liquidityBottomSheetTopUpBank == null) {
        break missingId;
      }

      id = R.id.liquidity_increase_actions_empty_action_title;
      SecondaryButton liquidityIncreaseActionsEmptyActionTitle = ViewBindings.findChildViewById(rootView, id);
      if (liquidityIncreaseActionsEmptyActionTitle == null) {
        break missingId;
      }

      id = R.id.liquidity_increase_actions_empty_message;
      TextView liquidityIncreaseActionsEmptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (liquidityIncreaseActionsEmptyMessage == null) {
        break missingId;
      }

      id = R.id.liquidity_increase_actions_empty_title;
      TextView liquidityIncreaseActionsEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (liquidityIncreaseActionsEmptyTitle == null) {
        break missingId;
      }

      id = R.id.liquidity_title_bottom_sheet;
      TextView liquidityTitleBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (liquidityTitleBottomSheet == null) {
        break missingId;
      }

      // Last lookup; passing it is the only way to reach the constructor call below.
      id = R.id.loader;
      CircularProgressIndicator loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, so the layout must use that as its top-level element
      // or this line throws ClassCastException.
      return new FragmentIncreaseExtraCashbackBottomSheetBinding((ConstraintLayout) rootView,
          buttonsLayout, emptyStateLayout, genericCancel, liquidityBottomSheetIncreaseBudget,
          liquidityBottomSheetInstantTopUp, liquidityBottomSheetTopUpBank,
          liquidityIncreaseActionsEmptyActionTitle, liquidityIncreaseActionsEmptyMessage,
          liquidityIncreaseActionsEmptyTitle, liquidityTitleBottomSheet, loader);
    }
    // Converts the int ID into its resource name. For example, a missing loader gives a message
    // ending in :id/loader, which is easier to trace than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
