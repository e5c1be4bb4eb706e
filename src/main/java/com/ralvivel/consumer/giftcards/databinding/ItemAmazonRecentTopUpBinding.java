/*
 * Binds a recent top-up item layout with an icon, an initials text and a title under a
 * ConstraintLayout root. inflate creates the item tree, optionally attaches it, and passes the new
 * root to bind. bind resolves the three children by id in a fixed order. The first missing child
 * ends binding with a NullPointerException naming it, and a root of another class fails the final
 * cast.
 */
package com.ralvivel.consumer.giftcards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvivel.consumer.giftcards.R;

public final class ItemAmazonRecentTopUpBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns the ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView initials;

  @NonNull
  public final TextView title;

  /**
   * Private, so a holder exists only after bind has found all three children.
   */
  private ItemAmazonRecentTopUpBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull TextView initials, @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.initials = initials;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAmazonRecentTopUpBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a detached item with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAmazonRecentTopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the item root; with a parent, its layout
    // params still come from that parent.
    View root = inflater.inflate(R.layout.item_amazon_recent_top_up, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or this throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAmazonRecentTopUpBinding bind(@NonNull View rootView) {
    // On a missing view, the block is left with id holding that view's id.
    int id;
    // The icon is checked first, then initials, then title; lookups stop at the first one absent.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.initials;
      TextView initials = ViewBindings.findChildViewById(rootView, id);
      if (initials == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only with all three children present; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ItemAmazonRecentTopUpBinding((ConstraintLayout) rootView, icon, initials, title);
    }
    // Example: a layout lacking initials fails with id still set to R.id.initials, and the message
    // names that resource in full.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
