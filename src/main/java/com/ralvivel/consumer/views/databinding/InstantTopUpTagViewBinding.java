/*
 * Binds a layout whose views are inflated directly into a caller-supplied container, exposing its
 * single text view. Inflate attaches to parent, then binds from that parent, which becomes the
 * binding root.
 */
package com.ralvivel.consumer.views.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvivel.consumer.views.R;

public final class InstantTopUpTagViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView loyaltyTag;

  private InstantTopUpTagViewBinding(@NonNull View rootView,
      @NonNull AppCompatTextView loyaltyTag) {
    this.rootView = rootView;
    this.loyaltyTag = loyaltyTag;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static InstantTopUpTagViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at runtime, so this check makes a null parent fail at once
    // with a NullPointerException labelled "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent, so bind must search from parent, as the next line
    // does.
    inflater.inflate(R.layout.instant_top_up_tag_view, parent);
    return bind(parent);
  }

  @NonNull
  public static InstantTopUpTagViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loyalty_tag;
      AppCompatTextView loyaltyTag = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyTag == null) {
        break missingId;
      }

      // No cast is applied, so any View type is accepted as the root.
      return new InstantTopUpTagViewBinding(rootView, loyaltyTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
