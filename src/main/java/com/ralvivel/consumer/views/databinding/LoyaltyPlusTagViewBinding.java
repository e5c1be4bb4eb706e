/*
 * Binds a layout whose views are inflated straight into a caller-supplied parent, so the parent
 * becomes the binding's root and inflate requires it. bind then finds the two tag text views below
 * that root by id.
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

public final class LoyaltyPlusTagViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView loyaltyTag;

  @NonNull
  public final AppCompatTextView plusTag;

  private LoyaltyPlusTagViewBinding(@NonNull View rootView,
      @NonNull AppCompatTextView loyaltyTag, @NonNull AppCompatTextView plusTag) {
    this.rootView = rootView;
    this.loyaltyTag = loyaltyTag;
    this.plusTag = plusTag;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LoyaltyPlusTagViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because it is both the inflation target and the root passed to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // The two-argument inflate attaches the inflated views to parent, because a non-null root
    // makes attachToRoot true.
    inflater.inflate(R.layout.loyalty_plus_tag_view, parent);
    final LoyaltyPlusTagViewBinding viewBinding = bind(parent);
    return viewBinding;
  }

  @NonNull
  public static LoyaltyPlusTagViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.loyalty_tag;
      AppCompatTextView loyaltyTag = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyTag == null) {
        break missingId;
      }

      id = R.id.plusTag;
      AppCompatTextView plusTag = ViewBindings.findChildViewById(rootView, id);
      if (plusTag == null) {
        break missingId;
      }

      // No cast is applied: the root is stored as a plain View, so a parent of any ViewGroup type
      // works.
      return new LoyaltyPlusTagViewBinding(rootView, loyaltyTag, plusTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
