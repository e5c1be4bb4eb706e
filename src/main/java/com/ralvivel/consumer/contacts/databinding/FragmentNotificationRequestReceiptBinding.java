/*
 * Binds the fragment_notification_request_receipt layout, rooted in a NestedScrollView, to typed
 * references for seventeen required children. inflate builds the tree detached, optionally adds it
 * to a parent, then calls bind. bind walks the ids in a fixed sequence and either constructs the
 * binding with every view present or throws, naming the first one it could not find. The binding
 * holds no other state, and every reference it exposes lives inside the tree that getRoot returns.
 */
package com.ralvivel.consumer.contacts.databinding;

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

import com.ralvivel.consumer.contacts.R;
import com.ralvivel.consumer.views.button.PrimaryButton;
import com.ralvivel.consumer.views.button.SecondaryButton;

public final class FragmentNotificationRequestReceiptBinding implements ViewBinding {
  /**
   * Private root; bind narrows the passed view to NestedScrollView, so getRoot returns the
   * caller's own view object.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Every public view below is final, assigned once in the constructor and shown to be non-null by
   * bind before that.
   */
  @NonNull
  public final TextView amountTextview;

  @NonNull
  public final LinearLayout commentLayout;

  @NonNull
  public final EmojiAppCompatTextView commentTextview;

  @NonNull
  public final TextView genericComment;

  @NonNull
  public final TextView genericDate;

  @NonNull
  public final PrimaryButton genericSendMoney;

  @NonNull
  public final TextView genericTime;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView payMobileReceiptAmount;

  @NonNull
  public final TextView paymentDate;

  @NonNull
  public final TextView paymentRequestReceived;

  @NonNull
  public final SecondaryButton paymentRequestsCancelButtonTitle;

  @NonNull
  public final ImageView paymentStatusIcon;

  @NonNull
  public final TextView paymentTime;

  @NonNull
  public final LinearLayout receiptLayout;

  @NonNull
  public final ImageView userIcon;

  /**
   * Arguments are positional and ten of them are TextView, so a swapped pair in the call inside
   * bind would still compile and bind the wrong views; keep this parameter list and that call in
   * the same order.
   */
  private FragmentNotificationRequestReceiptBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView amountTextview, @NonNull LinearLayout commentLayout,
      @NonNull EmojiAppCompatTextView commentTextview, @NonNull TextView genericComment,
      @NonNull TextView genericDate, @NonNull PrimaryButton genericSendMoney,
      @NonNull TextView genericTime, @NonNull TextView name, @NonNull TextView number,
      @NonNull TextView payMobileReceiptAmount, @NonNull TextView paymentDate,
      @NonNull TextView paymentRequestReceived,
      @NonNull SecondaryButton paymentRequestsCancelButtonTitle,
      @NonNull ImageView paymentStatusIcon, @NonNull TextView paymentTime,
      @NonNull LinearLayout receiptLayout, @NonNull ImageView userIcon) {
    this.rootView = rootView;
    this.amountTextview = amountTextview;
    this.commentLayout = commentLayout;
    this.commentTextview = commentTextview;
    this.genericComment = genericComment;
    this.genericDate = genericDate;
    this.genericSendMoney = genericSendMoney;
    this.genericTime = genericTime;
    this.name = name;
    this.number = number;
    this.payMobileReceiptAmount = payMobileReceiptAmount;
    this.paymentDate = paymentDate;
    this.paymentRequestReceived = paymentRequestReceived;
    this.paymentRequestsCancelButtonTitle = paymentRequestsCancelButtonTitle;
    this.paymentStatusIcon = paymentStatusIcon;
    this.paymentTime = paymentTime;
    this.receiptLayout = receiptLayout;
    this.userIcon = userIcon;
  }

  /**
   * Always the same NestedScrollView; it has no parent until the caller adds it, unless inflate
   * was asked to attach.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the root gets no parent-generated layout
   * params and the caller must attach it.
   */
  @NonNull
  public static FragmentNotificationRequestReceiptBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationRequestReceiptBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate from attaching and makes it return the layout root; a non-null parent
    // still shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_notification_request_receipt, parent, false);
    // Needs a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are matched by id beneath rootView, and rootView itself must be a NestedScrollView
   * for the final cast to succeed.
   */
  @NonNull
  public static FragmentNotificationRequestReceiptBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below, reporting its id.
    int id;
    // Each failed check breaks out of this labeled block with id left at the view being searched,
    // so the code after it knows which lookup failed without separate flags.
    missingId: {
      id = R.id.amount_textview;
      TextView amountTextview = ViewBindings.findChildViewById(rootView, id);
      if (amountTextview == null) {
        break missingId;
      }

      id = R.id.comment_layout;
      LinearLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.comment_textview;
      EmojiAppCompatTextView commentTextview = ViewBindings.findChildViewById(rootView, id);
      if (commentTextview == null) {
        break missingId;
      }

      id = R.id.generic_comment;
      TextView genericComment = ViewBindings.findChildViewById(rootView, id);
      if (genericComment == null) {
        break missingId;
      }

      id = R.id.generic_date;
      TextView genericDate = ViewBindings.findChildViewById(rootView, id);
      if (genericDate == null) {
        break missingId;
      }

      id = R.id.generic_send_money;
      // The lookup is generic, so if the view under this id is not a PrimaryButton, the assignment
      // throws ClassCastException instead of breaking to the missing-id error; the same holds for
      // every typed lookup here.
      PrimaryButton genericSendMoney = ViewBindings.findChildViewById(rootView, id);
      if (genericSendMoney == null) {
        break missingId;
      }

      id = R.id.generic_time;
      TextView genericTime = ViewBindings.findChildViewById(rootView, id);
      if (genericTime == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.pay_mobile_receipt_amount;
      TextView payMobileReceiptAmount = ViewBindings.findChildViewById(rootView, id);
      if (payMobileReceiptAmount == null) {
        break missingId;
      }

      id = R.id.payment_date;
      TextView paymentDate = ViewBindings.findChildViewById(rootView, id);
      if (paymentDate == null) {
        break missingId;
      }

      id = R.id.payment_request_received;
      TextView paymentRequestReceived = ViewBindings.findChildViewById(rootView, id);
      if (paymentRequestReceived == null) {
        break missingId;
      }

      id = R.id.payment_requests_cancel_button_title;
      SecondaryButton paymentRequestsCancelButtonTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentRequestsCancelButtonTitle == null) {
        break missingId;
      }

      id = R.id.payment_status_icon;
      ImageView paymentStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (paymentStatusIcon == null) {
        break missingId;
      }

      id = R.id.payment_time;
      TextView paymentTime = ViewBindings.findChildViewById(rootView, id);
      if (paymentTime == null) {
        break missingId;
      }

      id = R.id.receiptLayout;
      LinearLayout receiptLayout = ViewBindings.findChildViewById(rootView, id);
      if (receiptLayout == null) {
        break missingId;
      }

      id = R.id.user_icon;
      ImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      // Runs only after all seventeen lookups succeeded, passing the views in constructor
      // parameter order.
      return new FragmentNotificationRequestReceiptBinding((NestedScrollView) rootView, amountTextview,
          commentLayout, commentTextview, genericComment, genericDate, genericSendMoney, genericTime,
          name, number, payMobileReceiptAmount, paymentDate, paymentRequestReceived,
          paymentRequestsCancelButtonTitle, paymentStatusIcon, paymentTime, receiptLayout, userIcon);
    }
    // Converts the stored id to its package:id/entry name. If only user_icon were absent, id would
    // hold R.id.user_icon, the last in the sequence, and the message would end in id/user_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
