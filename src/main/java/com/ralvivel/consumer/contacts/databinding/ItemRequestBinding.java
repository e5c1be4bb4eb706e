/*
 * Gives typed access to the nine child views of a request row after a single lookup pass. inflate
 * creates the layout and calls bind. bind fetches the children in field order and stops at the
 * first one that is absent, throwing with its resource name; otherwise it returns the binding over
 * the root.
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
 * Binds item_request, one money request: picture and status, name, description, amount, date and the retry of a failed split request.
 */
public final class ItemRequestBinding implements ViewBinding {
  /**
   * The row itself, returned by getRoot; the other fields are views found inside it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView paymentDate;

  @NonNull
  public final TextView splitExpenseFailedRequest;

  @NonNull
  public final TextView splitExpenseFailedRetry;

  private ItemRequestBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout content, @NonNull ImageView image, @NonNull ImageView statusIcon, @NonNull TextView name, @NonNull TextView description, @NonNull TextView amount, @NonNull TextView paymentDate, @NonNull TextView splitExpenseFailedRequest, @NonNull TextView splitExpenseFailedRetry) {
    this.rootView = rootView;
    this.content = content;
    this.image = image;
    this.statusIcon = statusIcon;
    this.name = name;
    this.description = description;
    this.amount = amount;
    this.paymentDate = paymentDate;
    this.splitExpenseFailedRequest = splitExpenseFailedRequest;
    this.splitExpenseFailedRetry = splitExpenseFailedRetry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, so the parent supplies only layout
    // params; attaching is the separate addView below.
    View root = inflater.inflate(R.layout.item_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRequestBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the code after the block can report which view
    // was missing.
    int id;
    // A failed lookup leaves this block through break; finishing the block normally means
    // returning the binding.
    missingId: {
      id = R.id.content;
      // The search covers the root's children, not the root itself.
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.status_icon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      // The status icon is required like the other views, so a layout without it fails binding
      // instead of leaving this field null.
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.payment_date;
      TextView paymentDate = ViewBindings.findChildViewById(rootView, id);
      if (paymentDate == null) {
        break missingId;
      }

      id = R.id.split_expense_failed_request;
      TextView splitExpenseFailedRequest = ViewBindings.findChildViewById(rootView, id);
      if (splitExpenseFailedRequest == null) {
        break missingId;
      }

      id = R.id.split_expense_failed_retry;
      TextView splitExpenseFailedRetry = ViewBindings.findChildViewById(rootView, id);
      if (splitExpenseFailedRetry == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast requires the root to be a
      // LinearLayout.
      return new ItemRequestBinding((LinearLayout) rootView, content, image, statusIcon, name, description, amount, paymentDate, splitExpenseFailedRequest, splitExpenseFailedRetry);
    }
    // Converts the stored id into its resource name so that the message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning a partial binding, since each field is declared non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
