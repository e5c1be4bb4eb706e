/*
 * Gives typed access to the twenty-five child views of R.layout.fragment_red_envelope_detail,
 * whose root is a NestedScrollView. Either inflate overload inflates that layout and passes its
 * root to bind. bind finds every view by id in a fixed order and builds the immutable binding
 * through the private constructor. The first absent view aborts with a NullPointerException naming
 * its resource. Each public field is final and non-null once construction succeeds, so callers
 * never need null checks. getRoot returns the same scroll view that bind received.
 */
package com.ralvivel.consumer.gifts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvivel.consumer.gifts.R;

public final class FragmentRedEnvelopeDetailBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView because bind casts the layout root to it; getRoot() returns this
   * exact instance.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView availability;

  @NonNull
  public final LinearLayout availabilityContainer;

  @NonNull
  public final TextView date;

  @NonNull
  public final LinearLayout deleteEnvelopContainer;

  @NonNull
  public final LinearLayout editEnvelopContainer;

  @NonNull
  public final TextView genericDelete;

  @NonNull
  public final TextView genericDescription;

  @NonNull
  public final TextView genericEdit;

  /**
   * The only field typed as EmojiAppCompatTextView, so the layout must declare that class, or a
   * subclass, at R.id.message. A plain TextView there makes bind throw ClassCastException on
   * assignment, not the missing-view NullPointerException.
   */
  @NonNull
  public final EmojiAppCompatTextView message;

  @NonNull
  public final LinearLayout messageContainer;

  @NonNull
  public final LinearLayout openEnvelopContainer;

  @NonNull
  public final TextView openingDate;

  @NonNull
  public final LinearLayout openingDateContainer;

  @NonNull
  public final TextView payMobileReceiptAmount;

  @NonNull
  public final LinearLayout receiptLayout;

  @NonNull
  public final TextView redEnvelopeEnvelopeAvailabilityDate;

  @NonNull
  public final TextView redEnvelopeEnvelopeInsertDate;

  @NonNull
  public final TextView redEnvelopeEnvelopeOpenDate;

  @NonNull
  public final TextView redEnvelopeEnvelopeStatusTitle;

  @NonNull
  public final TextView redEnvelopeOpenEnvelopeTitle;

  @NonNull
  public final TextView redEnvelopeSentEnvelopeTitle;

  @NonNull
  public final TextView status;

  @NonNull
  public final ImageView userImage;

  @NonNull
  public final TextView userName;

  /**
   * Private, so the only path to an instance runs through bind's twenty-five null checks; the
   * argument order matches the field order used in bind.
   */
  private FragmentRedEnvelopeDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView amount, @NonNull TextView availability,
      @NonNull LinearLayout availabilityContainer, @NonNull TextView date,
      @NonNull LinearLayout deleteEnvelopContainer, @NonNull LinearLayout editEnvelopContainer,
      @NonNull TextView genericDelete, @NonNull TextView genericDescription,
      @NonNull TextView genericEdit, @NonNull EmojiAppCompatTextView message,
      @NonNull LinearLayout messageContainer, @NonNull LinearLayout openEnvelopContainer,
      @NonNull TextView openingDate, @NonNull LinearLayout openingDateContainer,
      @NonNull TextView payMobileReceiptAmount, @NonNull LinearLayout receiptLayout,
      @NonNull TextView redEnvelopeEnvelopeAvailabilityDate,
      @NonNull TextView redEnvelopeEnvelopeInsertDate,
      @NonNull TextView redEnvelopeEnvelopeOpenDate,
      @NonNull TextView redEnvelopeEnvelopeStatusTitle,
      @NonNull TextView redEnvelopeOpenEnvelopeTitle,
      @NonNull TextView redEnvelopeSentEnvelopeTitle, @NonNull TextView status,
      @NonNull ImageView userImage, @NonNull TextView userName) {
    this.rootView = rootView;
    this.amount = amount;
    this.availability = availability;
    this.availabilityContainer = availabilityContainer;
    this.date = date;
    this.deleteEnvelopContainer = deleteEnvelopContainer;
    this.editEnvelopContainer = editEnvelopContainer;
    this.genericDelete = genericDelete;
    this.genericDescription = genericDescription;
    this.genericEdit = genericEdit;
    this.message = message;
    this.messageContainer = messageContainer;
    this.openEnvelopContainer = openEnvelopContainer;
    this.openingDate = openingDate;
    this.openingDateContainer = openingDateContainer;
    this.payMobileReceiptAmount = payMobileReceiptAmount;
    this.receiptLayout = receiptLayout;
    this.redEnvelopeEnvelopeAvailabilityDate = redEnvelopeEnvelopeAvailabilityDate;
    this.redEnvelopeEnvelopeInsertDate = redEnvelopeEnvelopeInsertDate;
    this.redEnvelopeEnvelopeOpenDate = redEnvelopeEnvelopeOpenDate;
    this.redEnvelopeEnvelopeStatusTitle = redEnvelopeEnvelopeStatusTitle;
    this.redEnvelopeOpenEnvelopeTitle = redEnvelopeOpenEnvelopeTitle;
    this.redEnvelopeSentEnvelopeTitle = redEnvelopeSentEnvelopeTitle;
    this.status = status;
    this.userImage = userImage;
    this.userName = userName;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params and is left unattached.
   */
  @NonNull
  public static FragmentRedEnvelopeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is passed as false so LayoutInflater returns the scroll view itself, with layout
   * params taken from parent, rather than parent. Attaching is then done with addView when
   * requested. parent must be non-null if attachToParent is true, since addView is called on it.
   */
  @NonNull
  public static FragmentRedEnvelopeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_red_envelope_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById searches beneath rootView, so ids that also appear in other layouts, such as
   * amount, message, user_image and user_name, resolve correctly as long as the right root is
   * passed. Checks run in field order, and only the first absent id is reported.
   */
  @NonNull
  public static FragmentRedEnvelopeDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so the error can name it.
    int id;
    missingId: {
      // id is reassigned before every lookup so that, after a break, it holds exactly the id that
      // failed.
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.availability;
      TextView availability = ViewBindings.findChildViewById(rootView, id);
      if (availability == null) {
        break missingId;
      }

      id = R.id.availability_container;
      LinearLayout availabilityContainer = ViewBindings.findChildViewById(rootView, id);
      if (availabilityContainer == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.delete_envelop_container;
      LinearLayout deleteEnvelopContainer = ViewBindings.findChildViewById(rootView, id);
      if (deleteEnvelopContainer == null) {
        break missingId;
      }

      id = R.id.edit_envelop_container;
      LinearLayout editEnvelopContainer = ViewBindings.findChildViewById(rootView, id);
      if (editEnvelopContainer == null) {
        break missingId;
      }

      id = R.id.generic_delete;
      TextView genericDelete = ViewBindings.findChildViewById(rootView, id);
      if (genericDelete == null) {
        break missingId;
      }

      id = R.id.generic_description;
      TextView genericDescription = ViewBindings.findChildViewById(rootView, id);
      if (genericDescription == null) {
        break missingId;
      }

      id = R.id.generic_edit;
      TextView genericEdit = ViewBindings.findChildViewById(rootView, id);
      if (genericEdit == null) {
        break missingId;
      }

      // findChildViewById returns a generic View type, so the cast to EmojiAppCompatTextView
      // happens at this assignment and fails here if the view is of another class.
      id = R.id.message;
      EmojiAppCompatTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.message_container;
      LinearLayout messageContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageContainer == null) {
        break missingId;
      }

      id = R.id.open_envelop_container;
      LinearLayout openEnvelopContainer = ViewBindings.findChildViewById(rootView, id);
      if (openEnvelopContainer == null) {
        break missingId;
      }

      id = R.id.opening_date;
      TextView openingDate = ViewBindings.findChildViewById(rootView, id);
      if (openingDate == null) {
        break missingId;
      }

      id = R.id.opening_date_container;
      LinearLayout openingDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (openingDateContainer == null) {
        break missingId;
      }

      id = R.id.pay_mobile_receipt_amount;
      TextView payMobileReceiptAmount = ViewBindings.findChildViewById(rootView, id);
      if (payMobileReceiptAmount == null) {
        break missingId;
      }

      id = R.id.receiptLayout;
      LinearLayout receiptLayout = ViewBindings.findChildViewById(rootView, id);
      if (receiptLayout == null) {
        break missingId;
      }

      id = R.id.red_envelope_envelope_availability_date;
      TextView redEnvelopeEnvelopeAvailabilityDate = ViewBindings.findChildViewById(rootView, id);
      if (redEnvelopeEnvelopeAvailabilityDate == null) {
        break missingId;
      }

      id = R.id.red_envelope_envelope_insert_date;
      TextView redEnvelopeEnvelopeInsertDate = ViewBindings.findChildViewById(rootView, id);
      if (redEnvelopeEnvelopeInsertDate == null) {
        break missingId;
      }

      id = R.id.red_envelope_envelope_open_date;
      TextView redEnvelopeEnvelopeOpenDate = ViewBindings.findChildViewById(rootView, id);
      if (redEnvelopeEnvelopeOpenDate == null) {
        break missingId;
      }

      id = R.id.red_envelope_envelope_status_title;
      TextView redEnvelopeEnvelopeStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (redEnvelopeEnvelopeStatusTitle == null) {
        break missingId;
      }

      id = R.id.red_envelope_open_envelope_title;
      TextView redEnvelopeOpenEnvelopeTitle = ViewBindings.findChildViewById(rootView, id);
      if (redEnvelopeOpenEnvelopeTitle == null) {
        break missingId;
      }

      id = R.id.red_envelope_sent_envelope_title;
      TextView redEnvelopeSentEnvelopeTitle = ViewBindings.findChildViewById(rootView, id);
      if (redEnvelopeSentEnvelopeTitle == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.user_image;
      ImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups succeeded. The cast throws ClassCastException if
      // the layout root is not a NestedScrollView.
      return new FragmentRedEnvelopeDetailBinding((NestedScrollView) rootView, amount, availability,
          availabilityContainer, date, deleteEnvelopContainer, editEnvelopContainer, genericDelete,
          genericDescription, genericEdit, message, messageContainer, openEnvelopContainer,
          openingDate, openingDateContainer, payMobileReceiptAmount, receiptLayout,
          redEnvelopeEnvelopeAvailabilityDate, redEnvelopeEnvelopeInsertDate,
          redEnvelopeEnvelopeOpenDate, redEnvelopeEnvelopeStatusTitle, redEnvelopeOpenEnvelopeTitle,
          redEnvelopeSentEnvelopeTitle, status, userImage, userName);
    }
    // For example, if only opening_date is absent, id holds R.id.opening_date, and the exception
    // reads "Missing required view with ID: <package>:id/opening_date".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
