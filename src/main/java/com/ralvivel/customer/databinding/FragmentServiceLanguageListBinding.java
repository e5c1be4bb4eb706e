/*
 * Binds the fragment_service_language_list layout, whose LinearLayout root is also exposed as
 * receiptLayout. Besides the root, it holds a PrimaryButton, a RecyclerView and two TextViews.
 * inflate inflates the layout without attaching it, optionally adds it to the parent, then calls
 * bind. bind finds the four children by id in order and throws with the first missing id's name if
 * any lookup returns null.
 */
package com.ralvivel.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvivel.consumer.views.button.PrimaryButton;
import com.ralvivel.customer.R;

public final class FragmentServiceLanguageListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PrimaryButton genericConfirm;

  @NonNull
  public final LinearLayout receiptLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView servicesChangeCountryDescription;

  @NonNull
  public final TextView servicesChangeCountryTitle;

  private FragmentServiceLanguageListBinding(@NonNull LinearLayout rootView,
      @NonNull PrimaryButton genericConfirm, @NonNull LinearLayout receiptLayout,
      @NonNull RecyclerView recyclerView, @NonNull TextView servicesChangeCountryDescription,
      @NonNull TextView servicesChangeCountryTitle) {
    this.rootView = rootView;
    this.genericConfirm = genericConfirm;
    this.receiptLayout = receiptLayout;
    this.recyclerView = recyclerView;
    this.servicesChangeCountryDescription = servicesChangeCountryDescription;
    this.servicesChangeCountryTitle = servicesChangeCountryTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServiceLanguageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceLanguageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the LinearLayout root itself rather than the parent; parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_service_language_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServiceLanguageListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.generic_confirm;
      // Checked first, so if it and a later view are both absent, only generic_confirm is named in
      // the exception.
      PrimaryButton genericConfirm = ViewBindings.findChildViewById(rootView, id);
      if (genericConfirm == null) {
        break missingId;
      }

      // receiptLayout is the root itself, cast without an id lookup, so it and getRoot() return
      // the same object. The cast runs after generic_confirm is found: if that lookup succeeds on
      // a non-LinearLayout root, this line throws ClassCastException before the remaining lookups.
      LinearLayout receiptLayout = (LinearLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.services_change_country_description;
      TextView servicesChangeCountryDescription = ViewBindings.findChildViewById(rootView, id);
      if (servicesChangeCountryDescription == null) {
        break missingId;
      }

      id = R.id.services_change_country_title;
      TextView servicesChangeCountryTitle = ViewBindings.findChildViewById(rootView, id);
      if (servicesChangeCountryTitle == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed, so every field of the new binding is
      // non-null.
      return new FragmentServiceLanguageListBinding((LinearLayout) rootView, genericConfirm,
          receiptLayout, recyclerView, servicesChangeCountryDescription, servicesChangeCountryTitle);
    }
    // id still holds the value from the lookup that failed, so the message names that view by its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
