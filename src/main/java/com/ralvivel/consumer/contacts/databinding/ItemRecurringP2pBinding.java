/*
 * Looks up the row's seven child views once and keeps them as fields, so callers can reach them
 * without findViewById. inflate builds the layout and passes its root to bind. bind finds each
 * required child by id, then either builds the binding or throws, naming the first child it could
 * not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ralvivel.consumer.contacts.R;

/**
 * Binds item_recurring_p2p, one recurring transfer: receiver, frequency and description, last transfer and its error or suspension.
 */
public final class ItemRecurringP2pBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView userImage;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView p2pRecurringPaymentErrorMessage;

  @NonNull
  public final TextView mobileTopupsRecurringTopupSuspendedMessage;

  private ItemRecurringP2pBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout content, @NonNull ImageView userImage, @NonNull TextView title, @NonNull TextView description, @NonNull TextView date, @NonNull TextView p2pRecurringPaymentErrorMessage, @NonNull TextView mobileTopupsRecurringTopupSuspendedMessage) {
    this.rootView = rootView;
    this.content = content;
    this.userImage = userImage;
    this.title = title;
    this.description = description;
    this.date = date;
    this.p2pRecurringPaymentErrorMessage = p2pRecurringPaymentErrorMessage;
    this.mobileTopupsRecurringTopupSuspendedMessage = mobileTopupsRecurringTopupSuspendedMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecurringP2pBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecurringP2pBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, while the parent is still used for
    // layout params.
    View root = inflater.inflate(R.layout.item_recurring_p2p, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecurringP2pBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it names the missing view.
    int id;
    // Any failed lookup breaks out of this block, and the code after the block runs only in that
    // case.
    missingId: {
      id = R.id.content;
      // findChildViewById searches the root's children, not the root itself.
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.user_image;
      ImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.p2p_recurring_payment_error_message;
      TextView p2pRecurringPaymentErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (p2pRecurringPaymentErrorMessage == null) {
        break missingId;
      }

      id = R.id.mobile_topups_recurring_topup_suspended_message;
      TextView mobileTopupsRecurringTopupSuspendedMessage = ViewBindings.findChildViewById(rootView, id);
      if (mobileTopupsRecurringTopupSuspendedMessage == null) {
        break missingId;
      }

      // This line is reached only when all seven lookups succeed. The cast requires the root to be
      // a LinearLayout.
      return new ItemRecurringP2pBinding((LinearLayout) rootView, content, userImage, title, description, date, p2pRecurringPaymentErrorMessage, mobileTopupsRecurringTopupSuspendedMessage);
    }
    // Turns the failed id into its resource name for the message; for example, a missing date view
    // gives the name of R.id.date.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning a partial binding, since every field is declared non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
