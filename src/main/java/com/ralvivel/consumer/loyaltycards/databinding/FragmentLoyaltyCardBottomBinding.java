/*
 * Collects the views of fragment_loyalty_card_bottom, whose root is a NestedScrollView: a barcode
 * image and text, header, delete, edit and note containers, a favorite image, a receipt
 * RelativeLayout, and several TextViews. inflate creates the tree, and bind resolves thirteen
 * children by id, in constructor order, before building the binding through the private
 * constructor. Every field is final and is set only there. A binding therefore either holds all
 * thirteen views or is never created, because bind throws on the first id it cannot find.
 */
package com.ralvivel.consumer.loyaltycards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvivel.consumer.loyaltycards.R;

public final class FragmentLoyaltyCardBottomBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as a NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView barcodeImage;

  @NonNull
  public final TextView barcodeText;

  @NonNull
  public final LinearLayout cardsHeaderContainer;

  @NonNull
  public final LinearLayout delete;

  @NonNull
  public final LinearLayout edit;

  @NonNull
  public final ImageView favorite;

  @NonNull
  public final TextView genericEdit;

  @NonNull
  public final TextView loyaltyCardsDetailNoteTitle;

  @NonNull
  public final TextView note;

  @NonNull
  public final LinearLayout noteContainer;

  @NonNull
  public final RelativeLayout receiptLayout;

  @NonNull
  public final TextView roadTaxVehicleDeleteButtonTitle;

  @NonNull
  public final TextView title;

  /**
   * Receives the root and thirteen views that bind has already confirmed are non-null; no checks
   * repeat here.
   */
  private FragmentLoyaltyCardBottomBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView barcodeImage, @NonNull TextView barcodeText,
      @NonNull LinearLayout cardsHeaderContainer, @NonNull LinearLayout delete,
      @NonNull LinearLayout edit, @NonNull ImageView favorite, @NonNull TextView genericEdit,
      @NonNull TextView loyaltyCardsDetailNoteTitle, @NonNull TextView note,
      @NonNull LinearLayout noteContainer, @NonNull RelativeLayout receiptLayout,
      @NonNull TextView roadTaxVehicleDeleteButtonTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.barcodeImage = barcodeImage;
    this.barcodeText = barcodeText;
    this.cardsHeaderContainer = cardsHeaderContainer;
    this.delete = delete;
    this.edit = edit;
    this.favorite = favorite;
    this.genericEdit = genericEdit;
    this.loyaltyCardsDetailNoteTitle = loyaltyCardsDetailNoteTitle;
    this.note = note;
    this.noteContainer = noteContainer;
    this.receiptLayout = receiptLayout;
    this.roadTaxVehicleDeleteButtonTitle = roadTaxVehicleDeleteButtonTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoyaltyCardBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): with no parent, there is no container to build
    // the root's layout params from its layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoyaltyCardBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the call returns the NestedScrollView rather
    // than parent. addView then attaches it only if asked, and needs a non-null parent in that
    // case.
    View root = inflater.inflate(R.layout.fragment_loyalty_card_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoyaltyCardBottomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup assigns id first, so a break leaves id naming the view not found. For example, a
    // layout lacking both note and receiptLayout ends with id equal to R.id.note.
    missingId: {
      id = R.id.barcode_image;
      ImageView barcodeImage = ViewBindings.findChildViewById(rootView, id);
      if (barcodeImage == null) {
        break missingId;
      }

      id = R.id.barcode_text;
      TextView barcodeText = ViewBindings.findChildViewById(rootView, id);
      if (barcodeText == null) {
        break missingId;
      }

      id = R.id.cardsHeaderContainer;
      LinearLayout cardsHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardsHeaderContainer == null) {
        break missingId;
      }

      id = R.id.delete;
      LinearLayout delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.edit;
      LinearLayout edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.favorite;
      ImageView favorite = ViewBindings.findChildViewById(rootView, id);
      if (favorite == null) {
        break missingId;
      }

      id = R.id.generic_edit;
      TextView genericEdit = ViewBindings.findChildViewById(rootView, id);
      if (genericEdit == null) {
        break missingId;
      }

      id = R.id.loyalty_cards_detail_note_title;
      TextView loyaltyCardsDetailNoteTitle = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyCardsDetailNoteTitle == null) {
        break missingId;
      }

      id = R.id.note;
      TextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.note_container;
      LinearLayout noteContainer = ViewBindings.findChildViewById(rootView, id);
      if (noteContainer == null) {
        break missingId;
      }

      id = R.id.receiptLayout;
      RelativeLayout receiptLayout = ViewBindings.findChildViewById(rootView, id);
      if (receiptLayout == null) {
        break missingId;
      }

      id = R.id.road_tax_vehicle_delete_button_title;
      TextView roadTaxVehicleDeleteButtonTitle = ViewBindings.findChildViewById(rootView, id);
      if (roadTaxVehicleDeleteButtonTitle == null) {
        break missingId;
      }

      // R.id.title is also used by the lottery bottom binding. Each bind searches only under its
      // own root, so the same id in both layouts does not clash.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast needs a NestedScrollView; with a different root type, it throws
      // ClassCastException after all thirteen lookups have passed.
      return new FragmentLoyaltyCardBottomBinding((NestedScrollView) rootView, barcodeImage,
          barcodeText, cardsHeaderContainer, delete, edit, favorite, genericEdit,
          loyaltyCardsDetailNoteTitle, note, noteContainer, receiptLayout,
          roadTaxVehicleDeleteButtonTitle, title);
    }
    // Reached only through a break. getResourceName renders the stored id as package:id/entry, for
    // example ending in id/receiptLayout, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
