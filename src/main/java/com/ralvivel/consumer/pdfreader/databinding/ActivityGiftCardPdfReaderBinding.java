/*
 * Holds typed references to the views of the activity_gift_card_pdf_reader layout: an app bar, a
 * toolbar, print, download and share buttons, a frame container and a progress indicator. inflate
 * builds the view tree detached and passes its root to bind. bind resolves the seven views by id
 * in order, stops at the first one missing and throws a NullPointerException naming it. It returns
 * the binding only once every view is found. The root must be a LinearLayout.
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

public final class ActivityGiftCardPdfReaderBinding implements ViewBinding {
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
   * The constructor is private, so only bind creates instances, and only after every lookup has
   * found its view.
   */
  private ActivityGiftCardPdfReaderBinding(@NonNull LinearLayout rootView,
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
  public static ActivityGiftCardPdfReaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGiftCardPdfReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adding the view by hand after a detached inflate keeps the return value equal to the layout
    // root. If attachToParent is true with a null parent, addView throws.
    View root = inflater.inflate(R.layout.activity_gift_card_pdf_reader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGiftCardPdfReaderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and each miss jumps past the return to the throw below. For
    // example, if only toolbar is missing, the other six are found first and the message names
    // toolbar.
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

      // The cast to LinearLayout throws ClassCastException if bind is given a root of another type
      // that holds these same ids.
      return new ActivityGiftCardPdfReaderBinding((LinearLayout) rootView, appbar, buttonPrintTitle,
          container, genericDownload, genericShare, pdfProgressBar, toolbar);
    }
    // The exception message carries the resource name of the id left over from the failed lookup,
    // not the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
