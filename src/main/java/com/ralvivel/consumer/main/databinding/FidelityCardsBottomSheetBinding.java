/*
 * Typed view holder for the fidelity_cards_bottom_sheet layout, exposing its recycler, add-card
 * button, body container and three text views as final fields. Both inflate overloads funnel into
 * bind. bind resolves each required child in a fixed order, then either builds the holder or
 * throws a NullPointerException carrying the resource name of the first missing child. Fields are
 * set once in the private constructor, so a holder never refers to a partly bound layout.
 */
package com.ralvivel.consumer.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvivel.consumer.main.R;
import com.ralvivel.consumer.views.button.PrimaryButton;

public final class FidelityCardsBottomSheetBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView barcodeRecycler;

  @NonNull
  public final PrimaryButton genericAddCard;

  @NonNull
  public final LinearLayout llBody;

  @NonNull
  public final TextView loyaltyCardsEmptyMessage;

  @NonNull
  public final TextView loyaltyCardsEmptyTitle;

  @NonNull
  public final TextView loyaltyCardsScannerBottomSheetTitle;

  private FidelityCardsBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView barcodeRecycler, @NonNull PrimaryButton genericAddCard,
      @NonNull LinearLayout llBody, @NonNull TextView loyaltyCardsEmptyMessage,
      @NonNull TextView loyaltyCardsEmptyTitle,
      @NonNull TextView loyaltyCardsScannerBottomSheetTitle) {
    this.rootView = rootView;
    this.barcodeRecycler = barcodeRecycler;
    this.genericAddCard = genericAddCard;
    this.llBody = llBody;
    this.loyaltyCardsEmptyMessage = loyaltyCardsEmptyMessage;
    this.loyaltyCardsEmptyTitle = loyaltyCardsEmptyTitle;
    this.loyaltyCardsScannerBottomSheetTitle = loyaltyCardsScannerBottomSheetTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FidelityCardsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FidelityCardsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the sheet's root rather than the parent; attaching
    // afterwards with addView gives the same result while letting bind work on the sheet itself.
    View root = inflater.inflate(R.layout.fidelity_cards_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FidelityCardsBottomSheetBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in declaration order, so if several children are absent only the earliest is
      // reported, starting with barcodeRecycler.
      id = R.id.barcodeRecycler;
      RecyclerView barcodeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (barcodeRecycler == null) {
        break missingId;
      }

      id = R.id.generic_add_card;
      PrimaryButton genericAddCard = ViewBindings.findChildViewById(rootView, id);
      if (genericAddCard == null) {
        break missingId;
      }

      id = R.id.llBody;
      LinearLayout llBody = ViewBindings.findChildViewById(rootView, id);
      if (llBody == null) {
        break missingId;
      }

      id = R.id.loyalty_cards_empty_message;
      TextView loyaltyCardsEmptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyCardsEmptyMessage == null) {
        break missingId;
      }

      id = R.id.loyalty_cards_empty_title;
      TextView loyaltyCardsEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyCardsEmptyTitle == null) {
        break missingId;
      }

      id = R.id.loyalty_cards_scanner_bottom_sheet_title;
      TextView loyaltyCardsScannerBottomSheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyCardsScannerBottomSheetTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root must itself be a LinearLayout or the
      // cast throws.
      return new FidelityCardsBottomSheetBinding((LinearLayout) rootView, barcodeRecycler,
          genericAddCard, llBody, loyaltyCardsEmptyMessage, loyaltyCardsEmptyTitle,
          loyaltyCardsScannerBottomSheetTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though nothing was dereferenced, so callers
    // that want to handle missing views must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
