/*
 * Gives typed access to the fifteen required views of the fragment_request_in_receipt layout,
 * whose root is a NestedScrollView. Inflation goes through the two inflate overloads, which both
 * delegate to bind, or a caller binds a root it inflated itself. bind resolves the ids one after
 * another and constructs the holder only once every view is present. If any view is missing, no
 * holder is created and a NullPointerException names the first missing id.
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
import com.ralvivel.consumer.views.button.PrimaryButton;
import com.ralvivel.consumer.views.button.SecondaryButton;

/**
 * Three MaterialDivider fields are bound alongside the text, image and button views. Every field
 * is final and non-null once an instance exists.
 */
public final class FragmentRequestInReceiptBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final LinearLayout commentLayout;

  /**
   * Bound under its concrete EmojiAppCompatTextView type, so the layout must place that class at
   * comment_text or the lookup fails with a ClassCastException.
   */
  @NonNull
  public final EmojiAppCompatTextView commentText;

  @NonNull
  public final TextView date;

  @NonNull
  public final MaterialDivider divider1;

  @NonNull
  public final MaterialDivider divider2;

  @NonNull
  public final MaterialDivider divider3;

  @NonNull
  public final TextView genericComment;

  @NonNull
  public final PrimaryButton genericSendMoney;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView paymentRequestReceived;

  @NonNull
  public final SecondaryButton paymentRequestsCancelButtonTitle;

  @NonNull
  public final ImageView statusIcon;

  /**
   * Reachable only from bind, which supplies views already checked against null.
   */
  private FragmentRequestInReceiptBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView amount, @NonNull LinearLayout commentLayout,
      @NonNull EmojiAppCompatTextView commentText, @NonNull TextView date,
      @NonNull MaterialDivider divider1, @NonNull MaterialDivider divider2,
      @NonNull MaterialDivider divider3, @NonNull TextView genericComment,
      @NonNull PrimaryButton genericSendMoney, @NonNull ImageView image, @NonNull TextView name,
      @NonNull TextView number, @NonNull TextView paymentRequestReceived,
      @NonNull SecondaryButton paymentRequestsCancelButtonTitle, @NonNull ImageView statusIcon) {
    this.rootView = rootView;
    this.amount = amount;
    this.commentLayout = commentLayout;
    this.commentText = commentText;
    this.date = date;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.genericComment = genericComment;
    this.genericSendMoney = genericSendMoney;
    this.image = image;
    this.name = name;
    this.number = number;
    this.paymentRequestReceived = paymentRequestReceived;
    this.paymentRequestsCancelButtonTitle = paymentRequestsCancelButtonTitle;
    this.statusIcon = statusIcon;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRequestInReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRequestInReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent gives the root layout params from it. false keeps the returned view as the
    // scroll view root that bind casts.
    View root = inflater.inflate(R.layout.fragment_request_in_receipt, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRequestInReceiptBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    int id;
    // The block runs the fifteen lookups in a fixed order and breaks on the first null. For
    // example, if divider_2 is absent, amount through divider_1 succeed and id holds
    // R.id.divider_2 at the break. The lookups for divider_3 onward are never attempted.
    missingId: {
      id = R.id.amount;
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

      id = R.id.generic_send_money;
      PrimaryButton genericSendMoney = ViewBindings.findChildViewById(rootView, id);
      if (genericSendMoney == null) {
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

      id = R.id.status_icon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      // The cast to NestedScrollView happens only here, so a root of any other class passes all
      // the lookups and then fails with a ClassCastException.
      return new FragmentRequestInReceiptBinding((NestedScrollView) rootView, amount, commentLayout,
          commentText, date, divider1, divider2, divider3, genericComment, genericSendMoney, image,
          name, number, paymentRequestReceived, paymentRequestsCancelButtonTitle, statusIcon);
    }
    // Resolving the id to its resource name makes the message readable. In the divider_2 case it
    // ends in id/divider_2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
