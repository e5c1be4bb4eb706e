/*
 * Binds a row layout whose views are inflated directly into a parent supplied by the caller. That
 * parent then becomes the root held by the binding. bind looks up four children, cashback,
 * chevron, icon and title, in that order. It throws a NullPointerException naming the first one
 * absent, and otherwise stores all four with the root. Any view type is accepted as the root,
 * because it is never cast.
 */
package com.ralvivel.consumer.giftcards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvivel.consumer.giftcards.R;

public final class ItemAmazonMultipleSingleBinding implements ViewBinding {
  /**
   * Holds whatever view was passed to bind. After inflate, that is the caller's parent, not a new
   * view.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView cashback;

  @NonNull
  public final ImageView chevron;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  /**
   * Private; instances come only from bind once all four children are found.
   */
  private ItemAmazonMultipleSingleBinding(@NonNull View rootView, @NonNull TextView cashback,
      @NonNull ImageView chevron, @NonNull ImageView icon, @NonNull TextView title) {
    this.rootView = rootView;
    this.cashback = cashback;
    this.chevron = chevron;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAmazonMultipleSingleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit run-time check, because @NonNull alone does not stop a null from arriving. It
    // throws with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent. Each further call on the same parent adds another set
    // of these four views.
    inflater.inflate(R.layout.item_amazon_multiple_single, parent);
    // Binding the parent is required because the children were added to it rather than to a
    // separate root.
    return bind(parent);
  }

  @NonNull
  public static ItemAmazonMultipleSingleBinding bind(@NonNull View rootView) {
    // On a missing view, the block is left with id holding that view's id.
    int id;
    // Order is cashback, chevron, icon, title, so a missing cashback is reported even if the
    // others are also absent.
    missingId: {
      id = R.id.cashback;
      TextView cashback = ViewBindings.findChildViewById(rootView, id);
      if (cashback == null) {
        break missingId;
      }

      id = R.id.chevron;
      ImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemAmazonMultipleSingleBinding(rootView, cashback, chevron, icon, title);
    }
    // Example: with cashback, chevron and icon present but title absent, id holds R.id.title and
    // the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
