/*
 * Gives typed access to the contact-us suggestion item layout: a FrameLayout root holding a
 * CardView and a TextView. inflate creates the tree, attaches it only when asked, and hands it to
 * bind. bind requires both children and throws with the first missing id's resource name
 * otherwise.
 */
package com.ralvivel.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvivel.customer.R;

public final class ItemContactUsSuggestionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardSuggestion;

  @NonNull
  public final TextView suggestion;

  /**
   * Private, so instances come only from bind, which has already checked both children for null.
   */
  private ItemContactUsSuggestionBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cardSuggestion, @NonNull TextView suggestion) {
    this.rootView = rootView;
    this.cardSuggestion = cardSuggestion;
    this.suggestion = suggestion;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactUsSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactUsSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; attachment happens separately below, so bind
    // gets the item's root view.
    View root = inflater.inflate(R.layout.item_contact_us_suggestion, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactUsSuggestionBinding bind(@NonNull View rootView) {
    int id;
    // The card is looked up first, so if both children are absent, the error names
    // card_suggestion.
    missingId: {
      id = R.id.card_suggestion;
      CardView cardSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (cardSuggestion == null) {
        break missingId;
      }

      id = R.id.suggestion;
      TextView suggestion = ViewBindings.findChildViewById(rootView, id);
      if (suggestion == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException.
      return new ItemContactUsSuggestionBinding((FrameLayout) rootView, cardSuggestion, suggestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
