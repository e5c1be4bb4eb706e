/*
 * Binds the menu_main_euro_mv_first layout to an object with final fields for its MaterialCardView
 * root and twelve required children, the same set as the plain euro menu binding except that the
 * divider after the mv group is looked up as mv_separator. inflate creates the tree detached,
 * optionally adds it to the given parent, then calls bind. bind resolves the ids one by one in
 * field order and throws on the first lookup that returns null, so a returned binding never has an
 * empty field.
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

public final class MenuMainEuroMvFirstBinding implements ViewBinding {
  /**
   * Returned by getRoot; callers reach the card through that method, never through this field.
   */
  @NonNull
  private final MaterialCardView rootView;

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

  /**
   * Looked up under R.id.mv_separator, so a layout that names this divider mv_divider fails bind.
   */
  @NonNull
  public final MaterialDivider mvSeparator;

  @NonNull
  public final TextView mvValue;

  @NonNull
  public final View savings;

  @NonNull
  public final TextView savingsValue;

  @NonNull
  public final TextView servicesSavingTitle;

  /**
   * Reached only from bind, after all twelve views have been found.
   */
  private MenuMainEuroMvFirstBinding(@NonNull MaterialCardView rootView, @NonNull View balance,
      @NonNull MaterialDivider balanceDivider, @NonNull TextView balanceValue,
      @NonNull Barrier barrier, @NonNull TextView mainBalanceLabelText,
      @NonNull TextView mealVouchersTitle, @NonNull View mv, @NonNull MaterialDivider mvSeparator,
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
    this.mvSeparator = mvSeparator;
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
  public static MenuMainEuroMvFirstBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuMainEuroMvFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns this layout's root and not the parent;
    // the next lines add the root only on request, and bind always runs on the inflated root
    // itself.
    View root = inflater.inflate(R.layout.menu_main_euro_mv_first, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true makes this dereference throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuMainEuroMvFirstBinding bind(@NonNull View rootView) {
    // Holds the id being searched; the break leaves it set to the one that failed, for example
    // R.id.mv_separator when that divider is absent.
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

      id = R.id.mv_separator;
      MaterialDivider mvSeparator = ViewBindings.findChildViewById(rootView, id);
      if (mvSeparator == null) {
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

      // The root must be a MaterialCardView; otherwise the cast throws ClassCastException even
      // though every child was found.
      return new MenuMainEuroMvFirstBinding((MaterialCardView) rootView, balance, balanceDivider, balanceValue,
          barrier, mainBalanceLabelText, mealVouchersTitle, mv, mvSeparator, mvValue, savings,
          savingsValue, servicesSavingTitle);
    }
    // The resource name, such as "com.ralvivel.customer:id/savings", tells the reader which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException, not a resource error, and it carries only the
    // first missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
