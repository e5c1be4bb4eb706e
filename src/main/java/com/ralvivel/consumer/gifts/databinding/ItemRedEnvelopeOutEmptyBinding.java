/*
 * Wraps a layout whose LinearLayout root holds two TextViews and a PrimaryButton, giving callers
 * direct field access to all three. Inflation always goes through bind, which finds the children
 * by id in a fixed order (message, then title, then button) and stops at the first one absent. A
 * missing child produces a NullPointerException naming its resource. On success, bind builds the
 * binding through the private constructor, so no field is ever null.
 */
package com.ralvivel.consumer.gifts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvivel.consumer.gifts.R;
import com.ralvivel.consumer.views.button.PrimaryButton;

public final class ItemRedEnvelopeOutEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView redEnvelopeEnvelopeEmptyOutMessage;

  @NonNull
  public final TextView redEnvelopeEnvelopeEmptyTitle;

  @NonNull
  public final PrimaryButton usersFeatureSendGiftsV2;

  private ItemRedEnvelopeOutEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView redEnvelopeEnvelopeEmptyOutMessage,
      @NonNull TextView redEnvelopeEnvelopeEmptyTitle,
      @NonNull PrimaryButton usersFeatureSendGiftsV2) {
    this.rootView = rootView;
    this.redEnvelopeEnvelopeEmptyOutMessage = redEnvelopeEnvelopeEmptyOutMessage;
    this.redEnvelopeEnvelopeEmptyTitle = redEnvelopeEnvelopeEmptyTitle;
    this.usersFeatureSendGiftsV2 = usersFeatureSendGiftsV2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRedEnvelopeOutEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, leaving the view detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRedEnvelopeOutEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new root instead of the parent, which bind
    // needs. Attaching is done by hand below, and parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_red_envelope_out_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRedEnvelopeOutEmptyBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.red_envelope_envelope_empty_out_message;
      TextView redEnvelopeEnvelopeEmptyOutMessage = ViewBindings.findChildViewById(rootView, id);
      if (redEnvelopeEnvelopeEmptyOutMessage == null) {
        break missingId;
      }

      id = R.id.red_envelope_envelope_empty_title;
      TextView redEnvelopeEnvelopeEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (redEnvelopeEnvelopeEmptyTitle == null) {
        break missingId;
      }

      // The button is looked up last. If both text views are found but the button is not, id still
      // holds R.id.users_feature_send_gifts_v2 at the break, and the error names that resource.
      id = R.id.users_feature_send_gifts_v2;
      PrimaryButton usersFeatureSendGiftsV2 = ViewBindings.findChildViewById(rootView, id);
      if (usersFeatureSendGiftsV2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a LinearLayout.
      return new ItemRedEnvelopeOutEmptyBinding((LinearLayout) rootView,
          redEnvelopeEnvelopeEmptyOutMessage, redEnvelopeEnvelopeEmptyTitle,
          usersFeatureSendGiftsV2);
    }
    // Reached only through a break. getResourceName turns the int id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
