/*
 * Wraps the menu_main_euro layout, whose root is a MaterialCardView, in an object holding a typed,
 * final reference to each of its twelve required child views. Callers start from inflate, which
 * builds the view tree without attaching it, adds it to the parent only when asked, and hands the
 * root to bind. bind looks each id up under the root in a fixed order and either returns a new
 * binding or throws naming the first id it could not find. The constructor is private, so every
 * instance comes from bind with all fields set.
 */
package com.ralvivel.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;
import com.ralvivel.customer.R;

public final class MenuMainEuroBinding implements ViewBinding {
  /**
   * Kept private; getRoot exposes it typed as MaterialCardView rather than as a plain View.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Declared only as View, as are mv and savings, so callers get no subtype methods without
   * casting.
   */
  @NonNull
  public final View balance;

  @NonNull
  public final MaterialDivider balanceDivider;

  @NonNull
  public final TextView balanceValue;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView mainBalanceLabelText;

  @NonNull
  public final TextView mealVouchersTitle;

  @NonNull
  public final View mv;

  @NonNull
  public final MaterialDivider mvDivider;

  @NonNull
  public final TextView mvValue;

  @NonNull
  public final View savings;

  @NonNull
  public final TextView savingsValue;

  @NonNull
  public final TextView servicesSavingTitle;

  /**
   * Called only from bind once each lookup has returned non-null, so the NonNull annotations on
   * every field hold.
   */
  private MenuMainEuroBinding(@NonNull MaterialCardView rootView, @NonNull View balance,
      @NonNull MaterialDivider balanceDivider, @NonNull TextView balanceValue,
      @NonNull Barrier barrier, @NonNull TextView mainBalanceLabelText,
      @NonNull TextView mealVouchersTitle, @NonNull View mv, @NonNull MaterialDivider mvDivider,
      @NonNull TextView mvValue, @NonNull View savings, @NonNull TextView savingsValue,
      @NonNull TextView servicesSavingTitle) {
    this.rootView = rootView;
    this.balance = balance;
    this.balanceDivider = balanceDivider;
    this.balanceValue = balanceValue;
    this.barrier = barrier;
    this.mainBalanceLabelText = mainBalanceLabelText;
    this.mealVouchersTitle = mealVouchersTitle;
    this.mv = mv;
    this.mvDivider = mvDivider;
    this.mvValue = mvValue;
    this.savings = savings;
    this.savingsValue = savingsValue;
    this.servicesSavingTitle = servicesSavingTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuMainEuroBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the root gets no layout params from a parent and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuMainEuroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so its layout params apply; attaching is done by hand below, so
    // bind sees the layout's own root either way.
    View root = inflater.inflate(R.layout.menu_main_euro, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuMainEuroBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the failed id; if
    // balance_value is missing, id equals R.id.balance_value when control reaches the error path.
    int id;
    missingId: {
      id = R.id.balance;
      View balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.balance_divider;
      MaterialDivider balanceDivider = ViewBindings.findChildViewById(rootView, id);
      if (balanceDivider == null) {
        break missingId;
      }

      id = R.id.balance_value;
      TextView balanceValue = ViewBindings.findChildViewById(rootView, id);
      if (balanceValue == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.main_balance_label_text;
      TextView mainBalanceLabelText = ViewBindings.findChildViewById(rootView, id);
      if (mainBalanceLabelText == null) {
        break missingId;
      }

      id = R.id.meal_vouchers_title;
      TextView mealVouchersTitle = ViewBindings.findChildViewById(rootView, id);
      if (mealVouchersTitle == null) {
        break missingId;
      }

      id = R.id.mv;
      View mv = ViewBindings.findChildViewById(rootView, id);
      if (mv == null) {
        break missingId;
      }

      id = R.id.mv_divider;
      MaterialDivider mvDivider = ViewBindings.findChildViewById(rootView, id);
      if (mvDivider == null) {
        break missingId;
      }

      id = R.id.mv_value;
      TextView mvValue = ViewBindings.findChildViewById(rootView, id);
      if (mvValue == null) {
        break missingId;
      }

      id = R.id.savings;
      View savings = ViewBindings.findChildViewById(rootView, id);
      if (savings == null) {
        break missingId;
      }

      id = R.id.savings_value;
      TextView savingsValue = ViewBindings.findChildViewById(rootView, id);
      if (savingsValue == null) {
        break missingId;
      }

      id = R.id.services_saving_title;
      TextView servicesSavingTitle = ViewBindings.findChildViewById(rootView, id);
      if (servicesSavingTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a MaterialCardView; any other root type throws
      // ClassCastException here, after all twelve lookups have passed.
      return new MenuMainEuroBinding((MaterialCardView) rootView, balance, balanceDivider, balanceValue,
          barrier, mainBalanceLabelText, mealVouchersTitle, mv, mvDivider, mvValue, savings,
          savingsValue, servicesSavingTitle);
    }
    // This turns the numeric ID into its resource name, for example
    // "com.ralvivel.customer:id/mv_divider", so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported; if both mv and savings are absent,
    // the message names mv.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
