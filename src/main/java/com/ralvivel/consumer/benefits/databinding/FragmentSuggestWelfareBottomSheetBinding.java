/*
 * Holds typed references to the five required views of the suggest-welfare bottom sheet layout,
 * whose root is a NestedScrollView. inflate turns the layout resource into a view tree and passes
 * its root to bind. bind looks up each child by id in a fixed order and builds the holder only
 * when all are found. Otherwise it throws a NullPointerException naming the first missing id.
 * Fields are final, so each instance stays tied to the tree it was bound to.
 */
package com.ralvivel.consumer.benefits.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvivel.consumer.benefits.R;
import com.ralvivel.consumer.views.button.PrimaryButton;
import com.ralvivel.consumer.views.button.SecondaryButton;

public final class FragmentSuggestWelfareBottomSheetBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; its NestedScrollView type comes from the cast in bind, so bind
   * must receive that kind of view.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final SecondaryButton genericNotNow;

  @NonNull
  public final ImageView image;

  @NonNull
  public final PrimaryButton mealVoucherCompanySuggestButtonTitle;

  @NonNull
  public final TextView mealVouchersSuggestionBottomsheetMessageV2;

  @NonNull
  public final TextView mealVouchersSuggestionBottomsheetTitleV2;

  /**
   * Reached only from bind, after every lookup has returned a non-null view.
   */
  private FragmentSuggestWelfareBottomSheetBinding(@NonNull NestedScrollView rootView,
      @NonNull SecondaryButton genericNotNow, @NonNull ImageView image,
      @NonNull PrimaryButton mealVoucherCompanySuggestButtonTitle,
      @NonNull TextView mealVouchersSuggestionBottomsheetMessageV2,
      @NonNull TextView mealVouchersSuggestionBottomsheetTitleV2) {
    this.rootView = rootView;
    this.genericNotNow = genericNotNow;
    this.image = image;
    this.mealVoucherCompanySuggestButtonTitle = mealVoucherCompanySuggestButtonTitle;
    this.mealVouchersSuggestionBottomsheetMessageV2 = mealVouchersSuggestionBottomsheetMessageV2;
    this.mealVouchersSuggestionBottomsheetTitleV2 = mealVouchersSuggestionBottomsheetTitleV2;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSuggestWelfareBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSuggestWelfareBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root, while a non-null parent still
    // supplies matching layout params; attaching is done by hand afterwards.
    View root = inflater.inflate(R.layout.fragment_suggest_welfare_bottom_sheet, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSuggestWelfareBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.generic_not_now;
      // Checks run in this order, so if both genericNotNow and image are missing, the exception
      // reports generic_not_now.
      SecondaryButton genericNotNow = ViewBindings.findChildViewById(rootView, id);
      if (genericNotNow == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.meal_voucher_company_suggest_button_title;
      PrimaryButton mealVoucherCompanySuggestButtonTitle = ViewBindings.findChildViewById(rootView, id);
      if (mealVoucherCompanySuggestButtonTitle == null) {
        break missingId;
      }

      id = R.id.meal_vouchers_suggestion_bottomsheet_message_v2;
      TextView mealVouchersSuggestionBottomsheetMessageV2 = ViewBindings.findChildViewById(rootView, id);
      if (mealVouchersSuggestionBottomsheetMessageV2 == null) {
        break missingId;
      }

      id = R.id.meal_vouchers_suggestion_bottomsheet_title_v2;
      TextView mealVouchersSuggestionBottomsheetTitleV2 = ViewBindings.findChildViewById(rootView, id);
      if (mealVouchersSuggestionBottomsheetTitleV2 == null) {
        break missingId;
      }

      // The cast runs last, so a wrong root type gives a ClassCastException only when all five
      // children were present.
      return new FragmentSuggestWelfareBottomSheetBinding((NestedScrollView) rootView, genericNotNow,
          image, mealVoucherCompanySuggestButtonTitle, mealVouchersSuggestionBottomsheetMessageV2,
          mealVouchersSuggestionBottomsheetTitleV2);
    }
    // Turns the failed id into its resource name for the message; for example, it ends in id/image
    // when the image view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
