/*
 * Binds the store categories layout: inflate builds R.layout.fragment_store_categories, and bind
 * finds two dividers, a PrimaryButton, a RecyclerView and two TextViews under the ConstraintLayout
 * root before calling the private constructor. A missing id stops bind with a NullPointerException
 * naming it, so a returned binding has all six views.
 */
package com.ralvivel.consumer.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;
import com.ralvivel.consumer.stores.R;
import com.ralvivel.consumer.views.button.PrimaryButton;

public final class FragmentStoreCategoriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * divider1 and divider2 come from R.id.divider_1 and R.id.divider_2; both are MaterialDivider,
   * so only the id keeps them apart.
   */
  @NonNull
  public final MaterialDivider divider1;

  @NonNull
  public final MaterialDivider divider2;

  @NonNull
  public final PrimaryButton genericConfirm;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView storeCategoriesReset;

  @NonNull
  public final TextView storeFiltersTitle;

  /**
   * Argument order matters beyond type checking: divider1 and divider2 share a type, as do
   * storeCategoriesReset and storeFiltersTitle.
   */
  private FragmentStoreCategoriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialDivider divider1, @NonNull MaterialDivider divider2,
      @NonNull PrimaryButton genericConfirm, @NonNull RecyclerView recyclerView,
      @NonNull TextView storeCategoriesReset, @NonNull TextView storeFiltersTitle) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.genericConfirm = genericConfirm;
    this.recyclerView = recyclerView;
    this.storeCategoriesReset = storeCategoriesReset;
    this.storeFiltersTitle = storeFiltersTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the ConstraintLayout root; parent only
    // supplies LayoutParams until the optional addView.
    View root = inflater.inflate(R.layout.fragment_store_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreCategoriesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order and the first null wins; if divider_2 and generic_confirm are
      // both absent, the message names only divider_2.
      id = R.id.divider_1;
      MaterialDivider divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider_2;
      MaterialDivider divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.generic_confirm;
      PrimaryButton genericConfirm = ViewBindings.findChildViewById(rootView, id);
      if (genericConfirm == null) {
        break missingId;
      }

      // R.id.recyclerView is the same constant ActivityStoreSearchBinding looks up, which is fine
      // because the search is limited to the views under this root.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.store_categories_reset;
      TextView storeCategoriesReset = ViewBindings.findChildViewById(rootView, id);
      if (storeCategoriesReset == null) {
        break missingId;
      }

      id = R.id.store_filters_title;
      TextView storeFiltersTitle = ViewBindings.findChildViewById(rootView, id);
      if (storeFiltersTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs after the six lookups, so a wrong root type shows up only
      // when every id is present.
      return new FragmentStoreCategoriesBinding((ConstraintLayout) rootView, divider1, divider2,
          genericConfirm, recyclerView, storeCategoriesReset, storeFiltersTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
