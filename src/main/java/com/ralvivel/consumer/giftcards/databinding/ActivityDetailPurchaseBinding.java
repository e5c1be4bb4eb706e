/*
 * Binds the views of the R.layout.activity_detail_purchase layout to typed, final fields so
 * callers can reach each view without their own findViewById calls. An instance comes from one of
 * the inflate overloads, which inflate the layout and pass its root to bind, or from calling bind
 * directly on a view tree already inflated from that layout. bind looks up 36 views by id in a
 * fixed order and builds the binding only when every one is found; otherwise it throws, naming the
 * first id that was missing. An instance holds only these view references and keeps no other
 * state.
 */
package com.ralvivel.consumer.giftcards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.emoji.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.ralvivel.consumer.giftcards.R;
import com.ralvivel.consumer.views.button.PrimaryButton;
import com.ralvivel.consumer.views.button.SecondaryButton;
import com.ralvivel.consumer.views.button.SpecialButton;
import com.ralvivel.consumer.views.button.TertiaryButton;
import com.ralvivel.consumer.views.tag.DaysLeftTagView;
import com.ralvivel.consumer.views.tag.ExpiredTagView;

public final class ActivityDetailPurchaseBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and exposed only through getRoot; it is the same view bind
   * received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CoordinatorLayout content;

  @NonNull
  public final ImageView copyCode;

  @NonNull
  public final EmojiTextView country;

  @NonNull
  public final DaysLeftTagView daysLeftTag;

  @NonNull
  public final MaterialDivider divider1;

  @NonNull
  public final MaterialDivider divider2;

  @NonNull
  public final MaterialDivider divider3;

  @NonNull
  public final TertiaryButton downloadReceipt;

  @NonNull
  public final ExpiredTagView expiredTag;

  @NonNull
  public final SpecialButton genericReceipt;

  @NonNull
  public final ConstraintLayout giftCard;

  @NonNull
  public final TextView giftCardCardNumberSerialTitle;

  @NonNull
  public final TextView giftCardCodePinTitle;

  /**
   * The declared type must match the class of the view with this id in the layout. Here this one
   * is a TertiaryButton and the next is a SecondaryButton. If they don't match, the assignment in
   * bind throws ClassCastException rather than reporting a missing view.
   */
  @NonNull
  public final TertiaryButton giftCardHowToRedeemButtonTitle1;

  @NonNull
  public final SecondaryButton giftCardHowToRedeemButtonTitle2;

  @NonNull
  public final TextView giftCardMarkAsRedeemed;

  @NonNull
  public final PrimaryButton giftCardPdfDetailsBtnGenerate;

  @NonNull
  public final SecondaryButton giftCardRedeemNowButtonTitle;

  @NonNull
  public final TextView giftCardTermsConditionsButtonTitle;

  @NonNull
  public final PrimaryButton giftCardViewDetails;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final LinearLayout howToButtonRedeemLayout;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ConstraintLayout pinCodeClip;

  @NonNull
  public final TextView pinValue;

  @NonNull
  public final CircularProgressIndicator progress;

  @NonNull
  public final CheckBox redeemCheckBox;

  @NonNull
  public final CircularProgressIndicator redeemProgress;

  @NonNull
  public final ImageView roundedBg;

  @NonNull
  public final ConstraintLayout serialCodeClip;

  @NonNull
  public final TextView serialNumberValue;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View statusBarBackground;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView validity;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found; each argument is stored in the field of the same name.
   */
  private ActivityDetailPurchaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView amount, @NonNull AppBarLayout appbar, @NonNull CoordinatorLayout content,
      @NonNull ImageView copyCode, @NonNull EmojiTextView country,
      @NonNull DaysLeftTagView daysLeftTag, @NonNull MaterialDivider divider1,
      @NonNull MaterialDivider divider2, @NonNull MaterialDivider divider3,
      @NonNull TertiaryButton downloadReceipt, @NonNull ExpiredTagView expiredTag,
      @NonNull SpecialButton genericReceipt, @NonNull ConstraintLayout giftCard,
      @NonNull TextView giftCardCardNumberSerialTitle, @NonNull TextView giftCardCodePinTitle,
      @NonNull TertiaryButton giftCardHowToRedeemButtonTitle1,
      @NonNull SecondaryButton giftCardHowToRedeemButtonTitle2,
      @NonNull TextView giftCardMarkAsRedeemed, @NonNull PrimaryButton giftCardPdfDetailsBtnGenerate,
      @NonNull SecondaryButton giftCardRedeemNowButtonTitle,
      @NonNull TextView giftCardTermsConditionsButtonTitle,
      @NonNull PrimaryButton giftCardViewDetails, @NonNull Guideline guideline,
      @NonNull LinearLayout howToButtonRedeemLayout, @NonNull ImageView logo,
      @NonNull ConstraintLayout pinCodeClip, @NonNull TextView pinValue,
      @NonNull CircularProgressIndicator progress, @NonNull CheckBox redeemCheckBox,
      @NonNull CircularProgressIndicator redeemProgress, @NonNull ImageView roundedBg,
      @NonNull ConstraintLayout serialCodeClip, @NonNull TextView serialNumberValue,
      @NonNull View statusBarBackground, @NonNull MaterialToolbar toolbar,
      @NonNull TextView validity) {
    this.rootView = rootView;
    this.amount = amount;
    this.appbar = appbar;
    this.content = content;
    this.copyCode = copyCode;
    this.country = country;
    this.daysLeftTag = daysLeftTag;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.downloadReceipt = downloadReceipt;
    this.expiredTag = expiredTag;
    this.genericReceipt = genericReceipt;
    this.giftCard = giftCard;
    this.giftCardCardNumberSerialTitle = giftCardCardNumberSerialTitle;
    this.giftCardCodePinTitle = giftCardCodePinTitle;
    this.giftCardHowToRedeemButtonTitle1 = giftCardHowToRedeemButtonTitle1;
    this.giftCardHowToRedeemButtonTitle2 = giftCardHowToRedeemButtonTitle2;
    this.giftCardMarkAsRedeemed = giftCardMarkAsRedeemed;
    this.giftCardPdfDetailsBtnGenerate = giftCardPdfDetailsBtnGenerate;
    this.giftCardRedeemNowButtonTitle = giftCardRedeemNowButtonTitle;
    this.giftCardTermsConditionsButtonTitle = giftCardTermsConditionsButtonTitle;
    this.giftCardViewDetails = giftCardViewDetails;
    this.guideline = guideline;
    this.howToButtonRedeemLayout = howToButtonRedeemLayout;
    this.logo = logo;
    this.pinCodeClip = pinCodeClip;
    this.pinValue = pinValue;
    this.progress = progress;
    this.redeemCheckBox = redeemCheckBox;
    this.redeemProgress = redeemProgress;
    this.roundedBg = roundedBg;
    this.serialCodeClip = serialCodeClip;
    this.serialNumberValue = serialNumberValue;
    this.statusBarBackground = statusBarBackground;
    this.toolbar = toolbar;
    this.validity = validity;
  }

  /**
   * Satisfies ViewBinding by returning the root passed to bind, typed as ConstraintLayout rather
   * than View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a parent
   * and the caller must place the returned root itself.
   */
  @NonNull
  public static ActivityDetailPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it; attachToParent set to true requires a non-null parent,
   * because parent.addView is then called on it.
   */
  @NonNull
  public static ActivityDetailPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root instead of
    // parent; a given parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.activity_detail_purchase, parent, false);
    // Attaching by hand after inflation keeps root pointing at the layout root, which bind needs
    // so it can cast it to ConstraintLayout.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if any required id is absent, so a layout that has lost one of these views fails
    // here, at inflation time.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a ConstraintLayout holding all 36 ids. For example, if
   * pinValue is missing, the lookups up to pinCodeClip succeed, id becomes R.id.pinValue, the null
   * check breaks out, and the exception names that id.
   */
  @NonNull
  public static ActivityDetailPurchaseBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // The success path returns from inside this labeled block, so control reaches the lines after
    // it only when some lookup broke out.
    missingId: {
      // Assigning id before each lookup is what lets the code after the block know which view
      // failed; the order of these assignments decides which id gets reported when several are
      // missing.
      id = R.id.amount;
      // findChildViewById searches below rootView for the id; a null result means the inflated
      // tree has no view with that id.
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.content;
      CoordinatorLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.copyCode;
      ImageView copyCode = ViewBindings.findChildViewById(rootView, id);
      if (copyCode == null) {
        break missingId;
      }

      id = R.id.country;
      // country must be an EmojiTextView or a subclass in the layout, since the lookup result is
      // assigned straight to that type.
      EmojiTextView country = ViewBindings.findChildViewById(rootView, id);
      if (country == null) {
        break missingId;
      }

      id = R.id.daysLeftTag;
      DaysLeftTagView daysLeftTag = ViewBindings.findChildViewById(rootView, id);
      if (daysLeftTag == null) {
        break missingId;
      }

      id = R.id.divider1;
      MaterialDivider divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      MaterialDivider divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      MaterialDivider divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.download_receipt;
      TertiaryButton downloadReceipt = ViewBindings.findChildViewById(rootView, id);
      if (downloadReceipt == null) {
        break missingId;
      }

      id = R.id.expiredTag;
      ExpiredTagView expiredTag = ViewBindings.findChildViewById(rootView, id);
      if (expiredTag == null) {
        break missingId;
      }

      id = R.id.generic_receipt;
      SpecialButton genericReceipt = ViewBindings.findChildViewById(rootView, id);
      if (genericReceipt == null) {
        break missingId;
      }

      id = R.id.gift_card;
      ConstraintLayout giftCard = ViewBindings.findChildViewById(rootView, id);
      if (giftCard == null) {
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

      id = R.id.gift_card_how_to_redeem_button_title_1;
      TertiaryButton giftCardHowToRedeemButtonTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (giftCardHowToRedeemButtonTitle1 == null) {
        break missingId;
      }

      id = R.id.gift_card_how_to_redeem_button_title_2;
      SecondaryButton giftCardHowToRedeemButtonTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (giftCardHowToRedeemButtonTitle2 == null) {
        break missingId;
      }

      id = R.id.gift_card_mark_as_redeemed;
      TextView giftCardMarkAsRedeemed = ViewBindings.findChildViewById(rootView, id);
      if (giftCardMarkAsRedeemed == null) {
        break missingId;
      }

      id = R.id.gift_card_pdf_details_btn_generate;
      PrimaryButton giftCardPdfDetailsBtnGenerate = ViewBindings.findChildViewById(rootView, id);
      if (giftCardPdfDetailsBtnGenerate == null) {
        break missingId;
      }

      id = R.id.gift_card_redeem_now_button_title;
      SecondaryButton giftCardRedeemNowButtonTitle = ViewBindings.findChildViewById(rootView, id);
      if (giftCardRedeemNowButtonTitle == null) {
        break missingId;
      }

      id = R.id.gift_card_terms_conditions_button_title;
      TextView giftCardTermsConditionsButtonTitle = ViewBindings.findChildViewById(rootView, id);
      if (giftCardTermsConditionsButtonTitle == null) {
        break missingId;
      }

      id = R.id.gift_card_view_details;
      PrimaryButton giftCardViewDetails = ViewBindings.findChildViewById(rootView, id);
      if (giftCardViewDetails == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.howToButtonRedeemLayout;
      LinearLayout howToButtonRedeemLayout = ViewBindings.findChildViewById(rootView, id);
      if (howToButtonRedeemLayout == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.pinCodeClip;
      ConstraintLayout pinCodeClip = ViewBindings.findChildViewById(rootView, id);
      if (pinCodeClip == null) {
        break missingId;
      }

      id = R.id.pinValue;
      TextView pinValue = ViewBindings.findChildViewById(rootView, id);
      if (pinValue == null) {
        break missingId;
      }

      id = R.id.progress;
      CircularProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.redeemCheckBox;
      CheckBox redeemCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (redeemCheckBox == null) {
        break missingId;
      }

      id = R.id.redeemProgress;
      CircularProgressIndicator redeemProgress = ViewBindings.findChildViewById(rootView, id);
      if (redeemProgress == null) {
        break missingId;
      }

      id = R.id.roundedBg;
      ImageView roundedBg = ViewBindings.findChildViewById(rootView, id);
      if (roundedBg == null) {
        break missingId;
      }

      id = R.id.serialCodeClip;
      ConstraintLayout serialCodeClip = ViewBindings.findChildViewById(rootView, id);
      if (serialCodeClip == null) {
        break missingId;
      }

      id = R.id.serialNumberValue;
      TextView serialNumberValue = ViewBindings.findChildViewById(rootView, id);
      if (serialNumberValue == null) {
        break missingId;
      }

      id = R.id.statusBarBackground;
      View statusBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (statusBarBackground == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.validity;
      TextView validity = ViewBindings.findChildViewById(rootView, id);
      if (validity == null) {
        break missingId;
      }

      // Reached only when all 36 lookups succeeded; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout, which the null checks above don't cover.
      return new ActivityDetailPurchaseBinding((ConstraintLayout) rootView, amount, appbar, content,
          copyCode, country, daysLeftTag, divider1, divider2, divider3, downloadReceipt,
          expiredTag, genericReceipt, giftCard, giftCardCardNumberSerialTitle, giftCardCodePinTitle,
          giftCardHowToRedeemButtonTitle1, giftCardHowToRedeemButtonTitle2,
          giftCardMarkAsRedeemed, giftCardPdfDetailsBtnGenerate, giftCardRedeemNowButtonTitle,
          giftCardTermsConditionsButtonTitle, giftCardViewDetails, guideline,
          howToButtonRedeemLayout, logo, pinCodeClip, pinValue, progress, redeemCheckBox,
          redeemProgress, roundedBg, serialCodeClip, serialNumberValue, statusBarBackground,
          toolbar, validity);
    }
    // getResourceName turns the numeric id into its full resource name (package:type/entry), so
    // the message names the view instead of giving a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that doesn't match this binding ends here with a NullPointerException; no partly
    // filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
