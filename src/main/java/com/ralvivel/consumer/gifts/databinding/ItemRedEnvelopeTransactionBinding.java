/*
 * Wraps a layout whose FrameLayout root holds five TextViews, an ImageView and a PrimaryButton,
 * exposing each as a final field. Both inflate overloads end in bind. bind looks up the seven
 * children by id in the fixed order amount, date, image, availability, open button, subtitle,
 * title, and returns a binding only if all seven are found. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.ralvivel.consumer.gifts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvivel.consumer.gifts.R;
import com.ralvivel.consumer.views.button.PrimaryButton;

public final class ItemRedEnvelopeTransactionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView redEnvelopeEnvelopeAvailability;

  @NonNull
  public final PrimaryButton redEnvelopeEnvelopeOpenButtonTitle;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private ItemRedEnvelopeTransactionBinding(@NonNull FrameLayout rootView,
      @NonNull TextView amount, @NonNull TextView date, @NonNull ImageView image,
      @NonNull TextView redEnvelopeEnvelopeAvailability,
      @NonNull PrimaryButton redEnvelopeEnvelopeOpenButtonTitle, @NonNull TextView subtitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.amount = amount;
    this.date = date;
    this.image = image;
    this.redEnvelopeEnvelopeAvailability = redEnvelopeEnvelopeAvailability;
    this.redEnvelopeEnvelopeOpenButtonTitle = redEnvelopeEnvelopeOpenButtonTitle;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRedEnvelopeTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the view is returned detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRedEnvelopeTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot true would return the parent, not this root. So the view is
    // inflated unattached and added by hand, and parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_red_envelope_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRedEnvelopeTransactionBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // Each found view stays in a local until the constructor call. One break skips all remaining
    // lookups. For example, with amount, date and image present but availability absent, id equals
    // R.id.red_envelope_envelope_availability when control leaves the block, and the button,
    // subtitle and title are never searched.
    missingId: {
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.red_envelope_envelope_availability;
      TextView redEnvelopeEnvelopeAvailability = ViewBindings.findChildViewById(rootView, id);
      if (redEnvelopeEnvelopeAvailability == null) {
        break missingId;
      }

      id = R.id.red_envelope_envelope_open_button_title;
      PrimaryButton redEnvelopeEnvelopeOpenButtonTitle = ViewBindings.findChildViewById(rootView, id);
      if (redEnvelopeEnvelopeOpenButtonTitle == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The cast throws ClassCastException if the
      // root view is not a FrameLayout.
      return new ItemRedEnvelopeTransactionBinding((FrameLayout) rootView, amount, date, image,
          redEnvelopeEnvelopeAvailability, redEnvelopeEnvelopeOpenButtonTitle, subtitle, title);
    }
    // Reached only through a break. getResourceName turns the id left by the last lookup into its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
