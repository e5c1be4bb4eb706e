/*
 * Binds the item_road_tax layout, a CardView root with ten children: nine TextViews and one
 * ImageView. Callers inflate through either inflate method or pass an existing tree to bind. bind
 * looks up each child in a fixed order and constructs the binding only when all ten are found, so
 * none of the public fields is ever null. The private constructor leaves bind as the only way to
 * get an instance.
 */
package com.ralvivel.consumer.pagopa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvivel.consumer.pagopa.R;

public final class ItemRoadTaxBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The public fields are final and set once in the constructor, so a binding always refers to the
   * views of the tree it was bound to.
   */
  @NonNull
  public final TextView expirationDate;

  @NonNull
  public final TextView frameNumber;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView licensePlate;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView roadTaxVehicleEditExpirationDateTitle;

  @NonNull
  public final TextView roadTaxVehicleInfoFrameNumber;

  @NonNull
  public final TextView roadTaxVehicleInfoLicensePlate;

  @NonNull
  public final TextView roadTaxVehicleInfoOwnersTaxCode;

  @NonNull
  public final TextView taxCodeOwner;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null.
   */
  private ItemRoadTaxBinding(@NonNull CardView rootView, @NonNull TextView expirationDate,
      @NonNull TextView frameNumber, @NonNull ImageView icon, @NonNull TextView licensePlate,
      @NonNull TextView name, @NonNull TextView roadTaxVehicleEditExpirationDateTitle,
      @NonNull TextView roadTaxVehicleInfoFrameNumber,
      @NonNull TextView roadTaxVehicleInfoLicensePlate,
      @NonNull TextView roadTaxVehicleInfoOwnersTaxCode, @NonNull TextView taxCodeOwner) {
    this.rootView = rootView;
    this.expirationDate = expirationDate;
    this.frameNumber = frameNumber;
    this.icon = icon;
    this.licensePlate = licensePlate;
    this.name = name;
    this.roadTaxVehicleEditExpirationDateTitle = roadTaxVehicleEditExpirationDateTitle;
    this.roadTaxVehicleInfoFrameNumber = roadTaxVehicleInfoFrameNumber;
    this.roadTaxVehicleInfoLicensePlate = roadTaxVehicleInfoLicensePlate;
    this.roadTaxVehicleInfoOwnersTaxCode = roadTaxVehicleInfoOwnersTaxCode;
    this.taxCodeOwner = taxCodeOwner;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoadTaxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoadTaxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so that this call returns the card root itself.
    // attachToParent then adds it by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_road_tax, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoadTaxBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the exception can name the missing view.
    int id;
    // Lookups run in the order expiration_date, frame_number, icon, license_plate, name, and then
    // the five remaining ids. The first lookup that returns null breaks out. For example, if both
    // icon and name are absent, id is R.id.icon at the break, so only icon is reported.
    missingId: {
      id = R.id.expiration_date;
      TextView expirationDate = ViewBindings.findChildViewById(rootView, id);
      if (expirationDate == null) {
        break missingId;
      }

      id = R.id.frame_number;
      TextView frameNumber = ViewBindings.findChildViewById(rootView, id);
      if (frameNumber == null) {
        break missingId;
      }

      // The result is assigned to an ImageView. If a view with this id exists but is of another
      // type, the assignment fails with ClassCastException instead of the missing-view message.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.license_plate;
      TextView licensePlate = ViewBindings.findChildViewById(rootView, id);
      if (licensePlate == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.road_tax_vehicle_edit_expiration_date_title;
      TextView roadTaxVehicleEditExpirationDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (roadTaxVehicleEditExpirationDateTitle == null) {
        break missingId;
      }

      id = R.id.road_tax_vehicle_info_frame_number;
      TextView roadTaxVehicleInfoFrameNumber = ViewBindings.findChildViewById(rootView, id);
      if (roadTaxVehicleInfoFrameNumber == null) {
        break missingId;
      }

      id = R.id.road_tax_vehicle_info_license_plate;
      TextView roadTaxVehicleInfoLicensePlate = ViewBindings.findChildViewById(rootView, id);
      if (roadTaxVehicleInfoLicensePlate == null) {
        break missingId;
      }

      id = R.id.road_tax_vehicle_info_owners_tax_code;
      TextView roadTaxVehicleInfoOwnersTaxCode = ViewBindings.findChildViewById(rootView, id);
      if (roadTaxVehicleInfoOwnersTaxCode == null) {
        break missingId;
      }

      id = R.id.tax_code_owner;
      TextView taxCodeOwner = ViewBindings.findChildViewById(rootView, id);
      if (taxCodeOwner == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Nine of them share the TextView
      // type, so swapping two would still compile and would bind the wrong views.
      return new ItemRoadTaxBinding((CardView) rootView, expirationDate, frameNumber, icon,
          licensePlate, name, roadTaxVehicleEditExpirationDateTitle, roadTaxVehicleInfoFrameNumber,
          roadTaxVehicleInfoLicensePlate, roadTaxVehicleInfoOwnersTaxCode, taxCodeOwner);
    }
    // Reached only through a break, when id holds the first missing view's id; getResourceName
    // gives its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
