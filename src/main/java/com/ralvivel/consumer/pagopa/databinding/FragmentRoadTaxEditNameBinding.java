/*
 * Gives typed access to the name text field of the road-tax name edit layout. Both inflate methods
 * funnel into bind, which looks the field up once and throws if the layout lacks it.
 */
package com.ralvivel.consumer.pagopa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.ralvivel.consumer.pagopa.R;

public final class FragmentRoadTaxEditNameBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Refers to the root view itself, not to a separate child, because bind casts rootView into it.
   */
  @NonNull
  public final NestedScrollView amountLinearLayout;

  @NonNull
  public final TextInputEditText name;

  private FragmentRoadTaxEditNameBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView amountLinearLayout, @NonNull TextInputEditText name) {
    this.rootView = rootView;
    this.amountLinearLayout = amountLinearLayout;
    this.name = name;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoadTaxEditNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoadTaxEditNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachToParent decides whether the view joins the
    // parent, and when it is true the parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_road_tax_edit_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoadTaxEditNameBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // This cast throws ClassCastException when the root is not a NestedScrollView.
      NestedScrollView amountLinearLayout = (NestedScrollView) rootView;

      id = R.id.name;
      TextInputEditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new FragmentRoadTaxEditNameBinding((NestedScrollView) rootView, amountLinearLayout,
          name);
    }
    // With only one required child, id is always R.id.name when this line is reached, so the
    // message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
