/*
 * Binds the fragment_scanner_documents layout: a ConstraintLayout root holding nineteen required
 * child views, among them camera-preview, overlay, scan-line and warning views, each kept in a
 * public final field. inflate inflates the layout without attaching it, optionally adds it to the
 * parent, and passes it to bind. bind looks up every child by id in a fixed order and builds the
 * object only when all are found. Otherwise it throws with the resource name of the first missing
 * id, so callers get either a fully populated binding or an exception, never a partial one.
 */
package com.ralvivel.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.ralvivel.consumer.scanner.camerax.analyzer.GraphicOverlay;
import com.ralvivel.consumer.scanner.camerax.analyzer.ScanLineView;
import com.ralvivel.consumer.scanner.camerax.documents.overlay.DocumentOverlayView;
import com.ralvivel.consumer.views.button.CameraButton;
import com.ralvivel.consumer.views.iconbutton.CameraIconButton;
import com.ralvivel.customer.R;

public final class FragmentScannerDocumentsBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot(); every other field is a descendant of this view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CameraIconButton backButton;

  @NonNull
  public final ImageView cameraButton;

  @NonNull
  public final CameraIconButton flashButton;

  @NonNull
  public final FrameLayout focusArea;

  @NonNull
  public final ImageView focusRing;

  @NonNull
  public final CameraButton genericInfo;

  @NonNull
  public final GraphicOverlay graphicOverlayFinder;

  @NonNull
  public final ImageView guideline;

  @NonNull
  public final CircularProgressIndicator loader;

  @NonNull
  public final DocumentOverlayView overlay;

  @NonNull
  public final ScanLineView scanLine;

  @NonNull
  public final TextView suggestionText;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final PreviewView viewFinder;

  @NonNull
  public final CardView warningContainer;

  @NonNull
  public final TextView warningDescription;

  @NonNull
  public final ImageView warningImage;

  @NonNull
  public final CircularProgressIndicator warningProgress;

  @NonNull
  public final TextView warningTitle;

  /**
   * Private, so instances come only from bind, which passes each view only after checking it is
   * non-null.
   */
  private FragmentScannerDocumentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CameraIconButton backButton, @NonNull ImageView cameraButton,
      @NonNull CameraIconButton flashButton, @NonNull FrameLayout focusArea,
      @NonNull ImageView focusRing, @NonNull CameraButton genericInfo,
      @NonNull GraphicOverlay graphicOverlayFinder, @NonNull ImageView guideline,
      @NonNull CircularProgressIndicator loader, @NonNull DocumentOverlayView overlay,
      @NonNull ScanLineView scanLine, @NonNull TextView suggestionText,
      @NonNull ConstraintLayout toolbar, @NonNull PreviewView viewFinder,
      @NonNull CardView warningContainer, @NonNull TextView warningDescription,
      @NonNull ImageView warningImage, @NonNull CircularProgressIndicator warningProgress,
      @NonNull TextView warningTitle) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.cameraButton = cameraButton;
    this.flashButton = flashButton;
    this.focusArea = focusArea;
    this.focusRing = focusRing;
    this.genericInfo = genericInfo;
    this.graphicOverlayFinder = graphicOverlayFinder;
    this.guideline = guideline;
    this.loader = loader;
    this.overlay = overlay;
    this.scanLine = scanLine;
    this.suggestionText = suggestionText;
    this.toolbar = toolbar;
    this.viewFinder = viewFinder;
    this.warningContainer = warningContainer;
    this.warningDescription = warningDescription;
    this.warningImage = warningImage;
    this.warningProgress = warningProgress;
    this.warningTitle = warningTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout root, which is the view a fragment would hand back as its
    // content.
    return rootView;
  }

  @NonNull
  public static FragmentScannerDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater ignores the layout params declared on the XML root, and the
    // view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScannerDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the inflated ConstraintLayout rather than the parent,
    // which is what bind must receive.
    View root = inflater.inflate(R.layout.fragment_scanner_documents, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScannerDocumentsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Every step assigns id before its lookup, so a break leaves id naming exactly that view. For
    // example, with back_button present and camera_button absent, the second check breaks with id
    // = R.id.camera_button.
    missingId: {
      id = R.id.back_button;
      // findChildViewById returns null when no view with that id is found under rootView.
      // Assigning its generic result to a typed local casts it, so a view of another class under
      // this id throws ClassCastException instead of being reported missing.
      CameraIconButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.camera_button;
      ImageView cameraButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraButton == null) {
        break missingId;
      }

      id = R.id.flash_button;
      CameraIconButton flashButton = ViewBindings.findChildViewById(rootView, id);
      if (flashButton == null) {
        break missingId;
      }

      id = R.id.focus_area;
      FrameLayout focusArea = ViewBindings.findChildViewById(rootView, id);
      if (focusArea == null) {
        break missingId;
      }

      id = R.id.focus_ring;
      ImageView focusRing = ViewBindings.findChildViewById(rootView, id);
      if (focusRing == null) {
        break missingId;
      }

      id = R.id.generic_info;
      CameraButton genericInfo = ViewBindings.findChildViewById(rootView, id);
      if (genericInfo == null) {
        break missingId;
      }

      id = R.id.graphicOverlay_finder;
      GraphicOverlay graphicOverlayFinder = ViewBindings.findChildViewById(rootView, id);
      if (graphicOverlayFinder == null) {
        break missingId;
      }

      id = R.id.guideline;
      ImageView guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.loader;
      CircularProgressIndicator loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.overlay;
      DocumentOverlayView overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.scan_line;
      ScanLineView scanLine = ViewBindings.findChildViewById(rootView, id);
      if (scanLine == null) {
        break missingId;
      }

      id = R.id.suggestion_text;
      TextView suggestionText = ViewBindings.findChildViewById(rootView, id);
      if (suggestionText == null) {
        break missingId;
      }

      // This toolbar is a separate ConstraintLayout found by id; it is not the root, even though
      // both have the same class.
      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_finder;
      PreviewView viewFinder = ViewBindings.findChildViewById(rootView, id);
      if (viewFinder == null) {
        break missingId;
      }

      id = R.id.warning_container;
      CardView warningContainer = ViewBindings.findChildViewById(rootView, id);
      if (warningContainer == null) {
        break missingId;
      }

      id = R.id.warning_description;
      TextView warningDescription = ViewBindings.findChildViewById(rootView, id);
      if (warningDescription == null) {
        break missingId;
      }

      id = R.id.warning_image;
      ImageView warningImage = ViewBindings.findChildViewById(rootView, id);
      if (warningImage == null) {
        break missingId;
      }

      id = R.id.warning_progress;
      CircularProgressIndicator warningProgress = ViewBindings.findChildViewById(rootView, id);
      if (warningProgress == null) {
        break missingId;
      }

      // Last check; getting past it means all nineteen lookups returned non-null views.
      id = R.id.warning_title;
      TextView warningTitle = ViewBindings.findChildViewById(rootView, id);
      if (warningTitle == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds. A missing child therefore reports
      // NullPointerException first, while a complete tree under a non-ConstraintLayout root fails
      // here with ClassCastException.
      return new FragmentScannerDocumentsBinding((ConstraintLayout) rootView, backButton,
          cameraButton, flashButton, focusArea, focusRing, genericInfo, graphicOverlayFinder,
          guideline, loader, overlay, scanLine, suggestionText, toolbar, viewFinder,
          warningContainer, warningDescription, warningImage, warningProgress, warningTitle);
    }
    // getResourceName returns the full name in package:type/entry form, ending in id/camera_button
    // in the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
