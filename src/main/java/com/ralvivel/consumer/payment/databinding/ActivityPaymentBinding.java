/*
 * Gives the payment screen typed, direct access to the views of its activity_payment layout, so
 * callers do not look each one up by id. Layout inflation goes through inflate, which hands the
 * new root to bind. bind resolves every required child by id, in a fixed order, and passes them
 * all to the private constructor. If any child is missing, bind throws a NullPointerException
 * naming the first missing id, and no binding object is built. The root must be a
 * ConstraintLayout, and every stored reference is final, so a binding always points at one fixed
 * view tree.
 */
package com.ralvivel.consumer.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.giphy.sdk.ui.views.GPHMediaView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.ralvivel.consumer.payment.R;
import com.ralvivel.consumer.views.button.PrimaryButton;
import com.ralvivel.consumer.views.loyalty.LoyaltyTagView;

/**
 * Holds one final reference per required view in the layout, plus the root. Every instance comes
 * from bind, so a caller holding a binding can use any field without a null check. The fields stay
 * valid only as long as the caller keeps using the same inflated tree.
 */
public final class ActivityPaymentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, so callers reach the root only through the
   * ViewBinding interface, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Public final fields let callers read views directly, for example binding.amountCard, with no
   * getter. No field can be replaced after construction.
   */
  @NonNull
  public final ConstraintLayout amountCard;

  /**
   * A ComposeView shows Compose UI inside this classic view tree; its content comes from code
   * through setContent, not from the layout XML.
   */
  @NonNull
  public final ComposeView amountView;

  @NonNull
  public final ImageView animatedLoader;

  @NonNull
  public final ConstraintLayout animatedLoadingDialog;

  /**
   * A ConstraintLayout Barrier takes no touches and draws nothing; it only gives sibling
   * constraints a shared edge. It is still bound like any other view, so removing it from the
   * layout breaks bind.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ComposeView bnplComposeContainer;

  @NonNull
  public final ComposeView bnplDualButtonsLayout;

  @NonNull
  public final TextView budgetModifyIbanHint;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final HorizontalScrollView buttonScroll;

  @NonNull
  public final LinearLayout buttons;

  @NonNull
  public final TextView calculationView;

  @NonNull
  public final ConstraintLayout calculatorContainer;

  @NonNull
  public final ConstraintLayout clPay;

  @NonNull
  public final ConstraintLayout commentSingleLayout;

  @NonNull
  public final ComposeView confettiOverlayContainer;

  @NonNull
  public final TextView description;

  @NonNull
  public final EmojiTextView disclaimer;

  @NonNull
  public final TextView disclaimerNoRalvivelUser;

  @NonNull
  public final CircularProgressIndicator discountLoader;

  @NonNull
  public final TextView discountedAmountText;

  @NonNull
  public final ImageView dropDown;

  @NonNull
  public final TextView dualMaxSpendInfo;

  /**
   * Typed as plain View, so the layout may use any widget class for this id and the lookup still
   * succeeds.
   */
  @NonNull
  public final View errorLine;

  @NonNull
  public final TextView genericKeyFrom;

  @NonNull
  public final ImageView gift;

  @NonNull
  public final TextView giftCardsPaymentWaitingTitle;

  @NonNull
  public final CardView giphy;

  @NonNull
  public final CardView giphySingle;

  /**
   * A Giphy SDK media view; it has its own lookup, separate from its CardView container giphy.
   */
  @NonNull
  public final GPHMediaView giphyView;

  @NonNull
  public final GPHMediaView giphyViewSingle;

  @NonNull
  public final ImageView icArrowTitle;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageButton imageAlert;

  @NonNull
  public final ImageView imgInfoOverpayment;

  @NonNull
  public final ConstraintLayout info;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ComposeView keypadComposeContainer;

  @NonNull
  public final LinearLayout legal;

  @NonNull
  public final TextView legalText;

  @NonNull
  public final LinearLayout llEditIban;

  @NonNull
  public final LinearLayout llIban;

  @NonNull
  public final TextView loadingDialogSubtitle;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ComposeView loyaltyComposeContainer;

  /**
   * A custom project view type; the layout element under this id must be a LoyaltyTagView or a
   * subclass, or bind fails with a ClassCastException.
   */
  @NonNull
  public final LoyaltyTagView loyaltyMultiplier;

  /**
   * Bound as a CheckBox, so callers can read or set its checked state through this field.
   */
  @NonNull
  public final CheckBox mobileTopupsRecurringTopupPaymentControlTitle;

  @NonNull
  public final LinearLayout overpaymentLayout;

  @NonNull
  public final ConstraintLayout paymentButtonCommentOrGif;

  /**
   * paymentButtonRequest and paymentButtonSend are separate PrimaryButton instances under their
   * own ids, each required in the layout.
   */
  @NonNull
  public final PrimaryButton paymentButtonRequest;

  @NonNull
  public final PrimaryButton paymentButtonSend;

  @NonNull
  public final ImageView recurring;

  @NonNull
  public final ImageView removeGif;

  @NonNull
  public final ImageView removeGifSingle;

  @NonNull
  public final ImageView removeRecurring;

  @NonNull
  public final ComposeView satistagInfoComposeContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleDescriptionContainer;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Typed as plain View, like errorLine, so only the id matters and not the widget class.
   */
  @NonNull
  public final View touchBlockerOverlay;

  @NonNull
  public final TextView tvBank;

  @NonNull
  public final TextView tvIban;

  @NonNull
  public final TextView txtOverpayment;

  @NonNull
  public final ConstraintLayout userExtraButtons;

  @NonNull
  public final TextView userPaymentCommentGifButtonTitle1;

  @NonNull
  public final TextView userPaymentCommentGifButtonTitle2;

  @NonNull
  public final ImageView walletIcon;

  @NonNull
  public final TextView walletInUse;

  @NonNull
  public final ConstraintLayout walletInUseContainer;

  /**
   * Private, so the only way to get an instance is bind, which checks every argument for null
   * first. The constructor itself makes no checks and only stores what it is given.
   */
  private ActivityPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout amountCard, @NonNull ComposeView amountView,
      @NonNull ImageView animatedLoader, @NonNull ConstraintLayout animatedLoadingDialog,
      @NonNull Barrier barrier, @NonNull ComposeView bnplComposeContainer,
      @NonNull ComposeView bnplDualButtonsLayout, @NonNull TextView budgetModifyIbanHint,
      @NonNull LinearLayout buttonContainer, @NonNull HorizontalScrollView buttonScroll,
      @NonNull LinearLayout buttons, @NonNull TextView calculationView,
      @NonNull ConstraintLayout calculatorContainer, @NonNull ConstraintLayout clPay,
      @NonNull ConstraintLayout commentSingleLayout, @NonNull ComposeView confettiOverlayContainer,
      @NonNull TextView description, @NonNull EmojiTextView disclaimer,
      @NonNull TextView disclaimerNoRalvivelUser, @NonNull CircularProgressIndicator discountLoader,
      @NonNull TextView discountedAmountText, @NonNull ImageView dropDown,
      @NonNull TextView dualMaxSpendInfo, @NonNull View errorLine, @NonNull TextView genericKeyFrom,
      @NonNull ImageView gift, @NonNull TextView giftCardsPaymentWaitingTitle,
      @NonNull CardView giphy, @NonNull CardView giphySingle, @NonNull GPHMediaView giphyView,
      @NonNull GPHMediaView giphyViewSingle, @NonNull ImageView icArrowTitle, @NonNull ImageView image,
      @NonNull ImageButton imageAlert, @NonNull ImageView imgInfoOverpayment,
      @NonNull ConstraintLayout info, @NonNull ImageView ivArrow,
      @NonNull ComposeView keypadComposeContainer, @NonNull LinearLayout legal,
      @NonNull TextView legalText, @NonNull LinearLayout llEditIban, @NonNull LinearLayout llIban,
      @NonNull TextView loadingDialogSubtitle, @NonNull ImageView logo,
      @NonNull ComposeView loyaltyComposeContainer, @NonNull LoyaltyTagView loyaltyMultiplier,
      @NonNull CheckBox mobileTopupsRecurringTopupPaymentControlTitle,
      @NonNull LinearLayout overpaymentLayout, @NonNull ConstraintLayout paymentButtonCommentOrGif,
      @NonNull PrimaryButton paymentButtonRequest, @NonNull PrimaryButton paymentButtonSend,
      @NonNull ImageView recurring, @NonNull ImageView removeGif,
      @NonNull ImageView removeGifSingle, @NonNull ImageView removeRecurring,
      @NonNull ComposeView satistagInfoComposeContainer, @NonNull TextView title,
      @NonNull LinearLayout titleDescriptionContainer, @NonNull MaterialToolbar toolbar,
      @NonNull View touchBlockerOverlay, @NonNull TextView tvBank, @NonNull TextView tvIban,
      @NonNull TextView txtOverpayment, @NonNull ConstraintLayout userExtraButtons,
      @NonNull TextView userPaymentCommentGifButtonTitle1,
      @NonNull TextView userPaymentCommentGifButtonTitle2, @NonNull ImageView walletIcon,
      @NonNull TextView walletInUse, @NonNull ConstraintLayout walletInUseContainer) {
    // The root is stored apart from the child views; it becomes the value of getRoot and is not
    // found by lookup.
    this.rootView = rootView;
    this.amountCard = amountCard;
    this.amountView = amountView;
    this.animatedLoader = animatedLoader;
    this.animatedLoadingDialog = animatedLoadingDialog;
    this.barrier = barrier;
    this.bnplComposeContainer = bnplComposeContainer;
    this.bnplDualButtonsLayout = bnplDualButtonsLayout;
    this.budgetModifyIbanHint = budgetModifyIbanHint;
    this.buttonContainer = buttonContainer;
    this.buttonScroll = buttonScroll;
    this.buttons = buttons;
    this.calculationView = calculationView;
    this.calculatorContainer = calculatorContainer;
    this.clPay = clPay;
    this.commentSingleLayout = commentSingleLayout;
    this.confettiOverlayContainer = confettiOverlayContainer;
    this.description = description;
    this.disclaimer = disclaimer;
    this.disclaimerNoRalvivelUser = disclaimerNoRalvivelUser;
    this.discountLoader = discountLoader;
    this.discountedAmountText = discountedAmountText;
    this.dropDown = dropDown;
    this.dualMaxSpendInfo = dualMaxSpendInfo;
    this.errorLine = errorLine;
    this.genericKeyFrom = genericKeyFrom;
    this.gift = gift;
    this.giftCardsPaymentWaitingTitle = giftCardsPaymentWaitingTitle;
    this.giphy = giphy;
    this.giphySingle = giphySingle;
    this.giphyView = giphyView;
    this.giphyViewSingle = giphyViewSingle;
    this.icArrowTitle = icArrowTitle;
    this.image = image;
    this.imageAlert = imageAlert;
    this.imgInfoOverpayment = imgInfoOverpayment;
    this.info = info;
    this.ivArrow = ivArrow;
    this.keypadComposeContainer = keypadComposeContainer;
    this.legal = legal;
    this.legalText = legalText;
    this.llEditIban = llEditIban;
    this.llIban = llIban;
    this.loadingDialogSubtitle = loadingDialogSubtitle;
    this.logo = logo;
    this.loyaltyComposeContainer = loyaltyComposeContainer;
    this.loyaltyMultiplier = loyaltyMultiplier;
    this.mobileTopupsRecurringTopupPaymentControlTitle = mobileTopupsRecurringTopupPaymentControlTitle;
    this.overpaymentLayout = overpaymentLayout;
    this.paymentButtonCommentOrGif = paymentButtonCommentOrGif;
    this.paymentButtonRequest = paymentButtonRequest;
    this.paymentButtonSend = paymentButtonSend;
    this.recurring = recurring;
    this.removeGif = removeGif;
    this.removeGifSingle = removeGifSingle;
    this.removeRecurring = removeRecurring;
    this.satistagInfoComposeContainer = satistagInfoComposeContainer;
    this.title = title;
    this.titleDescriptionContainer = titleDescriptionContainer;
    this.toolbar = toolbar;
    this.touchBlockerOverlay = touchBlockerOverlay;
    this.tvBank = tvBank;
    this.tvIban = tvIban;
    this.txtOverpayment = txtOverpayment;
    this.userExtraButtons = userExtraButtons;
    this.userPaymentCommentGifButtonTitle1 = userPaymentCommentGifButtonTitle1;
    this.userPaymentCommentGifButtonTitle2 = userPaymentCommentGifButtonTitle2;
    this.walletIcon = walletIcon;
    this.walletInUse = walletInUse;
    this.walletInUseContainer = walletInUseContainer;
  }

  /**
   * Implements ViewBinding, narrowing the return type to ConstraintLayout. It returns the view
   * given to bind, so an activity can pass it to setContentView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The same object on every call. No new view is created, and the reference is never null.
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. Because the inflater has no parent to build
   * LayoutParams from, the root's layout_ attributes are not applied until the caller adds the
   * root to a container.
   */
  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Hands off to the three-argument overload, so both entry points share one path through bind.
    return inflate(inflater, null, false);
  }

  /**
   * With a parent and attachToParent false, the parent only supplies LayoutParams for the root,
   * which is then left detached. With attachToParent true, the root is also added to the parent.
   */
  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching. LayoutInflater then returns
    // the inflated root itself rather than the parent, and that root is what bind needs.
    View root = inflater.inflate(R.layout.activity_payment, parent, false);
    // Attaching needs a non-null parent. If true is passed with a null parent, the addView call
    // below throws a NullPointerException after inflation has already happened.
    if (attachToParent) {
      // The root is added after inflation and before bind. So if bind then fails, the root stays
      // in the parent even though the exception propagates.
      parent.addView(root);
    }
    // Binding the root just inflated means every id comes from activity_payment, unless another
    // layout shadows the same resource name.
    return bind(root);
  }

  /**
   * Works on any view tree that contains all the required ids, not only one made by inflate here,
   * such as a root already set up by an activity. rootView must itself be a ConstraintLayout;
   * otherwise the cast before construction throws a ClassCastException, but only after all lookups
   * succeed.
   */
  @NonNull
  public static ActivityPaymentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name below.
    int id;
    // A labeled block stands in for an early exit. Any break missingId jumps past the return and
    // lands on the error lines after the block, with id still holding the id that just failed.
    missingId: {
      id = R.id.amount_card;
      // Looks for a view with this id among the views under rootView and returns null if there is
      // none. The result type comes from the assignment, so a view with the right id but an
      // unrelated class fails with a ClassCastException here, not with the missing-view message.
      ConstraintLayout amountCard = ViewBindings.findChildViewById(rootView, id);
      // The first null ends all lookups, so later ids are never checked. For example, if both
      // amount_card and title are missing, the message names only amount_card, the first in order.
      if (amountCard == null) {
        break missingId;
      }

      id = R.id.amountView;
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

      // Looked up like the visible views. A layout that drops this barrier fails here even though
      // nothing on screen seems to depend on it.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.bnpl_compose_container;
      ComposeView bnplComposeContainer = ViewBindings.findChildViewById(rootView, id);
      if (bnplComposeContainer == null) {
        break missingId;
      }

      id = R.id.bnpl_dual_buttons_layout;
      ComposeView bnplDualButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (bnplDualButtonsLayout == null) {
        break missingId;
      }

      id = R.id.budget_modify_iban_hint;
      TextView budgetModifyIbanHint = ViewBindings.findChildViewById(rootView, id);
      if (budgetModifyIbanHint == null) {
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

      id = R.id.buttons;
      LinearLayout buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.calculation_view;
      TextView calculationView = ViewBindings.findChildViewById(rootView, id);
      if (calculationView == null) {
        break missingId;
      }

      id = R.id.calculator_container;
      ConstraintLayout calculatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (calculatorContainer == null) {
        break missingId;
      }

      id = R.id.clPay;
      ConstraintLayout clPay = ViewBindings.findChildViewById(rootView, id);
      if (clPay == null) {
        break missingId;
      }

      id = R.id.comment_single_layout;
      ConstraintLayout commentSingleLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentSingleLayout == null) {
        break missingId;
      }

      id = R.id.confetti_overlay_container;
      ComposeView confettiOverlayContainer = ViewBindings.findChildViewById(rootView, id);
      if (confettiOverlayContainer == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.disclaimer;
      EmojiTextView disclaimer = ViewBindings.findChildViewById(rootView, id);
      if (disclaimer == null) {
        break missingId;
      }

      id = R.id.disclaimer_no_ralvivel_user;
      TextView disclaimerNoRalvivelUser = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerNoRalvivelUser == null) {
        break missingId;
      }

      id = R.id.discountLoader;
      CircularProgressIndicator discountLoader = ViewBindings.findChildViewById(rootView, id);
      if (discountLoader == null) {
        break missingId;
      }

      id = R.id.discounted_amount_text;
      TextView discountedAmountText = ViewBindings.findChildViewById(rootView, id);
      if (discountedAmountText == null) {
        break missingId;
      }

      id = R.id.dropDown;
      ImageView dropDown = ViewBindings.findChildViewById(rootView, id);
      if (dropDown == null) {
        break missingId;
      }

      id = R.id.dual_max_spend_info;
      TextView dualMaxSpendInfo = ViewBindings.findChildViewById(rootView, id);
      if (dualMaxSpendInfo == null) {
        break missingId;
      }

      // The local variable is a plain View, matching the field, so no widget-specific cast takes
      // place for this id.
      id = R.id.error_line;
      View errorLine = ViewBindings.findChildViewById(rootView, id);
      if (errorLine == null) {
        break missingId;
      }

      id = R.id.generic_key_from;
      TextView genericKeyFrom = ViewBindings.findChildViewById(rootView, id);
      if (genericKeyFrom == null) {
        break missingId;
      }

      id = R.id.gift;
      ImageView gift = ViewBindings.findChildViewById(rootView, id);
      if (gift == null) {
        break missingId;
      }

      id = R.id.gift_cards_payment_waiting_title;
      TextView giftCardsPaymentWaitingTitle = ViewBindings.findChildViewById(rootView, id);
      if (giftCardsPaymentWaitingTitle == null) {
        break missingId;
      }

      // The CardView for giphy and the GPHMediaView for giphy_view are two separate ids. Both must
      // exist, and each gets its own check.
      id = R.id.giphy;
      CardView giphy = ViewBindings.findChildViewById(rootView, id);
      if (giphy == null) {
        break missingId;
      }

      // The "single" variants, giphy_single and giphy_view_single, are separate views with their
      // own ids. Removing either one from the layout makes bind throw, even if its paired view
      // remains.
      id = R.id.giphy_single;
      CardView giphySingle = ViewBindings.findChildViewById(rootView, id);
      if (giphySingle == null) {
        break missingId;
      }

      id = R.id.giphy_view;
      GPHMediaView giphyView = ViewBindings.findChildViewById(rootView, id);
      if (giphyView == null) {
        break missingId;
      }

      id = R.id.giphy_view_single;
      GPHMediaView giphyViewSingle = ViewBindings.findChildViewById(rootView, id);
      if (giphyViewSingle == null) {
        break missingId;
      }

      id = R.id.ic_arrow_title;
      ImageView icArrowTitle = ViewBindings.findChildViewById(rootView, id);
      if (icArrowTitle == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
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

      id = R.id.info;
      ConstraintLayout info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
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

      id = R.id.llEditIban;
      LinearLayout llEditIban = ViewBindings.findChildViewById(rootView, id);
      if (llEditIban == null) {
        break missingId;
      }

      id = R.id.llIban;
      LinearLayout llIban = ViewBindings.findChildViewById(rootView, id);
      if (llIban == null) {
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

      // Casting to the custom LoyaltyTagView happens at this assignment. If the layout declares a
      // different class under this id, the failure is a ClassCastException, not the missing-view
      // message.
      id = R.id.loyalty_multiplier;
      LoyaltyTagView loyaltyMultiplier = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyMultiplier == null) {
        break missingId;
      }

      // Binding as CheckBox means the layout element for this id must be a CheckBox or subclass,
      // such as a MaterialCheckBox.
      id = R.id.mobile_topups_recurring_topup_payment_control_title;
      CheckBox mobileTopupsRecurringTopupPaymentControlTitle = ViewBindings.findChildViewById(rootView, id);
      if (mobileTopupsRecurringTopupPaymentControlTitle == null) {
        break missingId;
      }

      id = R.id.overpaymentLayout;
      LinearLayout overpaymentLayout = ViewBindings.findChildViewById(rootView, id);
      if (overpaymentLayout == null) {
        break missingId;
      }

      id = R.id.payment_button_comment_or_gif;
      ConstraintLayout paymentButtonCommentOrGif = ViewBindings.findChildViewById(rootView, id);
      if (paymentButtonCommentOrGif == null) {
        break missingId;
      }

      // Both PrimaryButton lookups run back to back. The request button is checked first, so if
      // both are missing, the message names payment_button_request.
      id = R.id.payment_button_request;
      PrimaryButton paymentButtonRequest = ViewBindings.findChildViewById(rootView, id);
      if (paymentButtonRequest == null) {
        break missingId;
      }

      id = R.id.payment_button_send;
      PrimaryButton paymentButtonSend = ViewBindings.findChildViewById(rootView, id);
      if (paymentButtonSend == null) {
        break missingId;
      }

      id = R.id.recurring;
      ImageView recurring = ViewBindings.findChildViewById(rootView, id);
      if (recurring == null) {
        break missingId;
      }

      id = R.id.remove_gif;
      ImageView removeGif = ViewBindings.findChildViewById(rootView, id);
      if (removeGif == null) {
        break missingId;
      }

      id = R.id.remove_gif_single;
      ImageView removeGifSingle = ViewBindings.findChildViewById(rootView, id);
      if (removeGifSingle == null) {
        break missingId;
      }

      id = R.id.remove_recurring;
      ImageView removeRecurring = ViewBindings.findChildViewById(rootView, id);
      if (removeRecurring == null) {
        break missingId;
      }

      id = R.id.satistag_info_compose_container;
      ComposeView satistagInfoComposeContainer = ViewBindings.findChildViewById(rootView, id);
      if (satistagInfoComposeContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_description_container;
      LinearLayout titleDescriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleDescriptionContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // A plain View lookup, like errorLine: any widget class under touch_blocker_overlay
      // satisfies it.
      id = R.id.touch_blocker_overlay;
      View touchBlockerOverlay = ViewBindings.findChildViewById(rootView, id);
      if (touchBlockerOverlay == null) {
        break missingId;
      }

      id = R.id.tvBank;
      TextView tvBank = ViewBindings.findChildViewById(rootView, id);
      if (tvBank == null) {
        break missingId;
      }

      id = R.id.tvIban;
      TextView tvIban = ViewBindings.findChildViewById(rootView, id);
      if (tvIban == null) {
        break missingId;
      }

      id = R.id.txtOverpayment;
      TextView txtOverpayment = ViewBindings.findChildViewById(rootView, id);
      if (txtOverpayment == null) {
        break missingId;
      }

      id = R.id.user_extra_buttons;
      ConstraintLayout userExtraButtons = ViewBindings.findChildViewById(rootView, id);
      if (userExtraButtons == null) {
        break missingId;
      }

      id = R.id.user_payment_comment_gif_button_title_1;
      TextView userPaymentCommentGifButtonTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (userPaymentCommentGifButtonTitle1 == null) {
        break missingId;
      }

      id = R.id.user_payment_comment_gif_button_title_2;
      TextView userPaymentCommentGifButtonTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (userPaymentCommentGifButtonTitle2 == null) {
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

      // The last of the 69 lookups. Reaching the return below means every required id was found.
      id = R.id.walletInUseContainer;
      ConstraintLayout walletInUseContainer = ViewBindings.findChildViewById(rootView, id);
      if (walletInUseContainer == null) {
        break missingId;
      }

      // Only reached with all 69 views found and non-null. Here rootView is cast to
      // ConstraintLayout, so a root of any other type fails now, after the lookups. Arguments
      // follow the constructor's parameter order, so adding a view means changing the field list,
      // the constructor and this call together.
      return new ActivityPaymentBinding((ConstraintLayout) rootView, amountCard, amountView,
          animatedLoader, animatedLoadingDialog, barrier, bnplComposeContainer,
          bnplDualButtonsLayout, budgetModifyIbanHint, buttonContainer, buttonScroll, buttons,
          calculationView, calculatorContainer, clPay, commentSingleLayout,
          confettiOverlayContainer, description, disclaimer, disclaimerNoRalvivelUser,
          discountLoader, discountedAmountText, dropDown, dualMaxSpendInfo, errorLine,
          genericKeyFrom, gift, giftCardsPaymentWaitingTitle, giphy, giphySingle, giphyView,
          giphyViewSingle, icArrowTitle, image, imageAlert, imgInfoOverpayment, info, ivArrow,
          keypadComposeContainer, legal, legalText, llEditIban, llIban, loadingDialogSubtitle, logo,
          loyaltyComposeContainer, loyaltyMultiplier, mobileTopupsRecurringTopupPaymentControlTitle,
          overpaymentLayout, paymentButtonCommentOrGif, paymentButtonRequest, paymentButtonSend,
          recurring, removeGif, removeGifSingle, removeRecurring, satistagInfoComposeContainer,
          title, titleDescriptionContainer, toolbar, touchBlockerOverlay, tvBank, tvIban,
          txtOverpayment, userExtraButtons, userPaymentCommentGifButtonTitle1,
          userPaymentCommentGifButtonTitle2, walletIcon, walletInUse, walletInUseContainer);
    }
    // id still holds the failing lookup's id, because each lookup sets it before searching.
    // getResourceName turns it into the full package:type/entry name, so a missing title view is
    // reported by a name ending in id/title.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends binding with an unchecked exception instead of a partly filled binding.
    // Callers get either a full set of non-null references or this NullPointerException, never a
    // binding with gaps.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
