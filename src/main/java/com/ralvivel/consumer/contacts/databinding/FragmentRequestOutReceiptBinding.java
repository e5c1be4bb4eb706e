/*
 * Builds a typed holder for the layout R.layout.fragment_request_out_receipt, whose root is a
 * NestedScrollView. Callers either inflate a fresh hierarchy through one of the two inflate
 * overloads or pass an already inflated view to bind, and both routes end in bind. bind looks up
 * sixteen child views by id in a fixed order and hands them to the private constructor. The result
 * holds only final references, so each field points at the same view for the life of the binding.
 * If any of the sixteen ids is absent under the root, no binding is created and a
 * NullPointerException names the first missing id.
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

import com.google.android.material.divider.MaterialDivider;
import com.ralvivel.consumer.contacts.R;
import com.ralvivel.consumer.views.button.SecondaryButton;
import com.ralvivel.consumer.views.button.TertiaryButton;

/**
 * Instances come only from bind, because the constructor is private, so every field here has
 * passed bind's null check.
 */
public final class FragmentRequestOutReceiptBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, whose return type narrows the View declared by
   * ViewBinding to NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final LinearLayout commentLayout;

  @NonNull
  public final EmojiAppCompatTextView commentText;

  @NonNull
  public final TextView date;

  /**
   * The three dividers are searched in the order divider_1, divider_2, divider_3, so when more
   * than one is absent the error names the earliest one.
   */
  @NonNull
  public final MaterialDivider divider1;

  @NonNull
  public final MaterialDivider divider2;

  @NonNull
  public final MaterialDivider divider3;

  @NonNull
  public final TextView genericComment;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView paymentRequestSent;

  @NonNull
  public final SecondaryButton paymentRequestsCancelButtonTitle;

  @NonNull
  public final TertiaryButton paymentRequestsRemindButtonTitle;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TertiaryButton userPaymentCommentButtonTitleV2;

  /**
   * Stores the sixteen views exactly as bind found them and performs no checks of its own, so the
   * non-null guarantee on the fields comes entirely from bind.
   */
  private FragmentRequestOutReceiptBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView amount, @NonNull LinearLayout commentLayout,
      @NonNull EmojiAppCompatTextView commentText, @NonNull TextView date,
      @NonNull MaterialDivider divider1, @NonNull MaterialDivider divider2,
      @NonNull MaterialDivider divider3, @NonNull TextView genericComment,
      @NonNull ImageView image, @NonNull TextView name, @NonNull TextView number,
      @NonNull TextView paymentRequestSent, @NonNull SecondaryButton paymentRequestsCancelButtonTitle,
      @NonNull TertiaryButton paymentRequestsRemindButtonTitle, @NonNull ImageView statusIcon,
      @NonNull TertiaryButton userPaymentCommentButtonTitleV2) {
    this.rootView = rootView;
    this.amount = amount;
    this.commentLayout = commentLayout;
    this.commentText = commentText;
    this.date = date;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.genericComment = genericComment;
    this.image = image;
    this.name = name;
    this.number = number;
    this.paymentRequestSent = paymentRequestSent;
    this.paymentRequestsCancelButtonTitle = paymentRequestsCancelButtonTitle;
    this.paymentRequestsRemindButtonTitle = paymentRequestsRemindButtonTitle;
    this.statusIcon = statusIcon;
    this.userPaymentCommentButtonTitleV2 = userPaymentCommentButtonTitleV2;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentRequestOutReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, passing it to the inflater with attachToRoot false lets LayoutInflater
   * build layout params for the root from that parent without adding it. attachToParent then
   * decides whether addView attaches it, and attachToParent true with a null parent fails at
   * addView with a NullPointerException.
   */
  @NonNull
  public static FragmentRequestOutReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_request_out_receipt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on both paths, so a layout missing an id still throws here even after the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * rootView must be the NestedScrollView root of this layout. The cast at the end throws
   * ClassCastException for any other view type, but only after every lookup has succeeded.
   */
  @NonNull
  public static FragmentRequestOutReceiptBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with id holding that view's id.
    int id;
    // Each lookup writes its id before searching, so after a break the variable holds the id that
    // failed. Example: if date and name are both missing, the lookups for amount, comment_layout
    // and comment_text succeed, the date lookup returns null, and the block exits with id equal to
    // R.id.date. name is never searched.
    missingId: {
      id = R.id.amount;
      // findChildViewById returns null when no view under rootView carries the id. Its generic
      // result is cast to the local variable's type, so a view of another class with this id fails
      // with ClassCastException rather than returning null.
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.comment_layout;
      LinearLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.comment_text;
      EmojiAppCompatTextView commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.divider_1;
      MaterialDivider divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider_2;
      MaterialDivider divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider_3;
      MaterialDivider divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.generic_comment;
      TextView genericComment = ViewBindings.findChildViewById(rootView, id);
      if (genericComment == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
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

      id = R.id.payment_request_sent;
      TextView paymentRequestSent = ViewBindings.findChildViewById(rootView, id);
      if (paymentRequestSent == null) {
        break missingId;
      }

      id = R.id.payment_requests_cancel_button_title;
      SecondaryButton paymentRequestsCancelButtonTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentRequestsCancelButtonTitle == null) {
        break missingId;
      }

      id = R.id.payment_requests_remind_button_title;
      TertiaryButton paymentRequestsRemindButtonTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentRequestsRemindButtonTitle == null) {
        break missingId;
      }

      id = R.id.status_icon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.user_payment_comment_button_title_v2;
      TertiaryButton userPaymentCommentButtonTitleV2 = ViewBindings.findChildViewById(rootView, id);
      if (userPaymentCommentButtonTitleV2 == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null views.
      return new FragmentRequestOutReceiptBinding((NestedScrollView) rootView, amount, commentLayout,
          commentText, date, divider1, divider2, divider3, genericComment, image, name, number,
          paymentRequestSent, paymentRequestsCancelButtonTitle, paymentRequestsRemindButtonTitle,
          statusIcon, userPaymentCommentButtonTitleV2);
    }
    // Runs only after a break. getResourceName turns the numeric id into its full
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
