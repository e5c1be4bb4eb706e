/*
 * Holds typed, non-null references to the views of the IBAN scanner layout. Both inflate methods
 * build the hierarchy from R.layout.fragment_iban_scanner and pass its root to bind. bind resolves
 * twelve children by id, uses the root itself as the camera container, then calls the private
 * constructor. Callers read fields only from an instance returned by inflate or bind, and getRoot
 * returns that same root.
 */
package com.ralvivel.consumer.scanner.databinding;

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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvivel.consumer.scanner.R;
import com.ralvivel.consumer.scanner.camerax.analyzer.GraphicOverlay;
import com.ralvivel.consumer.scanner.camerax.analyzer.ScanLineView;
import com.ralvivel.consumer.views.iconbutton.CameraIconButton;

public final class FragmentIbanScannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout appBar;

  @NonNull
  public final CameraIconButton backButton;

  @NonNull
  public final ImageView backgroundView;

  /**
   * Not looked up by id: bind stores the root view here, so this field and getRoot() return the
   * same object.
   */
  @NonNull
  public final ConstraintLayout cameraContainer;

  @NonNull
  public final CameraIconButton flashButton;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final GraphicOverlay graphicOverlayFinder;

  /**
   * Declared as ConstraintLayout, so the view under R.id.loader must be that class or a subclass,
   * or bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout loader;

  @NonNull
  public final ScanLineView scanLine;

  @NonNull
  public final ImageView scannerIcon;

  @NonNull
  public final LinearLayout scannerIconAndLabel;

  @NonNull
  public final TextView signupIbanOcrUserHelp;

  @NonNull
  public final PreviewView viewFinder;

  private FragmentIbanScannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout appBar, @NonNull CameraIconButton backButton,
      @NonNull ImageView backgroundView, @NonNull ConstraintLayout cameraContainer,
      @NonNull CameraIconButton flashButton, @NonNull FrameLayout frameLayout,
      @NonNull GraphicOverlay graphicOverlayFinder, @NonNull ConstraintLayout loader,
      @NonNull ScanLineView scanLine, @NonNull ImageView scannerIcon,
      @NonNull LinearLayout scannerIconAndLabel, @NonNull TextView signupIbanOcrUserHelp,
      @NonNull PreviewView viewFinder) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.backButton = backButton;
    this.backgroundView = backgroundView;
    this.cameraContainer = cameraContainer;
    this.flashButton = flashButton;
    this.frameLayout = frameLayout;
    this.graphicOverlayFinder = graphicOverlayFinder;
    this.loader = loader;
    this.scanLine = scanLine;
    this.scannerIcon = scannerIcon;
    this.scannerIconAndLabel = scannerIconAndLabel;
    this.signupIbanOcrUserHelp = signupIbanOcrUserHelp;
    this.viewFinder = viewFinder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIbanScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIbanScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the returned view is this layout's root; parent, if given, only supplies
    // layout params. addView runs only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_iban_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, since it is cast both for the camera container and for
   * the root field.
   */
  @NonNull
  public static FragmentIbanScannerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Labeled block: a break leaves id holding the failed lookup's id, and code after the block
    // runs only in that case.
    missingId: {
      id = R.id.app_bar;
      ConstraintLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.back_button;
      CameraIconButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.backgroundView;
      ImageView backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      // Taken from the root, so it can never reach the missing-view path. A root of another type
      // throws ClassCastException here, after only three lookups and before the rest run.
      ConstraintLayout cameraContainer = (ConstraintLayout) rootView;

      id = R.id.flash_button;
      CameraIconButton flashButton = ViewBindings.findChildViewById(rootView, id);
      if (flashButton == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.graphicOverlay_finder;
      GraphicOverlay graphicOverlayFinder = ViewBindings.findChildViewById(rootView, id);
      if (graphicOverlayFinder == null) {
        break missingId;
      }

      id = R.id.loader;
      ConstraintLayout loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.scan_line;
      ScanLineView scanLine = ViewBindings.findChildViewById(rootView, id);
      if (scanLine == null) {
        break missingId;
      }

      id = R.id.scanner_icon;
      ImageView scannerIcon = ViewBindings.findChildViewById(rootView, id);
      if (scannerIcon == null) {
        break missingId;
      }

      id = R.id.scanner_icon_and_label;
      LinearLayout scannerIconAndLabel = ViewBindings.findChildViewById(rootView, id);
      if (scannerIconAndLabel == null) {
        break missingId;
      }

      id = R.id.signup_iban_ocr_user_help;
      TextView signupIbanOcrUserHelp = ViewBindings.findChildViewById(rootView, id);
      if (signupIbanOcrUserHelp == null) {
        break missingId;
      }

      id = R.id.view_finder;
      PreviewView viewFinder = ViewBindings.findChildViewById(rootView, id);
      if (viewFinder == null) {
        break missingId;
      }

      return new FragmentIbanScannerBinding((ConstraintLayout) rootView, appBar, backButton,
          backgroundView, cameraContainer, flashButton, frameLayout, graphicOverlayFinder, loader,
          scanLine, scannerIcon, scannerIconAndLabel, signupIbanOcrUserHelp, viewFinder);
    }
    // Names the first missing view; e.g. if frameLayout is absent, id is R.id.frameLayout and
    // later views such as loader were never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
