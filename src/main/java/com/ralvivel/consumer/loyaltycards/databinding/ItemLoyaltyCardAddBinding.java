/*
 * Binds the item_loyalty_card_add layout by inflating it and looking up fourteen child views by
 * id, holding each in a public final field so callers reach them without their own findViewById
 * calls. Both inflate overloads funnel into bind. bind checks each lookup in a fixed order, then
 * either builds the binding through the private constructor or throws an exception naming the
 * first id it could not find. The root LinearLayout is kept private and returned by getRoot. All
 * fields are final, so a binding stays tied to the single view tree it was built from.
 */
package com.ralvivel.consumer.loyaltycards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvivel.consumer.loyaltycards.R;
import com.ralvivel.consumer.views.iconbutton.SecondaryIconButton;

public final class ItemLoyaltyCardAddBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and reachable only through getRoot, while the named
   * child views below are public.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Never null once construction succeeds, because bind throws rather than pass a missing view to
   * the constructor.
   */
  @NonNull
  public final LinearLayout btnAddCard;

  @NonNull
  public final SecondaryIconButton btnAddGreenPass;

  @NonNull
  public final SecondaryIconButton btnAddLottery;

  @NonNull
  public final SecondaryIconButton btnAddTaxCode;

  @NonNull
  public final ImageView btnRemoveGreenPass;

  @NonNull
  public final ImageView btnRemoveLottery;

  @NonNull
  public final ImageView btnRemoveTaxCode;

  /**
   * Each of the three ConstraintLayout containers shares a suffix (GreenPass, Lottery, TaxCode)
   * with one add button and one remove ImageView above.
   */
  @NonNull
  public final ConstraintLayout cardGreenPass;

  @NonNull
  public final ConstraintLayout cardLottery;

  @NonNull
  public final ConstraintLayout cardTaxCode;

  @NonNull
  public final TextView genericAddCard;

  @NonNull
  public final TextView loyaltyCardsAddFiscalCode;

  @NonNull
  public final TextView loyaltyCardsAddGreenPass;

  @NonNull
  public final TextView loyaltyCardsAddTicketLottery;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found.
   */
  private ItemLoyaltyCardAddBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnAddCard, @NonNull SecondaryIconButton btnAddGreenPass,
      @NonNull SecondaryIconButton btnAddLottery, @NonNull SecondaryIconButton btnAddTaxCode,
      @NonNull ImageView btnRemoveGreenPass, @NonNull ImageView btnRemoveLottery,
      @NonNull ImageView btnRemoveTaxCode, @NonNull ConstraintLayout cardGreenPass,
      @NonNull ConstraintLayout cardLottery, @NonNull ConstraintLayout cardTaxCode,
      @NonNull TextView genericAddCard, @NonNull TextView loyaltyCardsAddFiscalCode,
      @NonNull TextView loyaltyCardsAddGreenPass, @NonNull TextView loyaltyCardsAddTicketLottery) {
    this.rootView = rootView;
    this.btnAddCard = btnAddCard;
    this.btnAddGreenPass = btnAddGreenPass;
    this.btnAddLottery = btnAddLottery;
    this.btnAddTaxCode = btnAddTaxCode;
    this.btnRemoveGreenPass = btnRemoveGreenPass;
    this.btnRemoveLottery = btnRemoveLottery;
    this.btnRemoveTaxCode = btnRemoveTaxCode;
    this.cardGreenPass = cardGreenPass;
    this.cardLottery = cardLottery;
    this.cardTaxCode = cardTaxCode;
    this.genericAddCard = genericAddCard;
    this.loyaltyCardsAddFiscalCode = loyaltyCardsAddFiscalCode;
    this.loyaltyCardsAddGreenPass = loyaltyCardsAddGreenPass;
    this.loyaltyCardsAddTicketLottery = loyaltyCardsAddTicketLottery;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout object that bind received and cast.
    return rootView;
  }

  @NonNull
  public static ItemLoyaltyCardAddBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no layout parameters are generated from a container, so this overload
    // suits callers that size or attach the view themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoyaltyCardAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so LayoutInflater returns the inflated root
    // rather than the parent, and bind gets the root it needs. A non-null parent still supplies
    // matching layout params.
    View root = inflater.inflate(R.layout.item_loyalty_card_add, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true. The view is added before bind
      // runs, so a bind failure leaves it already attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoyaltyCardAddBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still holds the id that failed.
      // Reordering these blocks changes which missing view is reported when several are absent.
      id = R.id.btn_add_card;
      // findChildViewById searches beneath rootView, not rootView itself, and yields null when no
      // descendant has the id.
      LinearLayout btnAddCard = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCard == null) {
        break missingId;
      }

      id = R.id.btn_add_green_pass;
      SecondaryIconButton btnAddGreenPass = ViewBindings.findChildViewById(rootView, id);
      if (btnAddGreenPass == null) {
        break missingId;
      }

      id = R.id.btn_add_lottery;
      SecondaryIconButton btnAddLottery = ViewBindings.findChildViewById(rootView, id);
      if (btnAddLottery == null) {
        break missingId;
      }

      id = R.id.btn_add_tax_code;
      SecondaryIconButton btnAddTaxCode = ViewBindings.findChildViewById(rootView, id);
      if (btnAddTaxCode == null) {
        break missingId;
      }

      id = R.id.btn_remove_green_pass;
      ImageView btnRemoveGreenPass = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveGreenPass == null) {
        break missingId;
      }

      id = R.id.btn_remove_lottery;
      ImageView btnRemoveLottery = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveLottery == null) {
        break missingId;
      }

      id = R.id.btn_remove_tax_code;
      ImageView btnRemoveTaxCode = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveTaxCode == null) {
        break missingId;
      }

      id = R.id.card_green_pass;
      ConstraintLayout cardGreenPass = ViewBindings.findChildViewById(rootView, id);
      if (cardGreenPass == null) {
        break missingId;
      }

      id = R.id.card_lottery;
      ConstraintLayout cardLottery = ViewBindings.findChildViewById(rootView, id);
      if (cardLottery == null) {
        break missingId;
      }

      id = R.id.card_tax_code;
      ConstraintLayout cardTaxCode = ViewBindings.findChildViewById(rootView, id);
      if (cardTaxCode == null) {
        break missingId;
      }

      id = R.id.generic_add_card;
      TextView genericAddCard = ViewBindings.findChildViewById(rootView, id);
      if (genericAddCard == null) {
        break missingId;
      }

      id = R.id.loyalty_cards_add_fiscal_code;
      TextView loyaltyCardsAddFiscalCode = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyCardsAddFiscalCode == null) {
        break missingId;
      }

      id = R.id.loyalty_cards_add_green_pass;
      TextView loyaltyCardsAddGreenPass = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyCardsAddGreenPass == null) {
        break missingId;
      }

      id = R.id.loyalty_cards_add_ticket_lottery;
      TextView loyaltyCardsAddTicketLottery = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyCardsAddTicketLottery == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The cast assumes the layout root is a
      // LinearLayout and throws ClassCastException otherwise.
      return new ItemLoyaltyCardAddBinding((LinearLayout) rootView, btnAddCard, btnAddGreenPass,
          btnAddLottery, btnAddTaxCode, btnRemoveGreenPass, btnRemoveLottery, btnRemoveTaxCode,
          cardGreenPass, cardLottery, cardTaxCode, genericAddCard, loyaltyCardsAddFiscalCode,
          loyaltyCardsAddGreenPass, loyaltyCardsAddTicketLottery);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // message. It throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract of bind and both inflate
    // overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
