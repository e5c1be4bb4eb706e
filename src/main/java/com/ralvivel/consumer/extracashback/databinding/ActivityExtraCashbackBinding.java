/*
 * Holds typed references to the views of the activity_extra_cashback layout so callers avoid
 * repeated view lookups. The static inflate overloads turn the layout resource into a view tree
 * and pass its root to bind. bind looks up twenty child views by ID in a fixed order, and only
 * when all are present does it call the private constructor, which stores them in public final
 * fields alongside the root. The first absent view stops the lookup and bind throws a
 * NullPointerException naming that ID, so a binding object never exists with a missing field.
 */
package com.ralvivel.consumer.extracashback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.ralvivel.consumer.extracashback.R;
import com.ralvivel.consumer.views.button.SecondaryButton;

public final class ActivityExtraCashbackBinding implements ViewBinding {
  /**
   * Private so that callers reach the root only through getRoot, whose declared type is
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView balanceValue;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout generalDataLayout;

  @NonNull
  public final SecondaryButton genericInfo;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RecyclerView levelRv;

  @NonNull
  public final TextView liquiditySubtitleHeaderV2;

  @NonNull
  public final TextView liquidityTermsAndConditions;

  @NonNull
  public final SecondaryButton liquidityTitleButton;

  @NonNull
  public final TextView liquidityTitleHeader;

  @NonNull
  public final TextView liquidityToggleTitle;

  @NonNull
  public final TextView liquidityTotalBalance;

  @NonNull
  public final TextView liquidityTransactionsLeftHeaderTitle;

  @NonNull
  public final MaterialDivider lowerSeparator;

  @NonNull
  public final View overlay;

  @NonNull
  public final MaterialDivider secondSeparator;

  @NonNull
  public final MaterialSwitch toggle;

  @NonNull
  public final MaterialCardView toggleContainer;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is non-null by the
   * time it is stored.
   */
  private ActivityExtraCashbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull TextView balanceValue,
      @NonNull ConstraintLayout container, @NonNull ConstraintLayout generalDataLayout,
      @NonNull SecondaryButton genericInfo, @NonNull ImageView image,
      @NonNull RecyclerView levelRv, @NonNull TextView liquiditySubtitleHeaderV2,
      @NonNull TextView liquidityTermsAndConditions, @NonNull SecondaryButton liquidityTitleButton,
      @NonNull TextView liquidityTitleHeader, @NonNull TextView liquidityToggleTitle,
      @NonNull TextView liquidityTotalBalance,
      @NonNull TextView liquidityTransactionsLeftHeaderTitle,
      @NonNull MaterialDivider lowerSeparator, @NonNull View overlay,
      @NonNull MaterialDivider secondSeparator, @NonNull MaterialSwitch toggle,
      @NonNull MaterialCardView toggleContainer, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.balanceValue = balanceValue;
    this.container = container;
    this.generalDataLayout = generalDataLayout;
    this.genericInfo = genericInfo;
    this.image = image;
    this.levelRv = levelRv;
    this.liquiditySubtitleHeaderV2 = liquiditySubtitleHeaderV2;
    this.liquidityTermsAndConditions = liquidityTermsAndConditions;
    this.liquidityTitleButton = liquidityTitleButton;
    this.liquidityTitleHeader = liquidityTitleHeader;
    this.liquidityToggleTitle = liquidityToggleTitle;
    this.liquidityTotalBalance = liquidityTotalBalance;
    this.liquidityTransactionsLeftHeaderTitle = liquidityTransactionsLeftHeaderTitle;
    this.lowerSeparator = lowerSeparator;
    this.overlay = overlay;
    this.secondSeparator = secondSeparator;
    this.toggle = toggle;
    this.toggleContainer = toggleContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that bind received, already cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ActivityExtraCashbackBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a parent and stays detached; the
    // caller must attach it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExtraCashbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attachment
    // is always false here because inflate would otherwise return the parent instead of the layout
    // root, and bind needs the root.
    View root = inflater.inflate(R.layout.activity_extra_cashback, parent, false);
    // Attaching is done by hand after inflation. If attachToParent is true and parent is null,
    // this addView call throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExtraCashbackBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. After a break it still names the view that was
    // missing, which the error message below relies on.
    int id;
    // Labeled block used as a single failure exit. Any null lookup breaks out of it, skipping the
    // return, so control reaches the throw below with id still set.
    missingId: {
      // Each step sets id before searching, so the order of the steps decides which view is
      // reported when several are absent. For example, app_bar is reported even if toolbar is also
      // missing.
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.balanceValue;
      TextView balanceValue = ViewBindings.findChildViewById(rootView, id);
      if (balanceValue == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.generalDataLayout;
      ConstraintLayout generalDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (generalDataLayout == null) {
        break missingId;
      }

      id = R.id.generic_info;
      SecondaryButton genericInfo = ViewBindings.findChildViewById(rootView, id);
      if (genericInfo == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.levelRv;
      RecyclerView levelRv = ViewBindings.findChildViewById(rootView, id);
      if (levelRv == null) {
        break missingId;
      }

      id = R.id.liquidity_subtitle_header_v2;
      TextView liquiditySubtitleHeaderV2 = ViewBindings.findChildViewById(rootView, id);
      if (liquiditySubtitleHeaderV2 == null) {
        break missingId;
      }

      id = R.id.liquidity_terms_and_conditions;
      TextView liquidityTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (liquidityTermsAndConditions == null) {
        break missingId;
      }

      id = R.id.liquidity_title_button;
      SecondaryButton liquidityTitleButton = ViewBindings.findChildViewById(rootView, id);
      if (liquidityTitleButton == null) {
        break missingId;
      }

      id = R.id.liquidity_title_header;
      TextView liquidityTitleHeader = ViewBindings.findChildViewById(rootView, id);
      if (liquidityTitleHeader == null) {
        break missingId;
      }

      id = R.id.liquidity_toggle_title;
      TextView liquidityToggleTitle = ViewBindings.findChildViewById(rootView, id);
      if (liquidityToggleTitle == null) {
        break missingId;
      }

      id = R.id.liquidity_total_balance;
      TextView liquidityTotalBalance = ViewBindings.findChildViewById(rootView, id);
      if (liquidityTotalBalance == null) {
        break missingId;
      }

      id = R.id.liquidity_transactions_left_header_title;
      TextView liquidityTransactionsLeftHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (liquidityTransactionsLeftHeaderTitle == null) {
        break missingId;
      }

      id = R.id.lowerSeparator;
      MaterialDivider lowerSeparator = ViewBindings.findChildViewById(rootView, id);
      if (lowerSeparator == null) {
        break missingId;
      }

      // Declared as a plain View, so any view type carrying the overlay ID satisfies the lookup.
      id = R.id.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.secondSeparator;
      MaterialDivider secondSeparator = ViewBindings.findChildViewById(rootView, id);
      if (secondSeparator == null) {
        break missingId;
      }

      id = R.id.toggle;
      MaterialSwitch toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      id = R.id.toggle_container;
      MaterialCardView toggleContainer = ViewBindings.findChildViewById(rootView, id);
      if (toggleContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout's top-level element is a ConstraintLayout. A different root
      // type would throw ClassCastException here even though every child was found.
      return new ActivityExtraCashbackBinding((ConstraintLayout) rootView, appBar, balanceValue,
          container, generalDataLayout, genericInfo, image, levelRv, liquiditySubtitleHeaderV2,
          liquidityTermsAndConditions, liquidityTitleButton, liquidityTitleHeader,
          liquidityToggleTitle, liquidityTotalBalance, liquidityTransactionsLeftHeaderTitle,
          lowerSeparator, overlay, secondSeparator, toggle, toggleContainer, toolbar);
    }
    // getResourceName turns the numeric ID into a readable name of the form package:type/entry. A
    // missing toolbar, for example, yields a message ending in :id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
