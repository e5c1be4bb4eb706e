/*
 * Binds the views of R.layout.activity_gift_card_confirmation to typed fields, including
 * innerLayout, an included layout wrapped in its own GiftCardConfirmationBinding. The inflate
 * overloads inflate the layout and pass its root to bind. bind looks up eight ids in order and
 * builds the nested binding as soon as its view is found. It constructs this binding only after
 * all eight lookups succeed; otherwise it throws, naming the first missing id.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.ralvivel.consumer.giftcards.R;

public final class ActivityGiftCardConfirmationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView amazonBackground;

  @NonNull
  public final TextView amazonGiftCardsRestrictionsFooter;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final Guideline glGiftCards;

  /**
   * Holds a binding object rather than a View; the included layout's own views are reached through
   * it, and it is built from the view found under R.id.inner_layout.
   */
  @NonNull
  public final GiftCardConfirmationBinding innerLayout;

  @NonNull
  public final ConstraintLayout layoutContainer;

  @NonNull
  public final View statusBarBackground;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityGiftCardConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView amazonBackground, @NonNull TextView amazonGiftCardsRestrictionsFooter,
      @NonNull ConstraintLayout content, @NonNull Guideline glGiftCards,
      @NonNull GiftCardConfirmationBinding innerLayout, @NonNull ConstraintLayout layoutContainer,
      @NonNull View statusBarBackground, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.amazonBackground = amazonBackground;
    this.amazonGiftCardsRestrictionsFooter = amazonGiftCardsRestrictionsFooter;
    this.content = content;
    this.glGiftCards = glGiftCards;
    this.innerLayout = innerLayout;
    this.layoutContainer = layoutContainer;
    this.statusBarBackground = statusBarBackground;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGiftCardConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGiftCardConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is this layout's root; attaching to parent
    // happens on the next lines, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_gift_card_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGiftCardConfirmationBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.amazon_background;
      ImageView amazonBackground = ViewBindings.findChildViewById(rootView, id);
      if (amazonBackground == null) {
        break missingId;
      }

      id = R.id.amazon_gift_cards_restrictions_footer;
      TextView amazonGiftCardsRestrictionsFooter = ViewBindings.findChildViewById(rootView, id);
      if (amazonGiftCardsRestrictionsFooter == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.glGiftCards;
      Guideline glGiftCards = ViewBindings.findChildViewById(rootView, id);
      if (glGiftCards == null) {
        break missingId;
      }

      id = R.id.inner_layout;
      // Looked up as a plain View because here only its presence is checked; the nested binding is
      // built from it on the next step.
      View innerLayout = ViewBindings.findChildViewById(rootView, id);
      if (innerLayout == null) {
        break missingId;
      }
      // Built before the remaining lookups, so the nested bind runs even when a later id such as
      // layout_container turns out to be missing and this method then throws.
      GiftCardConfirmationBinding binding_innerLayout = GiftCardConfirmationBinding.bind(innerLayout);

      id = R.id.layout_container;
      ConstraintLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.statusBarBackground;
      View statusBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (statusBarBackground == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Passes the nested binding, not the raw view, for innerLayout; the cast requires the layout
      // root to be a ConstraintLayout.
      return new ActivityGiftCardConfirmationBinding((ConstraintLayout) rootView, amazonBackground,
          amazonGiftCardsRestrictionsFooter, content, glGiftCards, binding_innerLayout,
          layoutContainer, statusBarBackground, toolbar);
    }
    // id still holds the value set just before the lookup that broke out, so the message names the
    // first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
