/*
 * Binds the road-tax vehicle menu layout, exposing its action rows, labels, icon and progress
 * indicator as typed fields. inflate inflates the layout and passes its root to bind, which looks
 * up eleven children in a fixed order. bind either builds the binding from all of them or throws
 * for the first one absent. The binding only stores references to the views.
 */
package com.ralvivel.consumer.pagopa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.ralvivel.consumer.pagopa.R;

public final class FragmentRoadTaxMenuBinding implements ViewBinding {
  /**
   * Unlike the other fields, this one is private and reached only through getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The delete, edit, pay and receiptLayout rows are typed as LinearLayout, so a layout that
   * declares those ids on another view type makes bind fail with ClassCastException.
   */
  @NonNull
  public final LinearLayout delete;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final LinearLayout edit;

  @NonNull
  public final TextView genericEdit;

  @NonNull
  public final TextView genericSendMoney;

  @NonNull
  public final ImageView icon;

  /**
   * Typed as the Material CircularProgressIndicator, so the view with id loadingProgressBar must
   * be that widget or a subclass of it.
   */
  @NonNull
  public final CircularProgressIndicator loadingProgressBar;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final LinearLayout pay;

  @NonNull
  public final LinearLayout receiptLayout;

  @NonNull
  public final TextView roadTaxVehicleDeleteButtonTitle;

  private FragmentRoadTaxMenuBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout delete, @NonNull AppCompatTextView description,
      @NonNull LinearLayout edit, @NonNull TextView genericEdit,
      @NonNull TextView genericSendMoney, @NonNull ImageView icon,
      @NonNull CircularProgressIndicator loadingProgressBar, @NonNull AppCompatTextView name,
      @NonNull LinearLayout pay, @NonNull LinearLayout receiptLayout,
      @NonNull TextView roadTaxVehicleDeleteButtonTitle) {
    this.rootView = rootView;
    this.delete = delete;
    this.description = description;
    this.edit = edit;
    this.genericEdit = genericEdit;
    this.genericSendMoney = genericSendMoney;
    this.icon = icon;
    this.loadingProgressBar = loadingProgressBar;
    this.name = name;
    this.pay = pay;
    this.receiptLayout = receiptLayout;
    this.roadTaxVehicleDeleteButtonTitle = roadTaxVehicleDeleteButtonTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoadTaxMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoadTaxMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_road_tax_menu, parent, false);
    // attachToParent true needs a non-null parent; the view is inflated unattached and added
    // afterwards so the parent's layout params still apply.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoadTaxMenuBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // The first absent id ends the search, so this lookup order decides which id is reported
      // when several views are absent.
      id = R.id.delete;
      LinearLayout delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.edit;
      LinearLayout edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.generic_edit;
      TextView genericEdit = ViewBindings.findChildViewById(rootView, id);
      if (genericEdit == null) {
        break missingId;
      }

      id = R.id.generic_send_money;
      TextView genericSendMoney = ViewBindings.findChildViewById(rootView, id);
      if (genericSendMoney == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.loadingProgressBar;
      CircularProgressIndicator loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.pay;
      LinearLayout pay = ViewBindings.findChildViewById(rootView, id);
      if (pay == null) {
        break missingId;
      }

      id = R.id.receiptLayout;
      LinearLayout receiptLayout = ViewBindings.findChildViewById(rootView, id);
      if (receiptLayout == null) {
        break missingId;
      }

      // Checked last, so the exception names road_tax_vehicle_delete_button_title only when every
      // other child resolved and this one did not.
      id = R.id.road_tax_vehicle_delete_button_title;
      TextView roadTaxVehicleDeleteButtonTitle = ViewBindings.findChildViewById(rootView, id);
      if (roadTaxVehicleDeleteButtonTitle == null) {
        break missingId;
      }

      // The root is cast only after all eleven children resolved, so a root that is not a
      // NestedScrollView throws ClassCastException instead of the missing-view error.
      return new FragmentRoadTaxMenuBinding((NestedScrollView) rootView, delete, description, edit,
          genericEdit, genericSendMoney, icon, loadingProgressBar, name, pay, receiptLayout,
          roadTaxVehicleDeleteButtonTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
