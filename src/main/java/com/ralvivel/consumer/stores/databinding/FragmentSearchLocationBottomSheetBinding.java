/*
 * Binds the location search bottom sheet layout, whose LinearLayout root contains seven views that
 * bind looks up by id: three TextViews, an EditText, a RecyclerView, a PrimaryButton and a
 * LinearLayout. inflate builds R.layout.fragment_search_location_bottom_sheet and hands its root
 * to bind; the private constructor runs only after all seven are found, so every field of an
 * instance is non-null.
 */
package com.ralvivel.consumer.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvivel.consumer.stores.R;
import com.ralvivel.consumer.views.button.PrimaryButton;

public final class FragmentSearchLocationBottomSheetBinding implements ViewBinding {
  /**
   * The bottom sheet's root; bind casts it to LinearLayout, so the layout's top element must be
   * one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView genericOr;

  @NonNull
  public final LinearLayout locationInfo;

  /**
   * Found by the camel case id R.id.locationSearch, as is recyclerViewLocation by
   * R.id.recyclerViewLocation, unlike the snake case ids of the other fields.
   */
  @NonNull
  public final EditText locationSearch;

  @NonNull
  public final RecyclerView recyclerViewLocation;

  @NonNull
  public final PrimaryButton storeSearchLocationFromMap;

  @NonNull
  public final TextView storeSearchLocationStatusMessage;

  @NonNull
  public final TextView storeSearchLocationStatusTitle;

  /**
   * Parameters follow field order; three of them are TextView, so swapping genericOr,
   * storeSearchLocationStatusMessage and storeSearchLocationStatusTitle in a call still compiles
   * but binds the wrong text.
   */
  private FragmentSearchLocationBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView genericOr, @NonNull LinearLayout locationInfo,
      @NonNull EditText locationSearch, @NonNull RecyclerView recyclerViewLocation,
      @NonNull PrimaryButton storeSearchLocationFromMap,
      @NonNull TextView storeSearchLocationStatusMessage,
      @NonNull TextView storeSearchLocationStatusTitle) {
    this.rootView = rootView;
    this.genericOr = genericOr;
    this.locationInfo = locationInfo;
    this.locationSearch = locationSearch;
    this.recyclerViewLocation = recyclerViewLocation;
    this.storeSearchLocationFromMap = storeSearchLocationFromMap;
    this.storeSearchLocationStatusMessage = storeSearchLocationStatusMessage;
    this.storeSearchLocationStatusTitle = storeSearchLocationStatusTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchLocationBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchLocationBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the sheet's own root comes back for bind; a true attachToParent
    // needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.fragment_search_location_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchLocationBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks here to the throw, with id left at the failed lookup; for example, a
    // layout lacking store_search_location_from_map stops after four successful lookups and names
    // that id.
    missingId: {
      id = R.id.generic_or;
      TextView genericOr = ViewBindings.findChildViewById(rootView, id);
      if (genericOr == null) {
        break missingId;
      }

      id = R.id.location_info;
      LinearLayout locationInfo = ViewBindings.findChildViewById(rootView, id);
      if (locationInfo == null) {
        break missingId;
      }

      id = R.id.locationSearch;
      EditText locationSearch = ViewBindings.findChildViewById(rootView, id);
      if (locationSearch == null) {
        break missingId;
      }

      id = R.id.recyclerViewLocation;
      RecyclerView recyclerViewLocation = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewLocation == null) {
        break missingId;
      }

      id = R.id.store_search_location_from_map;
      PrimaryButton storeSearchLocationFromMap = ViewBindings.findChildViewById(rootView, id);
      if (storeSearchLocationFromMap == null) {
        break missingId;
      }

      id = R.id.store_search_location_status_message;
      TextView storeSearchLocationStatusMessage = ViewBindings.findChildViewById(rootView, id);
      if (storeSearchLocationStatusMessage == null) {
        break missingId;
      }

      id = R.id.store_search_location_status_title;
      TextView storeSearchLocationStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (storeSearchLocationStatusTitle == null) {
        break missingId;
      }

      // The LinearLayout cast comes after all lookups, so a wrong root type with every id present
      // surfaces as ClassCastException.
      return new FragmentSearchLocationBottomSheetBinding((LinearLayout) rootView, genericOr,
          locationInfo, locationSearch, recyclerViewLocation, storeSearchLocationFromMap,
          storeSearchLocationStatusMessage, storeSearchLocationStatusTitle);
    }
    // getResourceName gives the id's package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
