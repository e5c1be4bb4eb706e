/*
 * Holds typed references to the views of the activity_export_transaction_pdf_reader layout.
 * inflate builds the view tree and passes its root to bind. bind looks up seven child views by id
 * in a fixed order and, once all are found, returns a binding that holds them in final fields. At
 * the first id that is not found, lookup stops and a NullPointerException names that id's
 * resource. getRoot returns the root view, which bind has cast to LinearLayout.
 */
package com.ralvivel.consumer.pdfreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.ralvivel.consumer.pdfreader.R;
import com.ralvivel.consumer.views.button.SecondaryButton;
import com.ralvivel.consumer.views.button.TertiaryButton;

public final class ActivityExportTransactionPdfReaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final TertiaryButton buttonPrintTitle;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TertiaryButton genericDownload;

  @NonNull
  public final SecondaryButton genericShare;

  @NonNull
  public final CircularProgressIndicator pdfProgressBar;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * The constructor is private, so bind is the only place that creates instances, and it never
   * passes a null view.
   */
  private ActivityExportTransactionPdfReaderBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull TertiaryButton buttonPrintTitle,
      @NonNull FrameLayout container, @NonNull TertiaryButton genericDownload,
      @NonNull SecondaryButton genericShare,
      @NonNull CircularProgressIndicator pdfProgressBar, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.buttonPrintTitle = buttonPrintTitle;
    this.container = container;
    this.genericDownload = genericDownload;
    this.genericShare = genericShare;
    this.pdfProgressBar = pdfProgressBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExportTransactionPdfReaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no parent to build LayoutParams from,
    // so they are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExportTransactionPdfReaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached, and a view is added by hand only when asked. This
    // way the returned root is the layout's own root, and parent, when given, still supplies
    // LayoutParams. If attachToParent is true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.activity_export_transaction_pdf_reader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExportTransactionPdfReaderBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block, leaving id set to the view that failed. For
    // example, if appbar and button_print_title are found but container is not, id is
    // R.id.container and the exception names container. Only when all seven are found is the
    // binding returned.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.button_print_title;
      TertiaryButton buttonPrintTitle = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrintTitle == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.generic_download;
      TertiaryButton genericDownload = ViewBindings.findChildViewById(rootView, id);
      if (genericDownload == null) {
        break missingId;
      }

      id = R.id.generic_share;
      SecondaryButton genericShare = ViewBindings.findChildViewById(rootView, id);
      if (genericShare == null) {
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

      // rootView must really be a LinearLayout. Binding some other view that happens to contain
      // these ids fails here with a ClassCastException.
      return new ActivityExportTransactionPdfReaderBinding((LinearLayout) rootView, appbar,
          buttonPrintTitle, container, genericDownload, genericShare, pdfProgressBar, toolbar);
    }
    // getResourceName turns the numeric id into its readable "package:type/entry" form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
