/*
 * Gives typed access to the views of the fragment_saving_edit_name layout: a root
 * ConstraintLayout, a NestedScrollView and a TextInputEditText. Both inflate overloads end in
 * bind, which looks up each required child by ID and either builds the wrapper or throws, naming
 * the first ID it could not find.
 */
package com.ralvivel.consumer.savings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.ralvivel.consumer.savings.R;

public final class FragmentSavingEditNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView amountLinearLayout;

  @NonNull
  public final TextInputEditText tietName;

  private FragmentSavingEditNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView amountLinearLayout, @NonNull TextInputEditText tietName) {
    this.rootView = rootView;
    this.amountLinearLayout = amountLinearLayout;
    this.tietName = tietName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSavingEditNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params are not resolved against any
    // container, and attaching is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSavingEditNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because inflating with true would return the parent rather
    // than the layout root, and bind needs the root. If attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_saving_edit_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSavingEditNameBinding bind(@NonNull View rootView) {
    // Declared outside the block so that after a break it still holds the ID whose lookup failed.
    int id;
    missingId: {
      id = R.id.amountLinearLayout;
      NestedScrollView amountLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (amountLinearLayout == null) {
        break missingId;
      }

      id = R.id.tietName;
      TextInputEditText tietName = ViewBindings.findChildViewById(rootView, id);
      if (tietName == null) {
        break missingId;
      }

      // The cast assumes the layout's root view is a ConstraintLayout; any other root type fails
      // here with ClassCastException.
      return new FragmentSavingEditNameBinding((ConstraintLayout) rootView, amountLinearLayout,
          tietName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
