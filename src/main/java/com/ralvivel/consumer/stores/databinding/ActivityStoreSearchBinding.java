/*
 * Turns the store search layout into typed references to its views. inflate builds the view tree
 * from R.layout.activity_store_search and passes its root to bind, which looks up twenty-five
 * views by id under that root and only then calls the private constructor. Because bind is the
 * sole path to an instance and throws on the first id it cannot find, a binding either holds every
 * view or does not exist. getRoot hands back the same root that bind received.
 */
package com.ralvivel.consumer.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.ralvivel.consumer.stores.R;
import com.ralvivel.consumer.views.EmptyView;
import com.ralvivel.consumer.views.button.CustomChipButton;
import com.ralvivel.consumer.views.iconbutton.TertiaryIconButton;

public final class ActivityStoreSearchBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the root to ConstraintLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from R.id.app_bar, which is a different view from storesAppBar (R.id.stores_app_bar)
   * even though both are AppBarLayout.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout appBarContent;

  @NonNull
  public final MaterialDivider appBarDivider;

  /**
   * benefitChip, bnplChip, cashbackChip and mealVoucherChip share the CustomChipButton type and
   * differ only by the id bind used to find them.
   */
  @NonNull
  public final CustomChipButton benefitChip;

  @NonNull
  public final CustomChipButton bnplChip;

  @NonNull
  public final TertiaryIconButton btnBack;

  @NonNull
  public final CustomChipButton cashbackChip;

  @NonNull
  public final LinearLayout filtersLayout;

  @NonNull
  public final TextView locationAddress;

  @NonNull
  public final ConstraintLayout locationButton;

  @NonNull
  public final ImageView locationChevron;

  @NonNull
  public final ImageView locationClear;

  @NonNull
  public final ImageView locationIcon;

  @NonNull
  public final CustomChipButton mealVoucherChip;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText search;

  @NonNull
  public final ImageView searchClear;

  @NonNull
  public final CircularProgressIndicator secondLoader;

  @NonNull
  public final ConstraintLayout storeCategoriesButton;

  @NonNull
  public final TextView storeCategoriesTitle;

  @NonNull
  public final ImageView storeChevronClear;

  @NonNull
  public final ImageView storeIcon;

  @NonNull
  public final EmptyView storeSearchEmptyView;

  @NonNull
  public final TextView storeSearchLocationCurrent;

  @NonNull
  public final AppBarLayout storesAppBar;

  /**
   * Private, so bind is the only caller and every argument has already been checked for null.
   * Parameters follow the field order, and several share a type (four CustomChipButton, six
   * ImageView, three TextView), so swapping two of them here or in bind still compiles yet binds
   * the wrong view.
   */
  private ActivityStoreSearchBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull LinearLayout appBarContent, @NonNull MaterialDivider appBarDivider,
      @NonNull CustomChipButton benefitChip, @NonNull CustomChipButton bnplChip,
      @NonNull TertiaryIconButton btnBack, @NonNull CustomChipButton cashbackChip,
      @NonNull LinearLayout filtersLayout, @NonNull TextView locationAddress,
      @NonNull ConstraintLayout locationButton, @NonNull ImageView locationChevron,
      @NonNull ImageView locationClear, @NonNull ImageView locationIcon,
      @NonNull CustomChipButton mealVoucherChip, @NonNull RecyclerView recyclerView,
      @NonNull EditText search, @NonNull ImageView searchClear,
      @NonNull CircularProgressIndicator secondLoader,
      @NonNull ConstraintLayout storeCategoriesButton, @NonNull TextView storeCategoriesTitle,
      @NonNull ImageView storeChevronClear, @NonNull ImageView storeIcon,
      @NonNull EmptyView storeSearchEmptyView, @NonNull TextView storeSearchLocationCurrent,
      @NonNull AppBarLayout storesAppBar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.appBarContent = appBarContent;
    this.appBarDivider = appBarDivider;
    this.benefitChip = benefitChip;
    this.bnplChip = bnplChip;
    this.btnBack = btnBack;
    this.cashbackChip = cashbackChip;
    this.filtersLayout = filtersLayout;
    this.locationAddress = locationAddress;
    this.locationButton = locationButton;
    this.locationChevron = locationChevron;
    this.locationClear = locationClear;
    this.locationIcon = locationIcon;
    this.mealVoucherChip = mealVoucherChip;
    this.recyclerView = recyclerView;
    this.search = search;
    this.searchClear = searchClear;
    this.secondLoader = secondLoader;
    this.storeCategoriesButton = storeCategoriesButton;
    this.storeCategoriesTitle = storeCategoriesTitle;
    this.storeChevronClear = storeChevronClear;
    this.storeIcon = storeIcon;
    this.storeSearchEmptyView = storeSearchEmptyView;
    this.storeSearchLocationCurrent = storeSearchLocationCurrent;
    this.storesAppBar = storesAppBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating without a parent; with a null parent the inflater has no container to
   * build LayoutParams from, so the root's layout_ attributes are not turned into LayoutParams.
   */
  @NonNull
  public static ActivityStoreSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since parent.addView is called on it directly.
   */
  @NonNull
  public static ActivityStoreSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false: with true, LayoutInflater.inflate returns the parent rather than the
    // new root, and bind needs the new root. The parent, if given, still supplies LayoutParams for
    // the root.
    View root = inflater.inflate(R.layout.activity_store_search, parent, false);
    if (attachToParent) {
      // Attaching here, after inflation, adds the root with the LayoutParams the inflater built
      // from parent.
      parent.addView(root);
    }
    // When attachToParent is true the root is already in parent before bind runs, so a missing id
    // throws with the view still attached.
    return bind(root);
  }

  @NonNull
  public static ActivityStoreSearchBinding bind(@NonNull View rootView) {
    // Declared outside the block so that after a break it still holds the id of the lookup that
    // failed.
    int id;
    // Every failed lookup breaks out of this labelled block, skipping the return and reaching the
    // throw below.
    missingId: {
      // Lookups run in field order and stop at the first null; for example, if both search and
      // secondLoader are absent, id is R.id.search at the break and only search is named in the
      // message.
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.app_bar_content;
      LinearLayout appBarContent = ViewBindings.findChildViewById(rootView, id);
      if (appBarContent == null) {
        break missingId;
      }

      id = R.id.app_bar_divider;
      MaterialDivider appBarDivider = ViewBindings.findChildViewById(rootView, id);
      if (appBarDivider == null) {
        break missingId;
      }

      id = R.id.benefit_chip;
      CustomChipButton benefitChip = ViewBindings.findChildViewById(rootView, id);
      if (benefitChip == null) {
        break missingId;
      }

      id = R.id.bnpl_chip;
      CustomChipButton bnplChip = ViewBindings.findChildViewById(rootView, id);
      if (bnplChip == null) {
        break missingId;
      }

      id = R.id.btn_back;
      TertiaryIconButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.cashback_chip;
      CustomChipButton cashbackChip = ViewBindings.findChildViewById(rootView, id);
      if (cashbackChip == null) {
        break missingId;
      }

      id = R.id.filters_layout;
      LinearLayout filtersLayout = ViewBindings.findChildViewById(rootView, id);
      if (filtersLayout == null) {
        break missingId;
      }

      id = R.id.location_address;
      TextView locationAddress = ViewBindings.findChildViewById(rootView, id);
      if (locationAddress == null) {
        break missingId;
      }

      id = R.id.location_button;
      ConstraintLayout locationButton = ViewBindings.findChildViewById(rootView, id);
      if (locationButton == null) {
        break missingId;
      }

      id = R.id.location_chevron;
      ImageView locationChevron = ViewBindings.findChildViewById(rootView, id);
      if (locationChevron == null) {
        break missingId;
      }

      id = R.id.location_clear;
      ImageView locationClear = ViewBindings.findChildViewById(rootView, id);
      if (locationClear == null) {
        break missingId;
      }

      id = R.id.location_icon;
      ImageView locationIcon = ViewBindings.findChildViewById(rootView, id);
      if (locationIcon == null) {
        break missingId;
      }

      id = R.id.meal_voucher_chip;
      CustomChipButton mealVoucherChip = ViewBindings.findChildViewById(rootView, id);
      if (mealVoucherChip == null) {
        break missingId;
      }

      // Unlike the other ids here this one is camel case, so the layout must declare exactly
      // recyclerView.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.search_clear;
      ImageView searchClear = ViewBindings.findChildViewById(rootView, id);
      if (searchClear == null) {
        break missingId;
      }

      id = R.id.second_loader;
      CircularProgressIndicator secondLoader = ViewBindings.findChildViewById(rootView, id);
      if (secondLoader == null) {
        break missingId;
      }

      id = R.id.store_categories_button;
      ConstraintLayout storeCategoriesButton = ViewBindings.findChildViewById(rootView, id);
      if (storeCategoriesButton == null) {
        break missingId;
      }

      id = R.id.store_categories_title;
      TextView storeCategoriesTitle = ViewBindings.findChildViewById(rootView, id);
      if (storeCategoriesTitle == null) {
        break missingId;
      }

      id = R.id.store_chevron_clear;
      ImageView storeChevronClear = ViewBindings.findChildViewById(rootView, id);
      if (storeChevronClear == null) {
        break missingId;
      }

      id = R.id.store_icon;
      ImageView storeIcon = ViewBindings.findChildViewById(rootView, id);
      if (storeIcon == null) {
        break missingId;
      }

      id = R.id.store_search_empty_view;
      EmptyView storeSearchEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (storeSearchEmptyView == null) {
        break missingId;
      }

      id = R.id.store_search_location_current;
      TextView storeSearchLocationCurrent = ViewBindings.findChildViewById(rootView, id);
      if (storeSearchLocationCurrent == null) {
        break missingId;
      }

      id = R.id.stores_app_bar;
      AppBarLayout storesAppBar = ViewBindings.findChildViewById(rootView, id);
      if (storesAppBar == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all twenty-five lookups succeed, so a
      // wrong root type with every id present fails with ClassCastException, not the
      // NullPointerException below.
      return new ActivityStoreSearchBinding((ConstraintLayout) rootView, appBar, appBarContent,
          appBarDivider, benefitChip, bnplChip, btnBack, cashbackChip, filtersLayout, locationAddress,
          locationButton, locationChevron, locationClear, locationIcon, mealVoucherChip,
          recyclerView, search, searchClear, secondLoader, storeCategoriesButton,
          storeCategoriesTitle, storeChevronClear, storeIcon, storeSearchEmptyView,
          storeSearchLocationCurrent, storesAppBar);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message reads like
    // the id in the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
