/*
 * Wraps a layout whose LinearLayout root holds two TextViews, so callers reach them through fields
 * instead of looking them up again. Both inflate overloads end in bind. bind looks up each child
 * by id in a fixed order and either builds the binding or throws, naming the first id it could not
 * find. The constructor is private, so every instance comes from bind and its fields are never
 * null.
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

public final class ItemRedEnvelopeInEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView redEnvelopeEnvelopeEmptyInMessage;

  @NonNull
  public final TextView redEnvelopeEnvelopeEmptyTitle;

  private ItemRedEnvelopeInEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView redEnvelopeEnvelopeEmptyInMessage,
      @NonNull TextView redEnvelopeEnvelopeEmptyTitle) {
    this.rootView = rootView;
    this.redEnvelopeEnvelopeEmptyInMessage = redEnvelopeEnvelopeEmptyInMessage;
    this.redEnvelopeEnvelopeEmptyTitle = redEnvelopeEnvelopeEmptyTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRedEnvelopeInEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated view gets no parent layout params and is left detached for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRedEnvelopeInEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given, because inflating with true would
    // return the parent rather than the new root. The parent still supplies layout params, and
    // addView attaches the view when asked. When attachToParent is true, parent is dereferenced,
    // so it must not be null then.
    View root = inflater.inflate(R.layout.item_red_envelope_in_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRedEnvelopeInEmptyBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.red_envelope_envelope_empty_in_message;
      TextView redEnvelopeEnvelopeEmptyInMessage = ViewBindings.findChildViewById(rootView, id);
      if (redEnvelopeEnvelopeEmptyInMessage == null) {
        break missingId;
      }

      id = R.id.red_envelope_envelope_empty_title;
      TextView redEnvelopeEnvelopeEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (redEnvelopeEnvelopeEmptyTitle == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The cast throws ClassCastException if the given
      // view is not a LinearLayout.
      return new ItemRedEnvelopeInEmptyBinding((LinearLayout) rootView,
          redEnvelopeEnvelopeEmptyInMessage, redEnvelopeEnvelopeEmptyTitle);
    }
    // Runs only after a break. For example, if the message view is found but the title is not, id
    // holds R.id.red_envelope_envelope_empty_title and its resource name becomes the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
