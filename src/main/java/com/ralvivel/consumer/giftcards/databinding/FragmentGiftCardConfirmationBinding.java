/*
 * Builds the view holder for the gift card confirmation screen. inflate turns the layout resource
 * into a view tree and passes it to bind, which resolves four required children by id into final
 * fields. One of those fields is a nested GiftCardConfirmationBinding built from the child found
 * under inner_layout. Lookups run in a fixed order, and the first absent view ends binding with a
 * NullPointerException naming that view. The root must be a ConstraintLayout, because bind casts
 * it before building the holder.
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

public final class FragmentGiftCardConfirmationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView amazonBackground;

  @NonNull
  public final TextView amazonGiftCardsRestrictionsFooter;

  @NonNull
  public final GiftCardConfirmationBinding innerLayout;

  @NonNull
  public final ConstraintLayout layoutContainer;

  private FragmentGiftCardConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView amazonBackground, @NonNull TextView amazonGiftCardsRestrictionsFooter,
      @NonNull GiftCardConfirmationBinding innerLayout,
      @NonNull ConstraintLayout layoutContainer) {
    this.rootView = rootView;
    this.amazonBackground = amazonBackground;
    this.amazonGiftCardsRestrictionsFooter = amazonGiftCardsRestrictionsFooter;
    this.innerLayout = innerLayout;
    this.layoutContainer = layoutContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGiftCardConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false leaves the new tree detached, and no parent supplies layout
    // params for its root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGiftCardConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the parent is used only to build layout params and the
    // inflated root is returned; attaching is done on the next lines so that bind always gets that
    // root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_gift_card_confirmation, parent, false);
    if (attachToParent) {
      // Precondition: attachToParent true with a null parent throws a NullPointerException here,
      // before any binding.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGiftCardConfirmationBinding bind(@NonNull View rootView) {
    // On a missing view, the block is left with id holding that view's id.
    int id;
    // The lookup order decides which id is reported when several views are absent, because only
    // the first failure is seen.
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

      id = R.id.inner_layout;
      View innerLayout = ViewBindings.findChildViewById(rootView, id);
      if (innerLayout == null) {
        break missingId;
      }
      // The nested bind runs before layout_container is looked up. If a child inside inner_layout
      // is absent, the exception comes from GiftCardConfirmationBinding.bind with that child's
      // name, even when layout_container is also absent.
      GiftCardConfirmationBinding binding_innerLayout = GiftCardConfirmationBinding.bind(innerLayout);

      id = R.id.layout_container;
      ConstraintLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      // The cast is reached only after every child is found; a root of another class throws
      // ClassCastException instead of the missing-view error.
      return new FragmentGiftCardConfirmationBinding((ConstraintLayout) rootView, amazonBackground,
          amazonGiftCardsRestrictionsFooter, binding_innerLayout, layoutContainer);
    }
    // getResourceName gives the full name in package:type/entry form. For example, a missing
    // inner_layout yields a message ending in :id/inner_layout rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
