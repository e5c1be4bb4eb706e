/*
 * Binds the gifts chooser screen: the country text, the two LinearLayout lists, a loading bar and
 * the toolbar. inflate creates the layout detached and passes its root to bind. bind looks the
 * five IDs up in order and throws a NullPointerException naming the first one it cannot find.
 * Otherwise it wraps them in a binding whose getRoot returns the top LinearLayout.
 */
package com.ralvivel.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.ralvivel.customer.R;

/**
 * Binding for activity_gifts_chooser: the country button, the gift themes, the gift card list.
 */
public final class ActivityGiftsChooserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout amazonGiftCardsList;

  @NonNull
  public final TextView changeCountry;

  @NonNull
  public final LinearLayout giftThemes;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityGiftsChooserBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout amazonGiftCardsList, @NonNull TextView changeCountry, @NonNull LinearLayout giftThemes, @NonNull ProgressBar loading, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.amazonGiftCardsList = amazonGiftCardsList;
    this.changeCountry = changeCountry;
    this.giftThemes = giftThemes;
    this.loading = loading;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGiftsChooserBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGiftsChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout root. The optional add
    // to parent happens afterwards so bind works on that root either way.
    View root = inflater.inflate(R.layout.activity_gifts_chooser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGiftsChooserBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a null from any lookup breaks straight to the throw, and id still holds the
    // ID that failed.
    missingId: {
      id = R.id.amazon_gift_cards_list;
      // Searches below rootView, so the root itself never matches.
      LinearLayout amazonGiftCardsList = ViewBindings.findChildViewById(rootView, id);
      if (amazonGiftCardsList == null) {
        break missingId;
      }

      // This ID is camelCase while the others are snake_case. The field name is the same either
      // way.
      id = R.id.changeCountry;
      TextView changeCountry = ViewBindings.findChildViewById(rootView, id);
      if (changeCountry == null) {
        break missingId;
      }

      id = R.id.gift_themes;
      LinearLayout giftThemes = ViewBindings.findChildViewById(rootView, id);
      if (giftThemes == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // All five views were found. The cast requires the layout's top element to be a
      // LinearLayout.
      return new ActivityGiftsChooserBinding((LinearLayout) rootView, amazonGiftCardsList, changeCountry, giftThemes, loading, toolbar);
    }
    // A missing gift_themes view, for instance, yields a message ending in id/gift_themes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
