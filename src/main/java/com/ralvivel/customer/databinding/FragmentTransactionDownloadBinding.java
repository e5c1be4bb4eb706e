/*
 * Gives typed access to the transaction download layout: its ConstraintLayout root and two
 * SecondaryButton children, csv and excel. Both inflate overloads end in bind, which looks up each
 * required child by id. bind then either builds the binding or throws, naming the first child it
 * could not find.
 */
package com.ralvivel.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvivel.consumer.views.button.SecondaryButton;
import com.ralvivel.customer.R;

public final class FragmentTransactionDownloadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SecondaryButton csv;

  @NonNull
  public final SecondaryButton excel;

  /**
   * Private, so an instance exists only after bind has found both buttons non-null.
   */
  private FragmentTransactionDownloadBinding(@NonNull ConstraintLayout rootView,
      @NonNull SecondaryButton csv, @NonNull SecondaryButton excel) {
    this.rootView = rootView;
    this.csv = csv;
    this.excel = excel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransactionDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransactionDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params, and bind always
    // receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_transaction_download, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransactionDownloadBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves id holding the first missing child; a
    // layout without excel fails with excel's resource name.
    missingId: {
      id = R.id.csv;
      SecondaryButton csv = ViewBindings.findChildViewById(rootView, id);
      if (csv == null) {
        break missingId;
      }

      id = R.id.excel;
      SecondaryButton excel = ViewBindings.findChildViewById(rootView, id);
      if (excel == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; another root type throws
      // ClassCastException instead of the missing-id error.
      return new FragmentTransactionDownloadBinding((ConstraintLayout) rootView, csv, excel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
