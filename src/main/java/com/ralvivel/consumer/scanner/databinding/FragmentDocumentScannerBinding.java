/*
 * Binds the fragment_document_scanner layout into one object with a typed field per view: a
 * ConstraintLayout root holding the camera preview, overlays, scan line, toolbar buttons, loader
 * and a warning card. inflate creates the view tree and hands it to bind. bind looks up all
 * eighteen child views by id and either builds the binding or throws if any view is absent, so a
 * binding never holds a missing view. The fields are assigned once in the constructor and are
 * final.
 */
package com.ralvivel.consumer.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.ralvivel.consumer.scanner.R;
import com.ralvivel.consumer.scanner.camerax.analyzer.GraphicOverlay;
import com.ralvivel.consumer.scanner.camerax.analyzer.ScanLineView;
import com.ralvivel.consumer.scanner.camerax.documents.overlay.DocumentOverlayView;
import com.ralvivel.consumer.views.button.CameraButton;
import com.ralvivel.consumer.views.iconbutton.CameraIconButton;

public final class FragmentDocumentScannerBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the passed view to ConstraintLayout, so this is the
   * outermost view rather than one of the looked-up children.
   */
  private final @NonNull ConstraintLayout rootView;

  public final @NonNull CameraIconButton backButton;

  /**
   * Typed as a plain ImageView, unlike the back and flash buttons, which use CameraIconButton.
   */
  public final @NonNull ImageView cameraButton;

  public final @NonNull CameraIconButton flashButton;

  public final @NonNull CameraButton genericInfo;

  public final @NonNull GraphicOverlay graphicOverlayFinder;

  public final @NonNull ImageView guideline;

  public final @NonNull CircularProgressIndicator loader;

  public final @NonNull DocumentOverlayView overlay;

  public final @NonNull ScanLineView scanLine;

  public final @NonNull TextView suggestionText;

  public final @NonNull ConstraintLayout toolbar;

  /**
   * CameraX PreviewView, the surface for the live camera image.
   */
  public final @NonNull PreviewView viewFinder;

  /**
   * A ConstraintLayout helper that positions views relative to a group of others; it is bound like
   * any view but draws nothing.
   */
  public final @NonNull Barrier warningBarrier;

  public final @NonNull CardView warningContainer;

  public final @NonNull ImageView warningImage;

  public final @NonNull CircularProgressIndicator warningProgress;

  public final @NonNull TextView warningText;

  public final @NonNull TextView warningTitle;

  /**
   * Private; instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private FragmentDocumentScannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull CameraIconButton backButton, @NonNull ImageView cameraButton,
      @NonNull CameraIconButton flashButton, @NonNull CameraButton genericInfo,
      @NonNull GraphicOverlay graphicOverlayFinder, @NonNull ImageView guideline,
      @NonNull CircularProgressIndicator loader, @NonNull DocumentOverlayView overlay,
      @NonNull ScanLineView scanLine, @NonNull TextView suggestionText,
      @NonNull ConstraintLayout toolbar, @NonNull PreviewView viewFinder,
      @NonNull Barrier warningBarrier, @NonNull CardView warningContainer,
      @NonNull ImageView warningImage, @NonNull CircularProgressIndicator warningProgress,
      @NonNull TextView warningText, @NonNull TextView warningTitle) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.cameraButton = cameraButton;
    this.flashButton = flashButton;
    this.genericInfo = genericInfo;
    this.graphicOverlayFinder = graphicOverlayFinder;
    this.guideline = guideline;
    this.loader = loader;
    this.overlay = overlay;
    this.scanLine = scanLine;
    this.suggestionText = suggestionText;
    this.toolbar = toolbar;
    this.viewFinder = viewFinder;
    this.warningBarrier = warningBarrier;
    this.warningContainer = warningContainer;
    this.warningImage = warningImage;
    this.warningProgress = warningProgress;
    this.warningText = warningText;
    this.warningTitle = warningTitle;
  }

  @Override
  public @NonNull ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDocumentScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, if given, only provides layout parameters during inflation; attachToParent true
   * with a null parent fails at addView with NullPointerException.
   */
  @NonNull
  public static FragmentDocumentScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_document_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each result of findChildViewById is cast to the declared variable type, so a view whose class
   * differs from its field type throws ClassCastException instead of reaching the missing-id path.
   */
  @NonNull
  public static FragmentDocumentScannerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The labeled block turns every failed lookup into a jump to the code after it, and a return
    // from inside the block is the only way to skip the throw.
    missingId: {
      id = R.id.back_button;
      // Lookups run in field order and stop at the first null, so if back_button and loader are
      // both missing, only back_button is reported.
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

      id = R.id.warning_barrier;
      Barrier warningBarrier = ViewBindings.findChildViewById(rootView, id);
      if (warningBarrier == null) {
        break missingId;
      }

      id = R.id.warning_container;
      CardView warningContainer = ViewBindings.findChildViewById(rootView, id);
      if (warningContainer == null) {
        break missingId;
      }

      id = R.id.warning_image;
      ImageView warningImage = ViewBindings.findChildViewById(rootView, id);
      if (warningImage == null) {
        break missingId;
      }

      id = R.id.warning_progress;
      // Same view class as loader but a separate id, so the two progress indicators are
      // independent fields.
      CircularProgressIndicator warningProgress = ViewBindings.findChildViewById(rootView, id);
      if (warningProgress == null) {
        break missingId;
      }

      id = R.id.warning_text;
      TextView warningText = ViewBindings.findChildViewById(rootView, id);
      if (warningText == null) {
        break missingId;
      }

      id = R.id.warning_title;
      TextView warningTitle = ViewBindings.findChildViewById(rootView, id);
      if (warningTitle == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; the cast of the root to ConstraintLayout
      // can still throw ClassCastException if the root is some other type.
      return new FragmentDocumentScannerBinding((ConstraintLayout) rootView, backButton,
          cameraButton, flashButton, genericInfo, graphicOverlayFinder, guideline, loader, overlay,
          scanLine, suggestionText, toolbar, viewFinder, warningBarrier, warningContainer,
          warningImage, warningProgress, warningText, warningTitle);
    }
    // id still holds the last id tried, which is the one that came back null; getResourceName
    // turns it into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is used for a missing view, just as the single-view bindings use it for
    // a null root.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
