/*
 * Holds typed references to the four views of the activity_pdf_receipt layout: an app bar, a frame
 * container, a progress indicator and a toolbar. The root is a CoordinatorLayout. inflate creates
 * the layout detached and calls bind. bind finds the views by id in order and throws a
 * NullPointerException naming the first one missing.
 */
package com.ralvivel.consumer.pdfreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.ralvivel.consumer.pdfreader.R;

public final class ActivityPdfReceiptBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final CircularProgressIndicator pdfProgressBar;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityPdfReceiptBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull FrameLayout container,
      @NonNull CircularProgressIndicator pdfProgressBar, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.container = container;
    this.pdfProgressBar = pdfProgressBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always detached, and the root is added to parent only when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_pdf_receipt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfReceiptBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup leaves the block with id naming the missing view. For example, if
    // pdf_progress_bar is absent, the toolbar lookup is skipped and the message names
    // pdf_progress_bar.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.pdf_progress_bar;
      CircularProgressIndicator pdfProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (pdfProgressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This is reached only when all four views are found. rootView must be a CoordinatorLayout,
      // or the cast throws.
      return new ActivityPdfReceiptBinding((CoordinatorLayout) rootView, appbar, container,
          pdfProgressBar, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
