/*
 * Binds the fragment_pdf_receipt layout: a CoordinatorLayout root holding one RecyclerView named
 * pages. inflate creates the layout detached and passes it to bind. bind fails with a
 * NullPointerException naming pages if that view is absent.
 */
package com.ralvivel.consumer.pdfreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvivel.consumer.pdfreader.R;

public final class FragmentPdfReceiptBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView pages;

  private FragmentPdfReceiptBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView pages) {
    this.rootView = rootView;
    this.pages = pages;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPdfReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPdfReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pdf_receipt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPdfReceiptBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // pages is the only required view, so this single lookup decides whether bind returns or
      // throws.
      id = R.id.pages;
      RecyclerView pages = ViewBindings.findChildViewById(rootView, id);
      if (pages == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout, or this cast throws a ClassCastException.
      return new FragmentPdfReceiptBinding((CoordinatorLayout) rootView, pages);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
