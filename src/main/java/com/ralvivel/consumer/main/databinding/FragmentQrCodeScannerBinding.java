/*
 * Wraps the QR scanner layout: a camera preview with its container, frame and overlay, a scan
 * line, a header with an icon and progress text, and a Compose container for manual entry. Both
 * inflate forms build the tree unattached and delegate to bind. bind resolves the nine children in
 * a fixed order and builds the holder only if every one is present. A missing view throws a
 * NullPointerException naming its resource id, so the layout and this class must declare the same
 * ids with compatible view types.
 */
package com.ralvivel.consumer.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvivel.consumer.main.R;
import com.ralvivel.consumer.scanner.camerax.analyzer.GraphicOverlay;
import com.ralvivel.consumer.scanner.camerax.analyzer.ScanLineView;

/**
 * Holds only final references; to wrap another inflated scanner layout, call bind again on its
 * root.
 */
public final class FragmentQrCodeScannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView composeInsertManually;

  @NonNull
  public final GraphicOverlay graphicOverlayFinder;

  @NonNull
  public final LinearLayout headerScan;

  @NonNull
  public final TextView qrScannerInProgressDescription;

  @NonNull
  public final ScanLineView scanLine;

  @NonNull
  public final ImageView scannerIcon;

  /**
   * A CameraX PreviewView, the surface on which the camera preview is shown.
   */
  @NonNull
  public final PreviewView viewFinder;

  @NonNull
  public final FrameLayout viewfinderContainer;

  @NonNull
  public final ImageView viewfinderFrame;

  private FragmentQrCodeScannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView composeInsertManually, @NonNull GraphicOverlay graphicOverlayFinder,
      @NonNull LinearLayout headerScan, @NonNull TextView qrScannerInProgressDescription,
      @NonNull ScanLineView scanLine, @NonNull ImageView scannerIcon,
      @NonNull PreviewView viewFinder, @NonNull FrameLayout viewfinderContainer,
      @NonNull ImageView viewfinderFrame) {
    this.rootView = rootView;
    this.composeInsertManually = composeInsertManually;
    this.graphicOverlayFinder = graphicOverlayFinder;
    this.headerScan = headerScan;
    this.qrScannerInProgressDescription = qrScannerInProgressDescription;
    this.scanLine = scanLine;
    this.scannerIcon = scannerIcon;
    this.viewFinder = viewFinder;
    this.viewfinderContainer = viewfinderContainer;
    this.viewfinderFrame = viewfinderFrame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQrCodeScannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root comes back detached and the caller must attach it before it is
    // laid out.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQrCodeScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so that bind receives the layout root rather than the parent; a
    // true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_qr_code_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQrCodeScannerBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by name.
    int id;
    // Each lookup runs only if the one before it succeeded; the first null breaks out of the block
    // with id naming that view.
    missingId: {
      id = R.id.compose_insert_manually;
      ComposeView composeInsertManually = ViewBindings.findChildViewById(rootView, id);
      if (composeInsertManually == null) {
        break missingId;
      }

      id = R.id.graphicOverlay_finder;
      GraphicOverlay graphicOverlayFinder = ViewBindings.findChildViewById(rootView, id);
      if (graphicOverlayFinder == null) {
        break missingId;
      }

      id = R.id.header_scan;
      LinearLayout headerScan = ViewBindings.findChildViewById(rootView, id);
      if (headerScan == null) {
        break missingId;
      }

      id = R.id.qr_scanner_in_progress_description;
      TextView qrScannerInProgressDescription = ViewBindings.findChildViewById(rootView, id);
      if (qrScannerInProgressDescription == null) {
        break missingId;
      }

      id = R.id.scan_line;
      // The generic lookup casts to ScanLineView, so a view with this id but another class fails
      // with ClassCastException instead of the named exception.
      ScanLineView scanLine = ViewBindings.findChildViewById(rootView, id);
      if (scanLine == null) {
        break missingId;
      }

      id = R.id.scanner_icon;
      ImageView scannerIcon = ViewBindings.findChildViewById(rootView, id);
      if (scannerIcon == null) {
        break missingId;
      }

      id = R.id.view_finder;
      PreviewView viewFinder = ViewBindings.findChildViewById(rootView, id);
      if (viewFinder == null) {
        break missingId;
      }

      id = R.id.viewfinder_container;
      FrameLayout viewfinderContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewfinderContainer == null) {
        break missingId;
      }

      id = R.id.viewfinder_frame;
      ImageView viewfinderFrame = ViewBindings.findChildViewById(rootView, id);
      if (viewfinderFrame == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type fails here after
      // all nine lookups have succeeded.
      return new FragmentQrCodeScannerBinding((ConstraintLayout) rootView, composeInsertManually,
          graphicOverlayFinder, headerScan, qrScannerInProgressDescription, scanLine, scannerIcon,
          viewFinder, viewfinderContainer, viewfinderFrame);
    }
    // Example: if compose_insert_manually through scan_line resolve but scanner_icon does not, id
    // holds scanner_icon when the block exits, so its full resource name goes into the message,
    // and view_finder and the later ids are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
