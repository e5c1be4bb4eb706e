/*
 * Binds the views of the activity_red_envelope_new_data layout to 29 typed public fields. inflate
 * builds the view tree and passes its root to bind, and an already inflated tree can go to bind
 * directly. bind resolves every required view by id in alphabetical order of the id names. On the
 * first absent id it throws with that id's resource name; only if all 29 are found does it wrap
 * the root, which must be a CoordinatorLayout. A caller therefore either gets a fully populated
 * binding or an exception, never a partial one.
 */
package com.ralvivel.consumer.gifts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.ralvivel.consumer.gifts.R;
import com.ralvivel.consumer.views.button.PrimaryButton;

public final class ActivityRedEnvelopeNewDataBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, whose return type narrows ViewBinding's View to
   * CoordinatorLayout.
   */
  private final CoordinatorLayout rootView;

  /**
   * amount, date, message, receiver and theme are typed ConstraintLayout. Like every other field,
   * each is found by searching below the root, not inside another bound view, so moving a view
   * between containers in the layout does not change how it is found.
   */
  public final ConstraintLayout amount;

  public final AppBarLayout appbar;

  public final ConstraintLayout date;

  public final TextView genericEdit1;

  public final TextView genericEdit2;

  public final TextView genericEdit3;

  public final TextView genericEdit4;

  public final TextView genericEdit5;

  public final ConstraintLayout message;

  public final TextView mobileTopupsRecurringCreateTopupRecipientTitle;

  public final TextView payMobileReceiptAmount;

  /**
   * A Material CircularProgressIndicator. If the view with this id is a different class, the
   * lookup fails with a cast error rather than a missing-view error.
   */
  public final CircularProgressIndicator progressBar;

  public final ConstraintLayout receiver;

  public final ImageView receiverImage;

  public final TextView redEnvelopeIntroFootnote;

  public final TextView redEnvelopeNewEnvelopeAvailabilityTitle;

  public final TextView redEnvelopeNewEnvelopeChooseAvailability;

  public final TextView redEnvelopeNewEnvelopeChooseReceiver;

  public final TextView redEnvelopeNewEnvelopeLayoutTitle;

  public final TextView redEnvelopeNewEnvelopeMessagePlaceholder;

  public final TextView savingPlanEditTargetEdittextHint;

  public final NestedScrollView scrollView;

  public final TextView storeContactMessageField;

  public final ConstraintLayout theme;

  public final ImageView themeImage;

  public final CardView themeImageContainer;

  public final TextView themeName;

  public final MaterialToolbar toolbar;

  /**
   * PrimaryButton is the app's own view class from its views package. The layout must declare that
   * class, or a subclass, for this id.
   */
  public final PrimaryButton usersFeatureSendGiftsV2;

  /**
   * Only bind calls this, after all 29 lookups returned non-null, so every field of a built
   * binding holds a view.
   */
  private ActivityRedEnvelopeNewDataBinding(CoordinatorLayout rootView,
      ConstraintLayout amount, AppBarLayout appbar,
      ConstraintLayout date, TextView genericEdit1,
      TextView genericEdit2, TextView genericEdit3,
      TextView genericEdit4, TextView genericEdit5,
      ConstraintLayout message,
      TextView mobileTopupsRecurringCreateTopupRecipientTitle,
      TextView payMobileReceiptAmount, CircularProgressIndicator progressBar,
      ConstraintLayout receiver, ImageView receiverImage,
      TextView redEnvelopeIntroFootnote,
      TextView redEnvelopeNewEnvelopeAvailabilityTitle,
      TextView redEnvelopeNewEnvelopeChooseAvailability,
      TextView redEnvelopeNewEnvelopeChooseReceiver,
      TextView redEnvelopeNewEnvelopeLayoutTitle,
      TextView redEnvelopeNewEnvelopeMessagePlaceholder,
      TextView savingPlanEditTargetEdittextHint, NestedScrollView scrollView,
      TextView storeContactMessageField, ConstraintLayout theme,
      ImageView themeImage, CardView themeImageContainer,
      TextView themeName, MaterialToolbar toolbar,
      PrimaryButton usersFeatureSendGiftsV2) {
    this.rootView = rootView;
    this.amount = amount;
    this.appbar = appbar;
    this.date = date;
    this.genericEdit1 = genericEdit1;
    this.genericEdit2 = genericEdit2;
    this.genericEdit3 = genericEdit3;
    this.genericEdit4 = genericEdit4;
    this.genericEdit5 = genericEdit5;
    this.message = message;
    this.mobileTopupsRecurringCreateTopupRecipientTitle = mobileTopupsRecurringCreateTopupRecipientTitle;
    this.payMobileReceiptAmount = payMobileReceiptAmount;
    this.progressBar = progressBar;
    this.receiver = receiver;
    this.receiverImage = receiverImage;
    this.redEnvelopeIntroFootnote = redEnvelopeIntroFootnote;
    this.redEnvelopeNewEnvelopeAvailabilityTitle = redEnvelopeNewEnvelopeAvailabilityTitle;
    this.redEnvelopeNewEnvelopeChooseAvailability = redEnvelopeNewEnvelopeChooseAvailability;
    this.redEnvelopeNewEnvelopeChooseReceiver = redEnvelopeNewEnvelopeChooseReceiver;
    this.redEnvelopeNewEnvelopeLayoutTitle = redEnvelopeNewEnvelopeLayoutTitle;
    this.redEnvelopeNewEnvelopeMessagePlaceholder = redEnvelopeNewEnvelopeMessagePlaceholder;
    this.savingPlanEditTargetEdittextHint = savingPlanEditTargetEdittextHint;
    this.scrollView = scrollView;
    this.storeContactMessageField = storeContactMessageField;
    this.theme = theme;
    this.themeImage = themeImage;
    this.themeImageContainer = themeImageContainer;
    this.themeName = themeName;
    this.toolbar = toolbar;
    this.usersFeatureSendGiftsV2 = usersFeatureSendGiftsV2;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static ActivityRedEnvelopeNewDataBinding inflate(LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a parent and is attached nowhere.
    return inflate(inflater, null, false);
  }

  public static ActivityRedEnvelopeNewDataBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attaching happens afterwards by hand, so the same bind step runs
    // either way while parent can still supply layout params. attachToParent true requires a
    // non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_red_envelope_new_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityRedEnvelopeNewDataBinding bind(View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // The labelled block is the single failure exit: any failed lookup breaks out with id still
    // holding that view's id. For example, if only R.id.theme_image is absent, the first 24
    // lookups succeed, the 25th breaks out, and the message names theme_image.
    missingId: {
      id = R.id.amount;
      ConstraintLayout amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.date;
      ConstraintLayout date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.generic_edit_1;
      // The five generic_edit ids are checked one by one, so one missing entry aborts bind even
      // when the other four exist.
      TextView genericEdit1 = ViewBindings.findChildViewById(rootView, id);
      if (genericEdit1 == null) {
        break missingId;
      }

      id = R.id.generic_edit_2;
      TextView genericEdit2 = ViewBindings.findChildViewById(rootView, id);
      if (genericEdit2 == null) {
        break missingId;
      }

      id = R.id.generic_edit_3;
      TextView genericEdit3 = ViewBindings.findChildViewById(rootView, id);
      if (genericEdit3 == null) {
        break missingId;
      }

      id = R.id.generic_edit_4;
      TextView genericEdit4 = ViewBindings.findChildViewById(rootView, id);
      if (genericEdit4 == null) {
        break missingId;
      }

      id = R.id.generic_edit_5;
      TextView genericEdit5 = ViewBindings.findChildViewById(rootView, id);
      if (genericEdit5 == null) {
        break missingId;
      }

      id = R.id.message;
      ConstraintLayout message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.mobile_topups_recurring_create_topup_recipient_title;
      TextView mobileTopupsRecurringCreateTopupRecipientTitle = ViewBindings.findChildViewById(rootView, id);
      if (mobileTopupsRecurringCreateTopupRecipientTitle == null) {
        break missingId;
      }

      id = R.id.pay_mobile_receipt_amount;
      TextView payMobileReceiptAmount = ViewBindings.findChildViewById(rootView, id);
      if (payMobileReceiptAmount == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // findChildViewById returns a generic type, so the assignment casts the found view to this
      // field's type. A view of another class under this id throws ClassCastException here instead
      // of reaching the named exception below.
      CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.receiver;
      ConstraintLayout receiver = ViewBindings.findChildViewById(rootView, id);
      if (receiver == null) {
        break missingId;
      }

      id = R.id.receiver_image;
      ImageView receiverImage = ViewBindings.findChildViewById(rootView, id);
      if (receiverImage == null) {
        break missingId;
      }

      id = R.id.red_envelope_intro_footnote;
      TextView redEnvelopeIntroFootnote = ViewBindings.findChildViewById(rootView, id);
      if (redEnvelopeIntroFootnote == null) {
        break missingId;
      }

      id = R.id.red_envelope_new_envelope_availability_title;
      TextView redEnvelopeNewEnvelopeAvailabilityTitle = ViewBindings.findChildViewById(rootView, id);
      if (redEnvelopeNewEnvelopeAvailabilityTitle == null) {
        break missingId;
      }

      id = R.id.red_envelope_new_envelope_choose_availability;
      TextView redEnvelopeNewEnvelopeChooseAvailability = ViewBindings.findChildViewById(rootView, id);
      if (redEnvelopeNewEnvelopeChooseAvailability == null) {
        break missingId;
      }

      id = R.id.red_envelope_new_envelope_choose_receiver;
      TextView redEnvelopeNewEnvelopeChooseReceiver = ViewBindings.findChildViewById(rootView, id);
      if (redEnvelopeNewEnvelopeChooseReceiver == null) {
        break missingId;
      }

      id = R.id.red_envelope_new_envelope_layout_title;
      TextView redEnvelopeNewEnvelopeLayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (redEnvelopeNewEnvelopeLayoutTitle == null) {
        break missingId;
      }

      id = R.id.red_envelope_new_envelope_message_placeholder;
      TextView redEnvelopeNewEnvelopeMessagePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (redEnvelopeNewEnvelopeMessagePlaceholder == null) {
        break missingId;
      }

      id = R.id.saving_plan_edit_target_edittext_hint;
      TextView savingPlanEditTargetEdittextHint = ViewBindings.findChildViewById(rootView, id);
      if (savingPlanEditTargetEdittextHint == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // Found by searching below the root, so it must be a descendant of the root and not the root
      // itself.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.store_contact_message_field;
      TextView storeContactMessageField = ViewBindings.findChildViewById(rootView, id);
      if (storeContactMessageField == null) {
        break missingId;
      }

      id = R.id.theme;
      ConstraintLayout theme = ViewBindings.findChildViewById(rootView, id);
      if (theme == null) {
        break missingId;
      }

      id = R.id.theme_image;
      ImageView themeImage = ViewBindings.findChildViewById(rootView, id);
      if (themeImage == null) {
        break missingId;
      }

      id = R.id.theme_image_container;
      CardView themeImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (themeImageContainer == null) {
        break missingId;
      }

      id = R.id.theme_name;
      TextView themeName = ViewBindings.findChildViewById(rootView, id);
      if (themeName == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.users_feature_send_gifts_v2;
      // The last of the 29 checks; passing it means every required view exists with its expected
      // type.
      PrimaryButton usersFeatureSendGiftsV2 = ViewBindings.findChildViewById(rootView, id);
      if (usersFeatureSendGiftsV2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the given tree is not a
      // CoordinatorLayout, even when all views were found.
      return new ActivityRedEnvelopeNewDataBinding((CoordinatorLayout) rootView, amount, appbar,
          date, genericEdit1, genericEdit2, genericEdit3, genericEdit4, genericEdit5, message,
          mobileTopupsRecurringCreateTopupRecipientTitle, payMobileReceiptAmount, progressBar,
          receiver, receiverImage, redEnvelopeIntroFootnote, redEnvelopeNewEnvelopeAvailabilityTitle,
          redEnvelopeNewEnvelopeChooseAvailability, redEnvelopeNewEnvelopeChooseReceiver,
          redEnvelopeNewEnvelopeLayoutTitle, redEnvelopeNewEnvelopeMessagePlaceholder,
          savingPlanEditTargetEdittextHint, scrollView, storeContactMessageField, theme, themeImage,
          themeImageContainer, themeName, toolbar, usersFeatureSendGiftsV2);
    }
    // getResourceName turns the numeric id left by the failed lookup into its full
    // package:type/entry name. Only the first missing view in lookup order is reported, even when
    // several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
