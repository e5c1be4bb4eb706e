/*
 * Binds the gift card payment screen layout to typed references, so callers get every child view
 * without looking each one up by id. A caller either inflates the layout through one of the
 * inflate overloads, which end in bind, or passes an already-inflated root to bind directly. bind
 * resolves each required id in a fixed order and stops at the first one that is absent, so a
 * binding is built only when every view was found. The resulting object holds final references to
 * those views and to the ConstraintLayout root, which getRoot returns.
 */
package com.ralvivel.consumer.giftcards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.emoji.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.ralvivel.consumer.giftcards.R;
import com.ralvivel.consumer.views.button.PrimaryButton;
import com.ralvivel.consumer.views.loyalty.LoyaltyTagView;

/**
 * Instances come only from bind, because the constructor is private, so every public field of a
 * returned binding refers to a view that was present under the root at bind time.
 */
public final class ActivityGiftCardPaymentBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to that type; exposed only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout amountCard;

  /**
   * A ComposeView shows nothing until composable content is set on it with setContent, so this and
   * the other ComposeView fields are empty hosts after binding.
   */
  @NonNull
  public final ComposeView amountView;

  @NonNull
  public final ImageView animatedLoader;

  @NonNull
  public final ConstraintLayout animatedLoadingDialog;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final HorizontalScrollView buttonScroll;

  @NonNull
  public final ConstraintLayout calculatorContainer;

  @NonNull
  public final ConstraintLayout card;

  @NonNull
  public final ConstraintLayout clPay;

  @NonNull
  public final ComposeView confettiOverlayContainer;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final EmojiTextView description;

  @NonNull
  public final CircularProgressIndicator discountLoader;

  @NonNull
  public final ImageView dropDown;

  @NonNull
  public final View errorLine;

  @NonNull
  public final PrimaryButton genericBuy;

  @NonNull
  public final ImageView gifCardBackground;

  @NonNull
  public final ConstraintLayout giftAnimatedLoader;

  @NonNull
  public final TextView giftCardsPaymentWaitingTitle;

  @NonNull
  public final ImageView giftcardLoader;

  /**
   * Guideline is a ConstraintLayout helper that is not drawn at runtime; it only gives other views
   * a line to constrain against, and it must still be present for bind to succeed.
   */
  @NonNull
  public final Guideline glGiftCards;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ImageView icArrowTitle;

  @NonNull
  public final ImageButton imageAlert;

  @NonNull
  public final ImageView imgInfoOverpayment;

  @NonNull
  public final ComposeView keypadComposeContainer;

  @NonNull
  public final LinearLayout legal;

  @NonNull
  public final TextView legalText;

  @NonNull
  public final TextView loadingDialogSubtitle;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ComposeView loyaltyComposeContainer;

  @NonNull
  public final TextView loyaltyDiscountedAmount;

  @NonNull
  public final LoyaltyTagView loyaltyMultiplier;

  @NonNull
  public final LinearLayout overpaymentLayout;

  @NonNull
  public final View statusBarBackground;

  @NonNull
  public final TextView title;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView txtOverpayment;

  @NonNull
  public final ImageView walletIcon;

  @NonNull
  public final TextView walletInUse;

  @NonNull
  public final ConstraintLayout walletInUseContainer;

  /**
   * Only stores the references bind resolved; it performs no checks itself, so the non-null
   * guarantee on each field rests on bind having rejected any missing view first.
   */
  private ActivityGiftCardPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout amountCard, @NonNull ComposeView amountView,
      @NonNull ImageView animatedLoader, @NonNull ConstraintLayout animatedLoadingDialog,
      @NonNull LinearLayout buttonContainer, @NonNull HorizontalScrollView buttonScroll,
      @NonNull ConstraintLayout calculatorContainer, @NonNull ConstraintLayout card,
      @NonNull ConstraintLayout clPay, @NonNull ComposeView confettiOverlayContainer,
      @NonNull ConstraintLayout content, @NonNull EmojiTextView description,
      @NonNull CircularProgressIndicator discountLoader, @NonNull ImageView dropDown,
      @NonNull View errorLine, @NonNull PrimaryButton genericBuy,
      @NonNull ImageView gifCardBackground, @NonNull ConstraintLayout giftAnimatedLoader,
      @NonNull TextView giftCardsPaymentWaitingTitle, @NonNull ImageView giftcardLoader,
      @NonNull Guideline glGiftCards, @NonNull Guideline guideline2,
      @NonNull ConstraintLayout header, @NonNull ImageView icArrowTitle,
      @NonNull ImageButton imageAlert, @NonNull ImageView imgInfoOverpayment,
      @NonNull ComposeView keypadComposeContainer, @NonNull LinearLayout legal,
      @NonNull TextView legalText, @NonNull TextView loadingDialogSubtitle, @NonNull ImageView logo,
      @NonNull ComposeView loyaltyComposeContainer, @NonNull TextView loyaltyDiscountedAmount,
      @NonNull LoyaltyTagView loyaltyMultiplier, @NonNull LinearLayout overpaymentLayout,
      @NonNull View statusBarBackground, @NonNull TextView title, @NonNull MaterialToolbar toolbar,
      @NonNull TextView txtOverpayment, @NonNull ImageView walletIcon, @NonNull TextView walletInUse,
      @NonNull ConstraintLayout walletInUseContainer) {
    this.rootView = rootView;
    this.amountCard = amountCard;
    this.amountView = amountView;
    this.animatedLoader = animatedLoader;
    this.animatedLoadingDialog = animatedLoadingDialog;
    this.buttonContainer = buttonContainer;
    this.buttonScroll = buttonScroll;
    this.calculatorContainer = calculatorContainer;
    this.card = card;
    this.clPay = clPay;
    this.confettiOverlayContainer = confettiOverlayContainer;
    this.content = content;
    this.description = description;
    this.discountLoader = discountLoader;
    this.dropDown = dropDown;
    this.errorLine = errorLine;
    this.genericBuy = genericBuy;
    this.gifCardBackground = gifCardBackground;
    this.giftAnimatedLoader = giftAnimatedLoader;
    this.giftCardsPaymentWaitingTitle = giftCardsPaymentWaitingTitle;
    this.giftcardLoader = giftcardLoader;
    this.glGiftCards = glGiftCards;
    this.guideline2 = guideline2;
    this.header = header;
    this.icArrowTitle = icArrowTitle;
    this.imageAlert = imageAlert;
    this.imgInfoOverpayment = imgInfoOverpayment;
    this.keypadComposeContainer = keypadComposeContainer;
    this.legal = legal;
    this.legalText = legalText;
    this.loadingDialogSubtitle = loadingDialogSubtitle;
    this.logo = logo;
    this.loyaltyComposeContainer = loyaltyComposeContainer;
    this.loyaltyDiscountedAmount = loyaltyDiscountedAmount;
    this.loyaltyMultiplier = loyaltyMultiplier;
    this.overpaymentLayout = overpaymentLayout;
    this.statusBarBackground = statusBarBackground;
    this.title = title;
    this.toolbar = toolbar;
    this.txtOverpayment = txtOverpayment;
    this.walletIcon = walletIcon;
    this.walletInUse = walletInUse;
    this.walletInUseContainer = walletInUseContainer;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout so callers can use layout-specific
   * methods without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere; the caller must add it, for example with setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivityGiftCardPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the payment layout and then binds it; any inflation failure or missing view surfaces
   * as an exception from here.
   */
  @NonNull
  public static ActivityGiftCardPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's own attach flag is always false: the parent is passed only so the root
    // receives layout params suited to that parent, and attaching is done separately below so the
    // returned view is always the layout root.
    View root = inflater.inflate(R.layout.activity_gift_card_payment, parent, false);
    // Precondition: when attachToParent is true the parent must be non-null, otherwise this
    // addView call on null throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves every required child under rootView and either returns a complete binding or throws;
   * it never returns a partly filled binding.
   */
  @NonNull
  public static ActivityGiftCardPaymentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Every lookup below either assigns a local or breaks out of this block, so control reaches
    // the return only after all lookups succeeded and reaches the code after the block only on a
    // failure.
    missingId: {
      // The id is written before each lookup so that, on a break, it still names the view that
      // failed; because lookups run in this order, if both amount_card and toolbar were absent the
      // error would name amount_card.
      id = R.id.amount_card;
      // findChildViewById is generic over the view type, so the assignment to ConstraintLayout
      // includes a checked cast: a view with this id but another class fails with
      // ClassCastException rather than a null result.
      ConstraintLayout amountCard = ViewBindings.findChildViewById(rootView, id);
      if (amountCard == null) {
        break missingId;
      }

      id = R.id.amount_view;
      ComposeView amountView = ViewBindings.findChildViewById(rootView, id);
      if (amountView == null) {
        break missingId;
      }

      id = R.id.animated_loader;
      ImageView animatedLoader = ViewBindings.findChildViewById(rootView, id);
      if (animatedLoader == null) {
        break missingId;
      }

      id = R.id.animated_loading_dialog;
      ConstraintLayout animatedLoadingDialog = ViewBindings.findChildViewById(rootView, id);
      if (animatedLoadingDialog == null) {
        break missingId;
      }

      id = R.id.button_container;
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.button_scroll;
      HorizontalScrollView buttonScroll = ViewBindings.findChildViewById(rootView, id);
      if (buttonScroll == null) {
        break missingId;
      }

      id = R.id.calculator_container;
      ConstraintLayout calculatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (calculatorContainer == null) {
        break missingId;
      }

      id = R.id.card;
      ConstraintLayout card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.clPay;
      ConstraintLayout clPay = ViewBindings.findChildViewById(rootView, id);
      if (clPay == null) {
        break missingId;
      }

      id = R.id.confetti_overlay_container;
      ComposeView confettiOverlayContainer = ViewBindings.findChildViewById(rootView, id);
      if (confettiOverlayContainer == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.description;
      EmojiTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.discountLoader;
      CircularProgressIndicator discountLoader = ViewBindings.findChildViewById(rootView, id);
      if (discountLoader == null) {
        break missingId;
      }

      id = R.id.dropDown;
      ImageView dropDown = ViewBindings.findChildViewById(rootView, id);
      if (dropDown == null) {
        break missingId;
      }

      id = R.id.error_line;
      View errorLine = ViewBindings.findChildViewById(rootView, id);
      if (errorLine == null) {
        break missingId;
      }

      id = R.id.generic_buy;
      // PrimaryButton is a project view type; the same checked cast applies, so the layout must
      // declare this id with a compatible class.
      PrimaryButton genericBuy = ViewBindings.findChildViewById(rootView, id);
      if (genericBuy == null) {
        break missingId;
      }

      id = R.id.gifCardBackground;
      ImageView gifCardBackground = ViewBindings.findChildViewById(rootView, id);
      if (gifCardBackground == null) {
        break missingId;
      }

      id = R.id.giftAnimatedLoader;
      ConstraintLayout giftAnimatedLoader = ViewBindings.findChildViewById(rootView, id);
      if (giftAnimatedLoader == null) {
        break missingId;
      }

      id = R.id.gift_cards_payment_waiting_title;
      TextView giftCardsPaymentWaitingTitle = ViewBindings.findChildViewById(rootView, id);
      if (giftCardsPaymentWaitingTitle == null) {
        break missingId;
      }

      id = R.id.giftcardLoader;
      ImageView giftcardLoader = ViewBindings.findChildViewById(rootView, id);
      if (giftcardLoader == null) {
        break missingId;
      }

      id = R.id.glGiftCards;
      Guideline glGiftCards = ViewBindings.findChildViewById(rootView, id);
      if (glGiftCards == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.ic_arrow_title;
      ImageView icArrowTitle = ViewBindings.findChildViewById(rootView, id);
      if (icArrowTitle == null) {
        break missingId;
      }

      id = R.id.image_alert;
      ImageButton imageAlert = ViewBindings.findChildViewById(rootView, id);
      if (imageAlert == null) {
        break missingId;
      }

      id = R.id.imgInfoOverpayment;
      ImageView imgInfoOverpayment = ViewBindings.findChildViewById(rootView, id);
      if (imgInfoOverpayment == null) {
        break missingId;
      }

      id = R.id.keypad_compose_container;
      ComposeView keypadComposeContainer = ViewBindings.findChildViewById(rootView, id);
      if (keypadComposeContainer == null) {
        break missingId;
      }

      id = R.id.legal;
      LinearLayout legal = ViewBindings.findChildViewById(rootView, id);
      if (legal == null) {
        break missingId;
      }

      id = R.id.legalText;
      TextView legalText = ViewBindings.findChildViewById(rootView, id);
      if (legalText == null) {
        break missingId;
      }

      id = R.id.loading_dialog_subtitle;
      TextView loadingDialogSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (loadingDialogSubtitle == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.loyalty_compose_container;
      ComposeView loyaltyComposeContainer = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyComposeContainer == null) {
        break missingId;
      }

      id = R.id.loyaltyDiscountedAmount;
      TextView loyaltyDiscountedAmount = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyDiscountedAmount == null) {
        break missingId;
      }

      id = R.id.loyalty_multiplier;
      // LoyaltyTagView is another project view type and is resolved the same way as the platform
      // widgets.
      LoyaltyTagView loyaltyMultiplier = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyMultiplier == null) {
        break missingId;
      }

      id = R.id.overpaymentLayout;
      LinearLayout overpaymentLayout = ViewBindings.findChildViewById(rootView, id);
      if (overpaymentLayout == null) {
        break missingId;
      }

      id = R.id.statusBarBackground;
      View statusBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (statusBarBackground == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtOverpayment;
      TextView txtOverpayment = ViewBindings.findChildViewById(rootView, id);
      if (txtOverpayment == null) {
        break missingId;
      }

      id = R.id.walletIcon;
      ImageView walletIcon = ViewBindings.findChildViewById(rootView, id);
      if (walletIcon == null) {
        break missingId;
      }

      id = R.id.walletInUse;
      TextView walletInUse = ViewBindings.findChildViewById(rootView, id);
      if (walletInUse == null) {
        break missingId;
      }

      // Last lookup; reaching the next statement means every required view was found.
      id = R.id.walletInUseContainer;
      ConstraintLayout walletInUseContainer = ViewBindings.findChildViewById(rootView, id);
      if (walletInUseContainer == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout here, so binding a view tree whose root is another
      // type throws ClassCastException even when all children were found.
      return new ActivityGiftCardPaymentBinding((ConstraintLayout) rootView, amountCard, amountView,
          animatedLoader, animatedLoadingDialog, buttonContainer, buttonScroll, calculatorContainer,
          card, clPay, confettiOverlayContainer, content, description, discountLoader, dropDown,
          errorLine, genericBuy, gifCardBackground, giftAnimatedLoader, giftCardsPaymentWaitingTitle,
          giftcardLoader, glGiftCards, guideline2, header, icArrowTitle, imageAlert,
          imgInfoOverpayment, keypadComposeContainer, legal, legalText, loadingDialogSubtitle, logo,
          loyaltyComposeContainer, loyaltyDiscountedAmount, loyaltyMultiplier, overpaymentLayout,
          statusBarBackground, title, toolbar, txtOverpayment, walletIcon, walletInUse,
          walletInUseContainer);
    }
    // Turns the numeric id left by the failed lookup into its full resource name, in the form
    // package:id/entry, so the message names the view, for example ending in id/amount_card.
    String missingId = rootView.getResources().getResourceName(id);
    // Signalled as NullPointerException with the resource name appended; no binding object is
    // created in this case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
