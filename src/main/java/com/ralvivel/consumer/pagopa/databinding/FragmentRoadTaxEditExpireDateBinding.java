/*
 * Gives typed access to the month and year spinners of the expiry-date edit layout. Both inflate
 * methods end in bind, which resolves each child by id once, and callers that already hold an
 * inflated root can call bind directly.
 */
package com.ralvivel.consumer.pagopa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvivel.consumer.pagopa.R;

public final class FragmentRoadTaxEditExpireDateBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Same object as rootView, because bind casts the root itself into this field rather than
   * searching for a child.
   */
  @NonNull
  public final NestedScrollView amountLinearLayout;

  @NonNull
  public final Spinner monthSpinner;

  @NonNull
  public final Spinner yearSpinner;

  private FragmentRoadTaxEditExpireDateBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView amountLinearLayout, @NonNull Spinner monthSpinner,
      @NonNull Spinner yearSpinner) {
    this.rootView = rootView;
    this.amountLinearLayout = amountLinearLayout;
    this.monthSpinner = monthSpinner;
    this.yearSpinner = yearSpinner;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoadTaxEditExpireDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoadTaxEditExpireDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater use the parent's layout params while
    // attaching is left to the flag, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_road_tax_edit_expire_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoadTaxEditExpireDateBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // The root must be a NestedScrollView, or this cast throws ClassCastException before any
      // spinner is looked up.
      NestedScrollView amountLinearLayout = (NestedScrollView) rootView;

      id = R.id.monthSpinner;
      Spinner monthSpinner = ViewBindings.findChildViewById(rootView, id);
      if (monthSpinner == null) {
        break missingId;
      }

      id = R.id.yearSpinner;
      Spinner yearSpinner = ViewBindings.findChildViewById(rootView, id);
      if (yearSpinner == null) {
        break missingId;
      }

      return new FragmentRoadTaxEditExpireDateBinding((NestedScrollView) rootView,
          amountLinearLayout, monthSpinner, yearSpinner);
    }
    // For example, if monthSpinner is found but yearSpinner is not, id was last set to
    // R.id.yearSpinner, so that resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
