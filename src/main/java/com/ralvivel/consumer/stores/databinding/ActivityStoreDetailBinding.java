/*
 * Binds the views of the store detail layout to typed fields so callers reach each one without
 * repeated lookups. inflate builds the view tree from R.layout.activity_store_detail, optionally
 * adds it to a parent, and hands the root to bind; bind can also be called directly on a tree
 * inflated elsewhere. bind looks up every required child id in a fixed order. It stops at the
 * first one it cannot find and throws with that id's resource name; otherwise it passes all found
 * views, plus the root cast to CoordinatorLayout, to the private constructor. The resulting object
 * only holds view references and keeps no other state.
 */
package com.ralvivel.consumer.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.ralvivel.consumer.stores.R;
import com.ralvivel.consumer.views.button.PrimaryButton;
import com.ralvivel.consumer.views.button.SecondaryButton;
import com.ralvivel.consumer.views.button.TertiaryButton;
import com.ralvivel.consumer.views.loyalty.LoyaltyTagView;

/**
 * Holds one final reference per required view and cannot change after construction, so a different
 * view tree needs a fresh call to bind or inflate.
 */
public final class ActivityStoreDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type narrows ViewBinding's View to
   * CoordinatorLayout so callers can use coordinator APIs without a cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout actionContainer;

  @NonNull
  public final RecyclerView actionTemplateRecyclerView;

  @NonNull
  public final TextView address;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayout benefitContainer;

  @NonNull
  public final LinearLayout bnplContainer;

  @NonNull
  public final TextView bnplPayIn3Title;

  @NonNull
  public final LinearLayout campaignContainer;

  @NonNull
  public final TextView categories;

  @NonNull
  public final NestedScrollView content;

  @NonNull
  public final TextView genericCashback;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout infoContainer;

  /**
   * Typed as the app's own LoyaltyTagView; bind assigns its lookup straight to this type, so a
   * view with this id of another class fails with ClassCastException rather than the missing-view
   * exception.
   */
  @NonNull
  public final LoyaltyTagView loyaltyChip;

  @NonNull
  public final LinearLayout loyaltyContainer;

  @NonNull
  public final TextView loyaltyDescription;

  @NonNull
  public final TextView loyaltyProgramDisclaimerGeneric;

  @NonNull
  public final CardView mapContainer;

  @NonNull
  public final LinearLayout mealVoucherContainer;

  /**
   * First of three terms-and-conditions text fields kept as separate numbered references, one per
   * matching id in the layout; bind requires all three to be present.
   */
  @NonNull
  public final TextView mealVouchersStoreDeatilWidgetTermsConditions1;

  @NonNull
  public final TextView mealVouchersStoreDeatilWidgetTermsConditions2;

  @NonNull
  public final TextView mealVouchersStoreDeatilWidgetTermsConditions3;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView payCashbackTermsAndConditions;

  @NonNull
  public final TertiaryButton payShopDetailProblem;

  @NonNull
  public final SecondaryButton payStoreContactLabel;

  @NonNull
  public final TextView pointsMultiplierGeneric;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final PrimaryButton sendMoney;

  @NonNull
  public final LinearLayout socialContainer;

  @NonNull
  public final RecyclerView socialRecyclerView;

  @NonNull
  public final SecondaryButton storeDetailBnplCta;

  @NonNull
  public final TertiaryButton storeDetailExpandMap;

  @NonNull
  public final TextView storeDetailStoreInfo;

  @NonNull
  public final TextView storeDetailStoreLocation;

  @NonNull
  public final TextView storeDetailWidgetBnplAcceptanceMessage;

  /**
   * Numbered pair with storeDetailWidgetGoToBenefits2, as are the welfare title and description
   * fields below; each number has its own id and its own required lookup in bind.
   */
  @NonNull
  public final SecondaryButton storeDetailWidgetGoToBenefits1;

  @NonNull
  public final SecondaryButton storeDetailWidgetGoToBenefits2;

  @NonNull
  public final TextView storeDetailWidgetWelfareDescription1;

  @NonNull
  public final TextView storeDetailWidgetWelfareDescription2;

  @NonNull
  public final TextView storeDetailWidgetWelfareTitle1;

  @NonNull
  public final TextView storeDetailWidgetWelfareTitle2;

  /**
   * Looked up like any other child; nothing in this class installs it as an action bar, so callers
   * do that themselves if needed.
   */
  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final LinearLayout topContainer;

  /**
   * Private, so instances come only from bind. It copies its arguments without checking them and
   * relies on bind's null checks. Its parameter order must match the argument order in bind's
   * final call: many neighbouring parameters share a type, so a swap would still compile but wire
   * the wrong view to a field.
   */
  private ActivityStoreDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout actionContainer, @NonNull RecyclerView actionTemplateRecyclerView,
      @NonNull TextView address, @NonNull AppBarLayout appbar,
      @NonNull LinearLayout benefitContainer, @NonNull LinearLayout bnplContainer,
      @NonNull TextView bnplPayIn3Title, @NonNull LinearLayout campaignContainer,
      @NonNull TextView categories, @NonNull NestedScrollView content,
      @NonNull TextView genericCashback, @NonNull ImageView image,
      @NonNull LinearLayout infoContainer, @NonNull LoyaltyTagView loyaltyChip,
      @NonNull LinearLayout loyaltyContainer, @NonNull TextView loyaltyDescription,
      @NonNull TextView loyaltyProgramDisclaimerGeneric, @NonNull CardView mapContainer,
      @NonNull LinearLayout mealVoucherContainer,
      @NonNull TextView mealVouchersStoreDeatilWidgetTermsConditions1,
      @NonNull TextView mealVouchersStoreDeatilWidgetTermsConditions2,
      @NonNull TextView mealVouchersStoreDeatilWidgetTermsConditions3, @NonNull TextView name,
      @NonNull TextView payCashbackTermsAndConditions,
      @NonNull TertiaryButton payShopDetailProblem, @NonNull SecondaryButton payStoreContactLabel,
      @NonNull TextView pointsMultiplierGeneric, @NonNull RecyclerView recyclerView,
      @NonNull PrimaryButton sendMoney, @NonNull LinearLayout socialContainer,
      @NonNull RecyclerView socialRecyclerView, @NonNull SecondaryButton storeDetailBnplCta,
      @NonNull TertiaryButton storeDetailExpandMap, @NonNull TextView storeDetailStoreInfo,
      @NonNull TextView storeDetailStoreLocation,
      @NonNull TextView storeDetailWidgetBnplAcceptanceMessage,
      @NonNull SecondaryButton storeDetailWidgetGoToBenefits1,
      @NonNull SecondaryButton storeDetailWidgetGoToBenefits2,
      @NonNull TextView storeDetailWidgetWelfareDescription1,
      @NonNull TextView storeDetailWidgetWelfareDescription2,
      @NonNull TextView storeDetailWidgetWelfareTitle1,
      @NonNull TextView storeDetailWidgetWelfareTitle2, @NonNull MaterialToolbar toolbar,
      @NonNull LinearLayout topContainer) {
    // Assignment order has no effect; the constructor only stores references and reads none of
    // them.
    this.rootView = rootView;
    this.actionContainer = actionContainer;
    this.actionTemplateRecyclerView = actionTemplateRecyclerView;
    this.address = address;
    this.appbar = appbar;
    this.benefitContainer = benefitContainer;
    this.bnplContainer = bnplContainer;
    this.bnplPayIn3Title = bnplPayIn3Title;
    this.campaignContainer = campaignContainer;
    this.categories = categories;
    this.content = content;
    this.genericCashback = genericCashback;
    this.image = image;
    this.infoContainer = infoContainer;
    this.loyaltyChip = loyaltyChip;
    this.loyaltyContainer = loyaltyContainer;
    this.loyaltyDescription = loyaltyDescription;
    this.loyaltyProgramDisclaimerGeneric = loyaltyProgramDisclaimerGeneric;
    this.mapContainer = mapContainer;
    this.mealVoucherContainer = mealVoucherContainer;
    this.mealVouchersStoreDeatilWidgetTermsConditions1 = mealVouchersStoreDeatilWidgetTermsConditions1;
    this.mealVouchersStoreDeatilWidgetTermsConditions2 = mealVouchersStoreDeatilWidgetTermsConditions2;
    this.mealVouchersStoreDeatilWidgetTermsConditions3 = mealVouchersStoreDeatilWidgetTermsConditions3;
    this.name = name;
    this.payCashbackTermsAndConditions = payCashbackTermsAndConditions;
    this.payShopDetailProblem = payShopDetailProblem;
    this.payStoreContactLabel = payStoreContactLabel;
    this.pointsMultiplierGeneric = pointsMultiplierGeneric;
    this.recyclerView = recyclerView;
    this.sendMoney = sendMoney;
    this.socialContainer = socialContainer;
    this.socialRecyclerView = socialRecyclerView;
    this.storeDetailBnplCta = storeDetailBnplCta;
    this.storeDetailExpandMap = storeDetailExpandMap;
    this.storeDetailStoreInfo = storeDetailStoreInfo;
    this.storeDetailStoreLocation = storeDetailStoreLocation;
    this.storeDetailWidgetBnplAcceptanceMessage = storeDetailWidgetBnplAcceptanceMessage;
    this.storeDetailWidgetGoToBenefits1 = storeDetailWidgetGoToBenefits1;
    this.storeDetailWidgetGoToBenefits2 = storeDetailWidgetGoToBenefits2;
    this.storeDetailWidgetWelfareDescription1 = storeDetailWidgetWelfareDescription1;
    this.storeDetailWidgetWelfareDescription2 = storeDetailWidgetWelfareDescription2;
    this.storeDetailWidgetWelfareTitle1 = storeDetailWidgetWelfareTitle1;
    this.storeDetailWidgetWelfareTitle2 = storeDetailWidgetWelfareTitle2;
    this.toolbar = toolbar;
    this.topContainer = topContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the root given to bind, not a new lookup; on the inflate path this is the inflated
    // layout's top view.
    return rootView;
  }

  @NonNull
  public static ActivityStoreDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the inflater has no parent to resolve the root's
    // layout attributes against; this suits a caller that installs the root itself, as with an
    // activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the returned View is the layout's own root rather
    // than the parent, while a non-null parent still lets the inflater build fitting layout
    // params; attaching is done by hand just after.
    View root = inflater.inflate(R.layout.activity_store_detail, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; with a null parent this call
      // throws NullPointerException before bind runs.
      parent.addView(root);
    }
    // bind searches the new tree at once, so a layout missing any required id fails here rather
    // than at the first use of a field.
    return bind(root);
  }

  @NonNull
  public static ActivityStoreDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The label lets each failed lookup skip the constructor call and go straight to the throw at
    // the end, with id already holding the value that failed. Checks run in a fixed order, so when
    // several views are missing only the first is reported: if both appbar and toolbar are absent,
    // the message names appbar because it is checked earlier.
    missingId: {
      // id is set before each lookup, not after, so that a break leaves it pointing at the view
      // just searched for.
      id = R.id.action_container;
      // findChildViewById looks among the views under rootView and returns null when nothing
      // matches. The generic result is assigned to the declared type, so a match of another class
      // throws ClassCastException here.
      LinearLayout actionContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionContainer == null) {
        break missingId;
      }

      id = R.id.actionTemplateRecyclerView;
      RecyclerView actionTemplateRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (actionTemplateRecyclerView == null) {
        break missingId;
      }

      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.benefitContainer;
      LinearLayout benefitContainer = ViewBindings.findChildViewById(rootView, id);
      if (benefitContainer == null) {
        break missingId;
      }

      id = R.id.bnplContainer;
      LinearLayout bnplContainer = ViewBindings.findChildViewById(rootView, id);
      if (bnplContainer == null) {
        break missingId;
      }

      id = R.id.bnpl_pay_in_3_title;
      TextView bnplPayIn3Title = ViewBindings.findChildViewById(rootView, id);
      if (bnplPayIn3Title == null) {
        break missingId;
      }

      id = R.id.campaignContainer;
      LinearLayout campaignContainer = ViewBindings.findChildViewById(rootView, id);
      if (campaignContainer == null) {
        break missingId;
      }

      id = R.id.categories;
      TextView categories = ViewBindings.findChildViewById(rootView, id);
      if (categories == null) {
        break missingId;
      }

      // A view nested deeper, for example inside this scroll view, is still found through rootView
      // as long as it lies somewhere below the root.
      id = R.id.content;
      NestedScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.generic_cashback;
      TextView genericCashback = ViewBindings.findChildViewById(rootView, id);
      if (genericCashback == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.infoContainer;
      LinearLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.loyaltyChip;
      LoyaltyTagView loyaltyChip = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyChip == null) {
        break missingId;
      }

      id = R.id.loyaltyContainer;
      LinearLayout loyaltyContainer = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyContainer == null) {
        break missingId;
      }

      id = R.id.loyaltyDescription;
      TextView loyaltyDescription = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyDescription == null) {
        break missingId;
      }

      id = R.id.loyalty_program_disclaimer_generic;
      TextView loyaltyProgramDisclaimerGeneric = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyProgramDisclaimerGeneric == null) {
        break missingId;
      }

      id = R.id.map_container;
      CardView mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.mealVoucherContainer;
      LinearLayout mealVoucherContainer = ViewBindings.findChildViewById(rootView, id);
      if (mealVoucherContainer == null) {
        break missingId;
      }

      id = R.id.meal_vouchers_store_deatil_widget_terms_conditions_1;
      TextView mealVouchersStoreDeatilWidgetTermsConditions1 = ViewBindings.findChildViewById(rootView, id);
      if (mealVouchersStoreDeatilWidgetTermsConditions1 == null) {
        break missingId;
      }

      id = R.id.meal_vouchers_store_deatil_widget_terms_conditions_2;
      TextView mealVouchersStoreDeatilWidgetTermsConditions2 = ViewBindings.findChildViewById(rootView, id);
      if (mealVouchersStoreDeatilWidgetTermsConditions2 == null) {
        break missingId;
      }

      id = R.id.meal_vouchers_store_deatil_widget_terms_conditions_3;
      TextView mealVouchersStoreDeatilWidgetTermsConditions3 = ViewBindings.findChildViewById(rootView, id);
      if (mealVouchersStoreDeatilWidgetTermsConditions3 == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.pay_cashback_terms_and_conditions;
      TextView payCashbackTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (payCashbackTermsAndConditions == null) {
        break missingId;
      }

      // Button fields use the app's own button classes, so the layout must declare these exact
      // classes or subclasses of them for the assignment to succeed.
      id = R.id.pay_shop_detail_problem;
      TertiaryButton payShopDetailProblem = ViewBindings.findChildViewById(rootView, id);
      if (payShopDetailProblem == null) {
        break missingId;
      }

      id = R.id.pay_store_contact_label;
      SecondaryButton payStoreContactLabel = ViewBindings.findChildViewById(rootView, id);
      if (payStoreContactLabel == null) {
        break missingId;
      }

      id = R.id.points_multiplier_generic;
      TextView pointsMultiplierGeneric = ViewBindings.findChildViewById(rootView, id);
      if (pointsMultiplierGeneric == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sendMoney;
      PrimaryButton sendMoney = ViewBindings.findChildViewById(rootView, id);
      if (sendMoney == null) {
        break missingId;
      }

      id = R.id.socialContainer;
      LinearLayout socialContainer = ViewBindings.findChildViewById(rootView, id);
      if (socialContainer == null) {
        break missingId;
      }

      id = R.id.socialRecyclerView;
      RecyclerView socialRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (socialRecyclerView == null) {
        break missingId;
      }

      id = R.id.store_detail_bnpl_cta;
      SecondaryButton storeDetailBnplCta = ViewBindings.findChildViewById(rootView, id);
      if (storeDetailBnplCta == null) {
        break missingId;
      }

      id = R.id.store_detail_expand_map;
      TertiaryButton storeDetailExpandMap = ViewBindings.findChildViewById(rootView, id);
      if (storeDetailExpandMap == null) {
        break missingId;
      }

      id = R.id.store_detail_store_info;
      TextView storeDetailStoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (storeDetailStoreInfo == null) {
        break missingId;
      }

      id = R.id.store_detail_store_location;
      TextView storeDetailStoreLocation = ViewBindings.findChildViewById(rootView, id);
      if (storeDetailStoreLocation == null) {
        break missingId;
      }

      id = R.id.store_detail_widget_bnpl_acceptance_message;
      TextView storeDetailWidgetBnplAcceptanceMessage = ViewBindings.findChildViewById(rootView, id);
      if (storeDetailWidgetBnplAcceptanceMessage == null) {
        break missingId;
      }

      id = R.id.store_detail_widget_go_to_benefits_1;
      SecondaryButton storeDetailWidgetGoToBenefits1 = ViewBindings.findChildViewById(rootView, id);
      if (storeDetailWidgetGoToBenefits1 == null) {
        break missingId;
      }

      id = R.id.store_detail_widget_go_to_benefits_2;
      SecondaryButton storeDetailWidgetGoToBenefits2 = ViewBindings.findChildViewById(rootView, id);
      if (storeDetailWidgetGoToBenefits2 == null) {
        break missingId;
      }

      id = R.id.store_detail_widget_welfare_description_1;
      TextView storeDetailWidgetWelfareDescription1 = ViewBindings.findChildViewById(rootView, id);
      if (storeDetailWidgetWelfareDescription1 == null) {
        break missingId;
      }

      id = R.id.store_detail_widget_welfare_description_2;
      TextView storeDetailWidgetWelfareDescription2 = ViewBindings.findChildViewById(rootView, id);
      if (storeDetailWidgetWelfareDescription2 == null) {
        break missingId;
      }

      id = R.id.store_detail_widget_welfare_title_1;
      TextView storeDetailWidgetWelfareTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (storeDetailWidgetWelfareTitle1 == null) {
        break missingId;
      }

      id = R.id.store_detail_widget_welfare_title_2;
      TextView storeDetailWidgetWelfareTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (storeDetailWidgetWelfareTitle2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Last required lookup; only when this succeeds does control reach the constructor call
      // below.
      id = R.id.topContainer;
      LinearLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      // The root itself is not looked up, only cast. If the layout's top view is not a
      // CoordinatorLayout this throws ClassCastException, and only after every child lookup has
      // passed. The argument order mirrors the constructor's parameter list.
      return new ActivityStoreDetailBinding((CoordinatorLayout) rootView, actionContainer,
          actionTemplateRecyclerView, address, appbar, benefitContainer, bnplContainer,
          bnplPayIn3Title, campaignContainer, categories, content, genericCashback, image,
          infoContainer, loyaltyChip, loyaltyContainer, loyaltyDescription,
          loyaltyProgramDisclaimerGeneric, mapContainer, mealVoucherContainer,
          mealVouchersStoreDeatilWidgetTermsConditions1, mealVouchersStoreDeatilWidgetTermsConditions2,
          mealVouchersStoreDeatilWidgetTermsConditions3, name, payCashbackTermsAndConditions,
          payShopDetailProblem, payStoreContactLabel, pointsMultiplierGeneric, recyclerView,
          sendMoney, socialContainer, socialRecyclerView, storeDetailBnplCta, storeDetailExpandMap,
          storeDetailStoreInfo, storeDetailStoreLocation, storeDetailWidgetBnplAcceptanceMessage,
          storeDetailWidgetGoToBenefits1, storeDetailWidgetGoToBenefits2,
          storeDetailWidgetWelfareDescription1, storeDetailWidgetWelfareDescription2,
          storeDetailWidgetWelfareTitle1, storeDetailWidgetWelfareTitle2, toolbar, topContainer);
    }
    // Reached only through a break. getResourceName turns the numeric id into the usual
    // package:type/entry form, so a missing toolbar yields a message ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers cannot tell a missing view from other null errors
    // by type alone; the message carries the id name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
