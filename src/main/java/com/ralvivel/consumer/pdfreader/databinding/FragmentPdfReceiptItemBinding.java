/*
 * Wraps an inflated receipt-page layout whose root is a ConstraintLayout and exposes its one
 * required child, a ZoomableImageView, as the page field. The one-argument inflate delegates to
 * the three-argument one, which inflates the layout and hands the root to bind; bind looks the
 * child up by id and either builds the binding or throws naming the missing id.
 */
package com.ralvivel.consumer.pdfreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvivel.consumer.pdfreader.R;
import com.ralvivel.consumer.pdfreader.ui.views.ZoomableImageView;

public final class FragmentPdfReceiptItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ZoomableImageView page;

  /**
   * Private, so instances come only from bind, which has already confirmed that page exists.
   */
  private FragmentPdfReceiptItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ZoomableImageView page) {
    this.rootView = rootView;
    this.page = page;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPdfReceiptItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPdfReceiptItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot lets the parent supply layout parameters only and keeps the
    // returned view the layout root rather than the parent; attaching, when asked for, happens
    // just below.
    View root = inflater.inflate(R.layout.fragment_pdf_receipt_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPdfReceiptItemBinding bind(@NonNull View rootView) {
    // Falls through to the exception below when a required child view is absent.
    int id;
    missingId: {
      id = R.id.page;
      ZoomableImageView page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentPdfReceiptItemBinding((ConstraintLayout) rootView, page);
    }
    // getResourceName returns the full package:type/entry name, so the exception message
    // identifies exactly which id was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
