/*
 * Binds a gift-card layout's image and four text views to typed fields, so callers do not repeat
 * id lookups. inflate adds the layout's views straight into a caller-supplied parent and hands
 * that parent to bind. bind searches the parent for each required child by id and throws, naming
 * the first one that is absent; otherwise the binding keeps the parent as its root.
 */
package com.ralvivel.consumer.views.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvivel.consumer.views.R;

public final class ViewAmazonGiftCardBinding implements ViewBinding {
  /**
   * Holds the view the children were searched under. After inflate this is the caller's parent
   * rather than a view from the layout, which is why it stays a plain View and is never cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView cardImage;

  @NonNull
  public final TextView cashback;

  @NonNull
  public final TextView cashbackBudgetIncrease;

  @NonNull
  public final TextView restrictions;

  @NonNull
  public final TextView title;

  private ViewAmazonGiftCardBinding(@NonNull View rootView, @NonNull ImageView cardImage,
      @NonNull TextView cashback, @NonNull TextView cashbackBudgetIncrease,
      @NonNull TextView restrictions, @NonNull TextView title) {
    this.rootView = rootView;
    this.cardImage = cardImage;
    this.cashback = cashback;
    this.cashbackBudgetIncrease = cashbackBudgetIncrease;
    this.restrictions = restrictions;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAmazonGiftCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejected up front with a named exception, since the parent is both the attach target and the
    // view that bind searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this two-argument inflate attaches the inflated views to it, so the
    // returned view is ignored and the children are reached through parent.
    inflater.inflate(R.layout.view_amazon_gift_card, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewAmazonGiftCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each step records the id before the lookup, so a break leaves id naming the child that was
    // missing.
    missingId: {
      id = R.id.card_image;
      ImageView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.cashback;
      TextView cashback = ViewBindings.findChildViewById(rootView, id);
      if (cashback == null) {
        break missingId;
      }

      id = R.id.cashback_budget_increase;
      TextView cashbackBudgetIncrease = ViewBindings.findChildViewById(rootView, id);
      if (cashbackBudgetIncrease == null) {
        break missingId;
      }

      id = R.id.restrictions;
      TextView restrictions = ViewBindings.findChildViewById(rootView, id);
      if (restrictions == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ViewAmazonGiftCardBinding(rootView, cardImage, cashback, cashbackBudgetIncrease,
          restrictions, title);
    }
    // id still holds the last id tried; for example, if the first four lookups succeeded, the
    // message names title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
