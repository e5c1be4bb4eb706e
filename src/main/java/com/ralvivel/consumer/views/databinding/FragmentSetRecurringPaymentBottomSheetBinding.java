/*
 * Binds the set recurring payment bottom sheet layout, whose root is a scrolling container, to
 * typed fields for its text, image, row layout and two buttons. Inflate creates the tree and
 * always finishes in bind. Bind checks each required child in a fixed order and either builds the
 * immutable holder or throws naming the first absent ID. Callers then read the public final fields
 * directly.
 */
package com.ralvivel.consumer.views.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvivel.consumer.views.R;
import com.ralvivel.consumer.views.button.PrimaryButton;
import com.ralvivel.consumer.views.button.SecondaryButton;

public final class FragmentSetRecurringPaymentBottomSheetBinding implements ViewBinding {
  /**
   * The root is a NestedScrollView, so getRoot returns the scrolling container and bind casts the
   * given root to that class.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final ConstraintLayout firstRowLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final SecondaryButton notNow;

  @NonNull
  public final PrimaryButton setRecurring;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances exist only after bind has found all six children; the argument order
   * matches the lookup order in bind.
   */
  private FragmentSetRecurringPaymentBottomSheetBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView description, @NonNull ConstraintLayout firstRowLayout,
      @NonNull ImageView image, @NonNull SecondaryButton notNow,
      @NonNull PrimaryButton setRecurring, @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.firstRowLayout = firstRowLayout;
    this.image = image;
    this.notNow = notNow;
    this.setRecurring = setRecurring;
    this.title = title;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetRecurringPaymentBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetRecurringPaymentBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the branch below adds the root itself, which throws
    // NullPointerException if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.fragment_set_recurring_payment_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetRecurringPaymentBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is description, firstRowLayout, image, notNow, setRecurring, title; if notNow
    // is absent, three lookups have already succeeded and the exception names notNow.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.firstRowLayout;
      ConstraintLayout firstRowLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstRowLayout == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.notNow;
      // notNow is a SecondaryButton and setRecurring a PrimaryButton; the view declared under each
      // ID must be that class, or the assignment throws ClassCastException.
      SecondaryButton notNow = ViewBindings.findChildViewById(rootView, id);
      if (notNow == null) {
        break missingId;
      }

      id = R.id.setRecurring;
      PrimaryButton setRecurring = ViewBindings.findChildViewById(rootView, id);
      if (setRecurring == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a NestedScrollView fails here with ClassCastException even after every
      // child was found.
      return new FragmentSetRecurringPaymentBottomSheetBinding((NestedScrollView) rootView,
          description, firstRowLayout, image, notNow, setRecurring, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
