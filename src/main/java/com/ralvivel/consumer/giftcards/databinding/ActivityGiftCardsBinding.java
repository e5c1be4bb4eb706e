/*
 * Binds the gift cards list screen layout, rooted at a CoordinatorLayout, to typed references for
 * its app bar, toolbar, country button, scrolling content and item container. The inflate
 * overloads inflate the layout and hand the root to bind. bind looks up each required id in order
 * and either builds the binding or throws naming the first id it could not find.
 */
package com.ralvivel.consumer.giftcards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.ralvivel.consumer.giftcards.R;

/**
 * Created only through bind, since the constructor is private, so all five public view fields are
 * non-null.
 */
public final class ActivityGiftCardsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final MaterialButton changeCountry;

  @NonNull
  public final NestedScrollView content;

  @NonNull
  public final LinearLayout itemContainer;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityGiftCardsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull MaterialButton changeCountry,
      @NonNull NestedScrollView content, @NonNull LinearLayout itemContainer,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.changeCountry = changeCountry;
    this.content = content;
    this.itemContainer = itemContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGiftCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the parent must be non-null, because the root is added with
   * parent.addView after inflating.
   */
  @NonNull
  public static ActivityGiftCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only to derive layout params; attaching is always done separately so
    // the returned root is the layout's own root view.
    View root = inflater.inflate(R.layout.activity_gift_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGiftCardsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // As in the other bindings, a break leaves the id of the failed lookup in id, and normal
    // completion happens only through the return at the end.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.changeCountry;
      MaterialButton changeCountry = ViewBindings.findChildViewById(rootView, id);
      if (changeCountry == null) {
        break missingId;
      }

      // Declared as NestedScrollView, so a view with this id of another class fails the checked
      // cast with ClassCastException.
      id = R.id.content;
      NestedScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.item_container;
      LinearLayout itemContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout; any other root type fails this cast even if every
      // child was found.
      return new ActivityGiftCardsBinding((CoordinatorLayout) rootView, appbar, changeCountry,
          content, itemContainer, toolbar);
    }
    // getResourceName turns the id into a readable package:id/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
