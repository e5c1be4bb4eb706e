/*
 * Gives typed access to the sixteen views under the MaterialCardView root of menu_general: four
 * plain Views, three MaterialDividers, eight TextViews and one Barrier. inflate creates the card
 * detached, optionally adds it to parent, and passes it to bind. bind looks up each view by id in
 * a fixed order and builds the binding only when every view is found. The first absent id ends the
 * lookup and is reported by resource name in a NullPointerException.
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

public final class MenuGeneralBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * balance, fringe, mv and savings are typed as plain View, so only View methods are available on
   * them without a cast.
   */
  @NonNull
  public final View balance;

  @NonNull
  public final MaterialDivider balanceDivider;

  @NonNull
  public final TextView balanceValue;

  /**
   * A ConstraintLayout helper found by id like the other views; it must be present or bind fails.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final View fringe;

  @NonNull
  public final TextView fringeValue;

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
  public final MaterialDivider savingsDivider;

  @NonNull
  public final TextView savingsValue;

  @NonNull
  public final TextView servicesSavingTitle;

  @NonNull
  public final TextView welfareFringeTitle;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private MenuGeneralBinding(@NonNull MaterialCardView rootView, @NonNull View balance,
      @NonNull MaterialDivider balanceDivider, @NonNull TextView balanceValue,
      @NonNull Barrier barrier, @NonNull View fringe, @NonNull TextView fringeValue,
      @NonNull TextView mainBalanceLabelText, @NonNull TextView mealVouchersTitle, @NonNull View mv,
      @NonNull MaterialDivider mvDivider, @NonNull TextView mvValue, @NonNull View savings,
      @NonNull MaterialDivider savingsDivider, @NonNull TextView savingsValue,
      @NonNull TextView servicesSavingTitle, @NonNull TextView welfareFringeTitle) {
    this.rootView = rootView;
    this.balance = balance;
    this.balanceDivider = balanceDivider;
    this.balanceValue = balanceValue;
    this.barrier = barrier;
    this.fringe = fringe;
    this.fringeValue = fringeValue;
    this.mainBalanceLabelText = mainBalanceLabelText;
    this.mealVouchersTitle = mealVouchersTitle;
    this.mv = mv;
    this.mvDivider = mvDivider;
    this.mvValue = mvValue;
    this.savings = savings;
    this.savingsDivider = savingsDivider;
    this.savingsValue = savingsValue;
    this.servicesSavingTitle = servicesSavingTitle;
    this.welfareFringeTitle = welfareFringeTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuGeneralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the card itself, which bind casts; when
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.menu_general, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException rather than returning null when a required view is absent. It
   * throws ClassCastException if rootView is not a MaterialCardView or if a found view's type
   * differs from its field.
   */
  @NonNull
  public static MenuGeneralBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the constructor call and
    // reaching the error path below with id still naming that view.
    missingId: {
      // The lookups run in this fixed order, so when several views are absent the earliest one
      // here is reported; for example, if both mv and savings are absent, mv is named.
      id = R.id.balance;
      // ViewBindings.findChildViewById searches below rootView, so a view with this id elsewhere
      // in the window is not found.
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

      id = R.id.fringe;
      View fringe = ViewBindings.findChildViewById(rootView, id);
      if (fringe == null) {
        break missingId;
      }

      id = R.id.fringe_value;
      TextView fringeValue = ViewBindings.findChildViewById(rootView, id);
      if (fringeValue == null) {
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

      id = R.id.savings_divider;
      MaterialDivider savingsDivider = ViewBindings.findChildViewById(rootView, id);
      if (savingsDivider == null) {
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

      id = R.id.welfare_fringe_title;
      TextView welfareFringeTitle = ViewBindings.findChildViewById(rootView, id);
      if (welfareFringeTitle == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed; the root is cast to MaterialCardView here,
      // after its children were found.
      return new MenuGeneralBinding((MaterialCardView) rootView, balance, balanceDivider,
          balanceValue, barrier, fringe, fringeValue, mainBalanceLabelText, mealVouchersTitle, mv,
          mvDivider, mvValue, savings, savingsDivider, savingsValue, servicesSavingTitle,
          welfareFringeTitle);
    }
    // getResourceName turns the integer id into its full package:type/entry name, so the message
    // names the view instead of giving a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
