/*
 * Holds typed references to the views of the fragment_receipt layout, so callers reach them as
 * fields instead of looking each one up by ID. The static inflate methods build the view tree from
 * that layout and hand its root to bind. bind finds every required descendant by ID and fails with
 * a NullPointerException naming the first absent ID. Otherwise it passes all found views to the
 * private constructor, which only stores them, and getRoot returns the NestedScrollView at the top
 * of the tree. Once built, an instance never changes which views it refers to.
 */
package com.ralvivel.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.giphy.sdk.ui.views.GPHMediaView;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.ralvivel.consumer.views.button.TertiaryButton;
import com.ralvivel.customer.R;

/**
 * Implements ViewBinding so code written against that interface can get the root through getRoot.
 * Every field is final and filled once, so a binding stays tied to the one view tree it was built
 * from. A fresh tree needs a fresh bind call, and a binding kept after its tree is discarded still
 * points at the old views.
 */
public final class FragmentReceiptBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot with its concrete
   * NestedScrollView type. bind casts the view it was given to this type only after all child
   * lookups have succeeded.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Looked up from R.id.amount_block. Like every public field below, it is never null, because any
   * absent ID ends bind with an exception before the constructor runs.
   */
  @NonNull
  public final LinearLayout amountBlock;

  @NonNull
  public final TextView amountSign;

  @NonNull
  public final TextView amountValue;

  /**
   * Bound from the camel-case ID R.id.balanceAfterTransactionValue, while most neighbours use
   * snake-case IDs. A rename in the layout must keep this exact spelling or bind stops at this
   * lookup.
   */
  @NonNull
  public final TextView balanceAfterTransactionValue;

  @NonNull
  public final TextView balanceUsedTransactionValue;

  /**
   * Bound from R.id.benefit_section. It is a LinearLayout container, so it groups other views
   * rather than showing text itself.
   */
  @NonNull
  public final LinearLayout benefitSection;

  @NonNull
  public final TextView benefitValue;

  @NonNull
  public final ImageView cardNumberCodeClip;

  @NonNull
  public final TextView cardNumberValue;

  @NonNull
  public final ConstraintLayout clSwitch;

  /**
   * Typed as EmojiAppCompatTextView and bound from R.id.comment_text. The layout element with that
   * ID must be that class or a subclass, or the assignment inside bind throws ClassCastException.
   */
  @NonNull
  public final EmojiAppCompatTextView commentText;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView extraImage;

  @NonNull
  public final CardView extraImageContainer;

  @NonNull
  public final TextView genericComment;

  @NonNull
  public final TextView genericMoreOptions;

  @NonNull
  public final TextView genericPause;

  /**
   * Bound from R.id.generic_share with the TertiaryButton type, so the layout must declare that
   * class for this ID; the button's own behaviour lives in that class, not here.
   */
  @NonNull
  public final TertiaryButton genericShare;

  @NonNull
  public final TextView genericValidity;

  @NonNull
  public final TextView giftCardCardNumberSerialTitle;

  @NonNull
  public final TextView giftCardCodePinTitle;

  @NonNull
  public final TextView giftCardsPinCode;

  /**
   * Bound from R.id.giphy as a GPHMediaView. Its enclosing card is held separately in
   * giphyContainer, bound from R.id.giphy_container, so the two can be shown or hidden
   * independently.
   */
  @NonNull
  public final GPHMediaView giphy;

  @NonNull
  public final CardView giphyContainer;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ConstraintLayout imageContainer;

  @NonNull
  public final ImageView instagram;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView lastTransactionValue;

  /**
   * Bound from R.id.loading as a ConstraintLayout, so it is a container of other views, not a
   * single progress widget.
   */
  @NonNull
  public final ConstraintLayout loading;

  @NonNull
  public final TextView mealVouchersTitle;

  @NonNull
  public final TextView mobileTopupCopyPin;

  @NonNull
  public final EmojiAppCompatTextView mobileTopupsRecurringTopupDetailPauseSubtitle;

  @NonNull
  public final ConstraintLayout more;

  @NonNull
  public final TextView openDate;

  /**
   * Bound from R.id.p2p_recurring_payment__last_transaction_title; the double underscore in the ID
   * becomes a single word break in this field name, so search by the ID when matching it in the
   * layout.
   */
  @NonNull
  public final TextView p2pRecurringPaymentLastTransactionTitle;

  @NonNull
  public final TextView payMobileReceiptAmount;

  @NonNull
  public final TextView piTransactionRemittanceTitle;

  @NonNull
  public final TextView piTransactionTrn;

  @NonNull
  public final ConstraintLayout pinInfo;

  @NonNull
  public final ImageView pinNumberCodeClip;

  @NonNull
  public final TextView pinNumberValue;

  @NonNull
  public final LinearLayout pinRow;

  @NonNull
  public final TextView pinText;

  @NonNull
  public final LinearLayout primaryButtons;

  @NonNull
  public final TextView profileTransactionSingleBalance;

  @NonNull
  public final TextView profileTransactionSingleBalanceUsed;

  @NonNull
  public final FrameLayout reactionAnimations;

  /**
   * reactionContainer here and reactionsContainer below come from two distinct IDs,
   * reaction_container and reactions_container, that differ by one letter. Mixing them up compiles
   * but targets the wrong layout.
   */
  @NonNull
  public final LinearLayout reactionContainer;

  @NonNull
  public final ImageView reactionView;

  @NonNull
  public final LinearLayout reactionsContainer;

  @NonNull
  public final ConstraintLayout receiptData;

  @NonNull
  public final LinearLayout receiptLayout;

  @NonNull
  public final TextView receiptPinProcessing;

  @NonNull
  public final LinearLayout recurringReminderContainer;

  @NonNull
  public final ImageView recurringView;

  @NonNull
  public final TextView redEnvelopeEnvelopeOpenDate;

  @NonNull
  public final EmojiAppCompatTextView remittanceValue;

  /**
   * Bound from R.id.scStatus as a MaterialSwitch, so it carries a checked state that callers read
   * or set on this field.
   */
  @NonNull
  public final MaterialSwitch scStatus;

  @NonNull
  public final LinearLayout sctInDetailsContainer;

  @NonNull
  public final ConstraintLayout serialNumberInfo;

  @NonNull
  public final ConstraintLayout shareContainer;

  @NonNull
  public final TextView status;

  /**
   * Typed as a LinearLayout, not a text view, even though it is bound from R.id.status_text, so
   * text methods are not available on it directly.
   */
  @NonNull
  public final LinearLayout statusText;

  @NonNull
  public final TextView subDescription;

  /**
   * Bound from R.id.switch_separator as a MaterialDivider.
   */
  @NonNull
  public final MaterialDivider switchSeparator;

  @NonNull
  public final ConstraintLayout telegram;

  @NonNull
  public final ImageView telegramIcon;

  @NonNull
  public final TextView telegramName;

  @NonNull
  public final LinearLayout tertiaryButtons;

  @NonNull
  public final TextView title;

  @NonNull
  public final EmojiAppCompatTextView trnValue;

  @NonNull
  public final TextView validityValue;

  @NonNull
  public final TextView warning;

  @NonNull
  public final ConstraintLayout whatsapp;

  @NonNull
  public final ImageView whatsappIcon;

  @NonNull
  public final TextView whatsappName;

  /**
   * Private, so instances come only from bind, which guarantees every argument is a found,
   * non-null view. It copies each argument into the field of the same name and does nothing else.
   * The argument order must match the call at the end of bind exactly; two swapped arguments of
   * the same type would compile and silently cross-wire the fields.
   */
  private FragmentReceiptBinding(@NonNull NestedScrollView rootView, @NonNull LinearLayout amountBlock,
      @NonNull TextView amountSign, @NonNull TextView amountValue,
      @NonNull TextView balanceAfterTransactionValue, @NonNull TextView balanceUsedTransactionValue,
      @NonNull LinearLayout benefitSection, @NonNull TextView benefitValue,
      @NonNull ImageView cardNumberCodeClip, @NonNull TextView cardNumberValue,
      @NonNull ConstraintLayout clSwitch, @NonNull EmojiAppCompatTextView commentText,
      @NonNull TextView description, @NonNull ImageView extraImage,
      @NonNull CardView extraImageContainer, @NonNull TextView genericComment,
      @NonNull TextView genericMoreOptions, @NonNull TextView genericPause,
      @NonNull TertiaryButton genericShare, @NonNull TextView genericValidity,
      @NonNull TextView giftCardCardNumberSerialTitle, @NonNull TextView giftCardCodePinTitle,
      @NonNull TextView giftCardsPinCode, @NonNull GPHMediaView giphy,
      @NonNull CardView giphyContainer, @NonNull ImageView image,
      @NonNull ConstraintLayout imageContainer, @NonNull ImageView instagram,
      @NonNull ImageView ivMore, @NonNull TextView lastTransactionValue,
      @NonNull ConstraintLayout loading, @NonNull TextView mealVouchersTitle,
      @NonNull TextView mobileTopupCopyPin,
      @NonNull EmojiAppCompatTextView mobileTopupsRecurringTopupDetailPauseSubtitle,
      @NonNull ConstraintLayout more, @NonNull TextView openDate,
      @NonNull TextView p2pRecurringPaymentLastTransactionTitle,
      @NonNull TextView payMobileReceiptAmount, @NonNull TextView piTransactionRemittanceTitle,
      @NonNull TextView piTransactionTrn, @NonNull ConstraintLayout pinInfo,
      @NonNull ImageView pinNumberCodeClip, @NonNull TextView pinNumberValue,
      @NonNull LinearLayout pinRow, @NonNull TextView pinText,
      @NonNull LinearLayout primaryButtons, @NonNull TextView profileTransactionSingleBalance,
      @NonNull TextView profileTransactionSingleBalanceUsed,
      @NonNull FrameLayout reactionAnimations, @NonNull LinearLayout reactionContainer,
      @NonNull ImageView reactionView, @NonNull LinearLayout reactionsContainer,
      @NonNull ConstraintLayout receiptData, @NonNull LinearLayout receiptLayout,
      @NonNull TextView receiptPinProcessing, @NonNull LinearLayout recurringReminderContainer,
      @NonNull ImageView recurringView, @NonNull TextView redEnvelopeEnvelopeOpenDate,
      @NonNull EmojiAppCompatTextView remittanceValue, @NonNull MaterialSwitch scStatus,
      @NonNull LinearLayout sctInDetailsContainer, @NonNull ConstraintLayout serialNumberInfo,
      @NonNull ConstraintLayout shareContainer, @NonNull TextView status,
      @NonNull LinearLayout statusText, @NonNull TextView subDescription,
      @NonNull MaterialDivider switchSeparator, @NonNull ConstraintLayout telegram,
      @NonNull ImageView telegramIcon, @NonNull TextView telegramName,
      @NonNull LinearLayout tertiaryButtons, @NonNull TextView title,
      @NonNull EmojiAppCompatTextView trnValue, @NonNull TextView validityValue,
      @NonNull TextView warning, @NonNull ConstraintLayout whatsapp,
      @NonNull ImageView whatsappIcon, @NonNull TextView whatsappName) {
    // No assignment reads another field, so the order of these steps has no effect on the result.
    // It only mirrors the parameter list to keep additions easy to check.
    this.rootView = rootView;
    this.amountBlock = amountBlock;
    this.amountSign = amountSign;
    this.amountValue = amountValue;
    this.balanceAfterTransactionValue = balanceAfterTransactionValue;
    this.balanceUsedTransactionValue = balanceUsedTransactionValue;
    this.benefitSection = benefitSection;
    this.benefitValue = benefitValue;
    this.cardNumberCodeClip = cardNumberCodeClip;
    this.cardNumberValue = cardNumberValue;
    this.clSwitch = clSwitch;
    this.commentText = commentText;
    this.description = description;
    this.extraImage = extraImage;
    this.extraImageContainer = extraImageContainer;
    this.genericComment = genericComment;
    this.genericMoreOptions = genericMoreOptions;
    this.genericPause = genericPause;
    this.genericShare = genericShare;
    this.genericValidity = genericValidity;
    this.giftCardCardNumberSerialTitle = giftCardCardNumberSerialTitle;
    this.giftCardCodePinTitle = giftCardCodePinTitle;
    this.giftCardsPinCode = giftCardsPinCode;
    this.giphy = giphy;
    this.giphyContainer = giphyContainer;
    this.image = image;
    this.imageContainer = imageContainer;
    this.instagram = instagram;
    this.ivMore = ivMore;
    this.lastTransactionValue = lastTransactionValue;
    this.loading = loading;
    this.mealVouchersTitle = mealVouchersTitle;
    this.mobileTopupCopyPin = mobileTopupCopyPin;
    this.mobileTopupsRecurringTopupDetailPauseSubtitle = mobileTopupsRecurringTopupDetailPauseSubtitle;
    this.more = more;
    this.openDate = openDate;
    this.p2pRecurringPaymentLastTransactionTitle = p2pRecurringPaymentLastTransactionTitle;
    this.payMobileReceiptAmount = payMobileReceiptAmount;
    this.piTransactionRemittanceTitle = piTransactionRemittanceTitle;
    this.piTransactionTrn = piTransactionTrn;
    this.pinInfo = pinInfo;
    this.pinNumberCodeClip = pinNumberCodeClip;
    this.pinNumberValue = pinNumberValue;
    this.pinRow = pinRow;
    this.pinText = pinText;
    this.primaryButtons = primaryButtons;
    this.profileTransactionSingleBalance = profileTransactionSingleBalance;
    this.profileTransactionSingleBalanceUsed = profileTransactionSingleBalanceUsed;
    this.reactionAnimations = reactionAnimations;
    this.reactionContainer = reactionContainer;
    this.reactionView = reactionView;
    this.reactionsContainer = reactionsContainer;
    this.receiptData = receiptData;
    this.receiptLayout = receiptLayout;
    this.receiptPinProcessing = receiptPinProcessing;
    this.recurringReminderContainer = recurringReminderContainer;
    this.recurringView = recurringView;
    this.redEnvelopeEnvelopeOpenDate = redEnvelopeEnvelopeOpenDate;
    this.remittanceValue = remittanceValue;
    this.scStatus = scStatus;
    this.sctInDetailsContainer = sctInDetailsContainer;
    this.serialNumberInfo = serialNumberInfo;
    this.shareContainer = shareContainer;
    this.status = status;
    this.statusText = statusText;
    this.subDescription = subDescription;
    this.switchSeparator = switchSeparator;
    this.telegram = telegram;
    this.telegramIcon = telegramIcon;
    this.telegramName = telegramName;
    this.tertiaryButtons = tertiaryButtons;
    this.title = title;
    this.trnValue = trnValue;
    this.validityValue = validityValue;
    this.warning = warning;
    this.whatsapp = whatsapp;
    this.whatsappIcon = whatsappIcon;
    this.whatsappName = whatsappName;
  }

  /**
   * Returns the same NestedScrollView on every call. Narrowing the interface's View return type
   * lets callers use scroll-specific methods without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and attachToParent false. The root is therefore built without layout
   * params derived from a parent, and the caller must add it to a container itself.
   */
  @NonNull
  public static FragmentReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the inflater derive the root's layout params from that parent even when
   * it is not attached. attachToParent true requires a non-null parent, because the attach step
   * calls parent directly.
   */
  @NonNull
  public static FragmentReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the inflater returns the layout's own root
    // rather than parent. If the inflater attached, it would return parent instead, and bind would
    // search and cast the wrong view. Attaching is therefore done separately in the next step.
    View root = inflater.inflate(R.layout.fragment_receipt, parent, false);
    // Adding the view afterwards appends root as the last child of parent, using the layout params
    // the inflater derived from parent above.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a required view is missing, root has already been added
    // to parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Works on any view whose tree holds all the required IDs, such as one the caller inflated
   * earlier. rootView itself must be a NestedScrollView, or the final cast throws
   * ClassCastException. Lookups run in a fixed sequence, so when several views are absent, the
   * error names the earliest one in that sequence.
   */
  @NonNull
  public static FragmentReceiptBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID kept in id for the error below.
    int id;
    // The labelled block is left in one of two ways: a return with a finished binding, or a break
    // when a lookup yields null. Only the break path reaches the error code after the block.
    missingId: {
      // Setting id before each lookup is what lets the error report the failing view, since at a
      // break id still holds the ID just searched. For example, if amount_block is found but
      // amount_sign is not, id equals R.id.amount_sign when the break runs.
      id = R.id.amount_block;
      // The view type comes from the declared variable through the generic return, with no check
      // at the call itself. A layout element of another class makes this assignment throw
      // ClassCastException instead of taking the break path.
      LinearLayout amountBlock = ViewBindings.findChildViewById(rootView, id);
      if (amountBlock == null) {
        break missingId;
      }

      id = R.id.amount_sign;
      TextView amountSign = ViewBindings.findChildViewById(rootView, id);
      if (amountSign == null) {
        break missingId;
      }

      id = R.id.amount_value;
      TextView amountValue = ViewBindings.findChildViewById(rootView, id);
      if (amountValue == null) {
        break missingId;
      }

      id = R.id.balanceAfterTransactionValue;
      TextView balanceAfterTransactionValue = ViewBindings.findChildViewById(rootView, id);
      if (balanceAfterTransactionValue == null) {
        break missingId;
      }

      id = R.id.balanceUsedTransactionValue;
      TextView balanceUsedTransactionValue = ViewBindings.findChildViewById(rootView, id);
      if (balanceUsedTransactionValue == null) {
        break missingId;
      }

      id = R.id.benefit_section;
      LinearLayout benefitSection = ViewBindings.findChildViewById(rootView, id);
      if (benefitSection == null) {
        break missingId;
      }

      id = R.id.benefitValue;
      TextView benefitValue = ViewBindings.findChildViewById(rootView, id);
      if (benefitValue == null) {
        break missingId;
      }

      id = R.id.cardNumberCodeClip;
      ImageView cardNumberCodeClip = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberCodeClip == null) {
        break missingId;
      }

      id = R.id.cardNumberValue;
      TextView cardNumberValue = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberValue == null) {
        break missingId;
      }

      id = R.id.clSwitch;
      ConstraintLayout clSwitch = ViewBindings.findChildViewById(rootView, id);
      if (clSwitch == null) {
        break missingId;
      }

      // This variable is typed as EmojiAppCompatTextView, so a plain TextView declared in the
      // layout under comment_text fails at this assignment, not at the null check below.
      id = R.id.comment_text;
      EmojiAppCompatTextView commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.extra_image;
      ImageView extraImage = ViewBindings.findChildViewById(rootView, id);
      if (extraImage == null) {
        break missingId;
      }

      id = R.id.extra_image_container;
      CardView extraImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (extraImageContainer == null) {
        break missingId;
      }

      id = R.id.generic_comment;
      TextView genericComment = ViewBindings.findChildViewById(rootView, id);
      if (genericComment == null) {
        break missingId;
      }

      id = R.id.generic_more_options;
      TextView genericMoreOptions = ViewBindings.findChildViewById(rootView, id);
      if (genericMoreOptions == null) {
        break missingId;
      }

      id = R.id.generic_pause;
      TextView genericPause = ViewBindings.findChildViewById(rootView, id);
      if (genericPause == null) {
        break missingId;
      }

      // The layout must declare TertiaryButton or a subclass for generic_share. A different button
      // class would pass the null check but fail the cast.
      id = R.id.generic_share;
      TertiaryButton genericShare = ViewBindings.findChildViewById(rootView, id);
      if (genericShare == null) {
        break missingId;
      }

      id = R.id.generic_validity;
      TextView genericValidity = ViewBindings.findChildViewById(rootView, id);
      if (genericValidity == null) {
        break missingId;
      }

      id = R.id.gift_card_card_number_serial_title;
      TextView giftCardCardNumberSerialTitle = ViewBindings.findChildViewById(rootView, id);
      if (giftCardCardNumberSerialTitle == null) {
        break missingId;
      }

      id = R.id.gift_card_code_pin_title;
      TextView giftCardCodePinTitle = ViewBindings.findChildViewById(rootView, id);
      if (giftCardCodePinTitle == null) {
        break missingId;
      }

      id = R.id.gift_cards_pin_code;
      TextView giftCardsPinCode = ViewBindings.findChildViewById(rootView, id);
      if (giftCardsPinCode == null) {
        break missingId;
      }

      // The giphy view is looked up before its container giphy_container, following the sequence
      // of fields rather than the nesting in the layout. The nesting does not matter, because each
      // lookup searches the whole tree below rootView.
      id = R.id.giphy;
      GPHMediaView giphy = ViewBindings.findChildViewById(rootView, id);
      if (giphy == null) {
        break missingId;
      }

      id = R.id.giphy_container;
      CardView giphyContainer = ViewBindings.findChildViewById(rootView, id);
      if (giphyContainer == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_container;
      ConstraintLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.instagram;
      ImageView instagram = ViewBindings.findChildViewById(rootView, id);
      if (instagram == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.lastTransactionValue;
      TextView lastTransactionValue = ViewBindings.findChildViewById(rootView, id);
      if (lastTransactionValue == null) {
        break missingId;
      }

      // loading is required like every other view here. A layout variant that drops it makes bind
      // throw even if the screen could work without it.
      id = R.id.loading;
      ConstraintLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.meal_vouchers_title;
      TextView mealVouchersTitle = ViewBindings.findChildViewById(rootView, id);
      if (mealVouchersTitle == null) {
        break missingId;
      }

      id = R.id.mobile_topup_copy_pin;
      TextView mobileTopupCopyPin = ViewBindings.findChildViewById(rootView, id);
      if (mobileTopupCopyPin == null) {
        break missingId;
      }

      id = R.id.mobile_topups_recurring_topup_detail_pause_subtitle;
      EmojiAppCompatTextView mobileTopupsRecurringTopupDetailPauseSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (mobileTopupsRecurringTopupDetailPauseSubtitle == null) {
        break missingId;
      }

      id = R.id.more;
      ConstraintLayout more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.open_date;
      TextView openDate = ViewBindings.findChildViewById(rootView, id);
      if (openDate == null) {
        break missingId;
      }

      // The ID spelled with the double underscore must match the layout exactly; a single
      // underscore there would be a different resource and would stop bind at this lookup.
      id = R.id.p2p_recurring_payment__last_transaction_title;
      TextView p2pRecurringPaymentLastTransactionTitle = ViewBindings.findChildViewById(rootView, id);
      if (p2pRecurringPaymentLastTransactionTitle == null) {
        break missingId;
      }

      id = R.id.pay_mobile_receipt_amount;
      TextView payMobileReceiptAmount = ViewBindings.findChildViewById(rootView, id);
      if (payMobileReceiptAmount == null) {
        break missingId;
      }

      id = R.id.pi_transaction_remittance_title;
      TextView piTransactionRemittanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (piTransactionRemittanceTitle == null) {
        break missingId;
      }

      id = R.id.pi_transaction_trn;
      TextView piTransactionTrn = ViewBindings.findChildViewById(rootView, id);
      if (piTransactionTrn == null) {
        break missingId;
      }

      id = R.id.pinInfo;
      ConstraintLayout pinInfo = ViewBindings.findChildViewById(rootView, id);
      if (pinInfo == null) {
        break missingId;
      }

      id = R.id.pinNumberCodeClip;
      ImageView pinNumberCodeClip = ViewBindings.findChildViewById(rootView, id);
      if (pinNumberCodeClip == null) {
        break missingId;
      }

      id = R.id.pinNumberValue;
      TextView pinNumberValue = ViewBindings.findChildViewById(rootView, id);
      if (pinNumberValue == null) {
        break missingId;
      }

      id = R.id.pin_row;
      LinearLayout pinRow = ViewBindings.findChildViewById(rootView, id);
      if (pinRow == null) {
        break missingId;
      }

      id = R.id.pin_text;
      TextView pinText = ViewBindings.findChildViewById(rootView, id);
      if (pinText == null) {
        break missingId;
      }

      id = R.id.primary_buttons;
      LinearLayout primaryButtons = ViewBindings.findChildViewById(rootView, id);
      if (primaryButtons == null) {
        break missingId;
      }

      id = R.id.profile_transaction_single_balance;
      TextView profileTransactionSingleBalance = ViewBindings.findChildViewById(rootView, id);
      if (profileTransactionSingleBalance == null) {
        break missingId;
      }

      id = R.id.profile_transaction_single_balance_used;
      TextView profileTransactionSingleBalanceUsed = ViewBindings.findChildViewById(rootView, id);
      if (profileTransactionSingleBalanceUsed == null) {
        break missingId;
      }

      id = R.id.reaction_animations;
      FrameLayout reactionAnimations = ViewBindings.findChildViewById(rootView, id);
      if (reactionAnimations == null) {
        break missingId;
      }

      id = R.id.reaction_container;
      LinearLayout reactionContainer = ViewBindings.findChildViewById(rootView, id);
      if (reactionContainer == null) {
        break missingId;
      }

      id = R.id.reactionView;
      ImageView reactionView = ViewBindings.findChildViewById(rootView, id);
      if (reactionView == null) {
        break missingId;
      }

      id = R.id.reactions_container;
      LinearLayout reactionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (reactionsContainer == null) {
        break missingId;
      }

      id = R.id.receipt_data;
      ConstraintLayout receiptData = ViewBindings.findChildViewById(rootView, id);
      if (receiptData == null) {
        break missingId;
      }

      id = R.id.receiptLayout;
      LinearLayout receiptLayout = ViewBindings.findChildViewById(rootView, id);
      if (receiptLayout == null) {
        break missingId;
      }

      id = R.id.receipt_pin_processing;
      TextView receiptPinProcessing = ViewBindings.findChildViewById(rootView, id);
      if (receiptPinProcessing == null) {
        break missingId;
      }

      id = R.id.recurring_reminder_container;
      LinearLayout recurringReminderContainer = ViewBindings.findChildViewById(rootView, id);
      if (recurringReminderContainer == null) {
        break missingId;
      }

      id = R.id.recurringView;
      ImageView recurringView = ViewBindings.findChildViewById(rootView, id);
      if (recurringView == null) {
        break missingId;
      }

      id = R.id.red_envelope_envelope_open_date;
      TextView redEnvelopeEnvelopeOpenDate = ViewBindings.findChildViewById(rootView, id);
      if (redEnvelopeEnvelopeOpenDate == null) {
        break missingId;
      }

      id = R.id.remittance_value;
      EmojiAppCompatTextView remittanceValue = ViewBindings.findChildViewById(rootView, id);
      if (remittanceValue == null) {
        break missingId;
      }

      // scStatus must be a MaterialSwitch in the layout; a plain switch widget with this ID fails
      // the cast.
      id = R.id.scStatus;
      MaterialSwitch scStatus = ViewBindings.findChildViewById(rootView, id);
      if (scStatus == null) {
        break missingId;
      }

      id = R.id.sct_in_details_container;
      LinearLayout sctInDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (sctInDetailsContainer == null) {
        break missingId;
      }

      id = R.id.serialNumberInfo;
      ConstraintLayout serialNumberInfo = ViewBindings.findChildViewById(rootView, id);
      if (serialNumberInfo == null) {
        break missingId;
      }

      id = R.id.share_container;
      ConstraintLayout shareContainer = ViewBindings.findChildViewById(rootView, id);
      if (shareContainer == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.status_text;
      LinearLayout statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.sub_description;
      TextView subDescription = ViewBindings.findChildViewById(rootView, id);
      if (subDescription == null) {
        break missingId;
      }

      // A MaterialDivider is expected here, so replacing the divider element in the layout with a
      // plain View breaks this assignment.
      id = R.id.switch_separator;
      MaterialDivider switchSeparator = ViewBindings.findChildViewById(rootView, id);
      if (switchSeparator == null) {
        break missingId;
      }

      id = R.id.telegram;
      ConstraintLayout telegram = ViewBindings.findChildViewById(rootView, id);
      if (telegram == null) {
        break missingId;
      }

      id = R.id.telegram_icon;
      ImageView telegramIcon = ViewBindings.findChildViewById(rootView, id);
      if (telegramIcon == null) {
        break missingId;
      }

      id = R.id.telegram_name;
      TextView telegramName = ViewBindings.findChildViewById(rootView, id);
      if (telegramName == null) {
        break missingId;
      }

      id = R.id.tertiary_buttons;
      LinearLayout tertiaryButtons = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryButtons == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.trn_value;
      EmojiAppCompatTextView trnValue = ViewBindings.findChildViewById(rootView, id);
      if (trnValue == null) {
        break missingId;
      }

      id = R.id.validityValue;
      TextView validityValue = ViewBindings.findChildViewById(rootView, id);
      if (validityValue == null) {
        break missingId;
      }

      id = R.id.warning;
      TextView warning = ViewBindings.findChildViewById(rootView, id);
      if (warning == null) {
        break missingId;
      }

      id = R.id.whatsapp;
      ConstraintLayout whatsapp = ViewBindings.findChildViewById(rootView, id);
      if (whatsapp == null) {
        break missingId;
      }

      id = R.id.whatsapp_icon;
      ImageView whatsappIcon = ViewBindings.findChildViewById(rootView, id);
      if (whatsappIcon == null) {
        break missingId;
      }

      // Last required lookup. If this one succeeds, every view the constructor needs has been
      // found and none of the locals below is null.
      id = R.id.whatsapp_name;
      TextView whatsappName = ViewBindings.findChildViewById(rootView, id);
      if (whatsappName == null) {
        break missingId;
      }

      // Reached only when every lookup has found a view. The cast of rootView happens here, so a
      // wrong root type is reported only after all children are present. The arguments follow the
      // constructor's parameter order one for one.
      return new FragmentReceiptBinding((NestedScrollView) rootView, amountBlock, amountSign,
          amountValue, balanceAfterTransactionValue, balanceUsedTransactionValue, benefitSection,
          benefitValue, cardNumberCodeClip, cardNumberValue, clSwitch, commentText, description,
          extraImage, extraImageContainer, genericComment, genericMoreOptions, genericPause,
          genericShare, genericValidity, giftCardCardNumberSerialTitle, giftCardCodePinTitle,
          giftCardsPinCode, giphy, giphyContainer, image, imageContainer, instagram, ivMore,
          lastTransactionValue, loading, mealVouchersTitle, mobileTopupCopyPin,
          mobileTopupsRecurringTopupDetailPauseSubtitle, more, openDate,
          p2pRecurringPaymentLastTransactionTitle, payMobileReceiptAmount,
          piTransactionRemittanceTitle, piTransactionTrn, pinInfo, pinNumberCodeClip,
          pinNumberValue, pinRow, pinText, primaryButtons, profileTransactionSingleBalance,
          profileTransactionSingleBalanceUsed, reactionAnimations, reactionContainer, reactionView,
          reactionsContainer, receiptData, receiptLayout, receiptPinProcessing,
          recurringReminderContainer, recurringView, redEnvelopeEnvelopeOpenDate, remittanceValue,
          scStatus, sctInDetailsContainer, serialNumberInfo, shareContainer, status, statusText,
          subDescription, switchSeparator, telegram, telegramIcon, telegramName, tertiaryButtons,
          title, trnValue, validityValue, warning, whatsapp, whatsappIcon, whatsappName);
    }
    // Turns the numeric ID into its full resource name for the message, in the form
    // package:type/entry. For example, it gives a name such as
    // com.ralvivel.customer:id/amount_block when amount_block is the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name rather than the bare integer, so a log line shows
    // which ID is absent. If id is not a known resource, getResourceName throws
    // Resources.NotFoundException before this exception is built.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
