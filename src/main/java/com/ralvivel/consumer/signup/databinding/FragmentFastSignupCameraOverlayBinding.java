/*
 * Binds the fast-signup camera overlay layout: a ConstraintLayout root plus twenty-one child views
 * found by id, among them a PreviewView, a GraphicOverlay, a ScanLineView, several button types,
 * progress indicators, image views, text views and card views. inflate builds the tree from the
 * layout resource and passes it to bind. bind looks up each child in field-name order and
 * constructs the binding only when all of them are found; otherwise it throws, naming the first
 * missing id. cameraUiContainer and getRoot both refer to the root itself, and the preview,
 * overlay and scan-line ids are resolved only inside this binding's own tree.
 */
package com.ralvivel.consumer.signup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.ralvivel.consumer.scanner.camerax.analyzer.GraphicOverlay;
import com.ralvivel.consumer.scanner.camerax.analyzer.ScanLineView;
import com.ralvivel.consumer.signup.R;
import com.ralvivel.consumer.views.button.CameraButton;
import com.ralvivel.consumer.views.button.SecondaryButton;
import com.ralvivel.consumer.views.iconbutton.CameraIconButton;

public final class FragmentFastSignupCameraOverlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CameraIconButton backButton;

  @NonNull
  public final CardView bottom;

  @NonNull
  public final ConstraintLayout cameraUiContainer;

  @NonNull
  public final MaterialButton capture;

  @NonNull
  public final CameraIconButton flashButton;

  @NonNull
  public final CameraButton genericInfo;

  @NonNull
  public final GraphicOverlay graphicOverlayFinder;

  @NonNull
  public final LinearLayout isTakeManualPicture;

  @NonNull
  public final CircularProgressIndicator loader;

  @NonNull
  public final TextView loaderText;

  @NonNull
  public final CircularProgressIndicator mainLoader;

  @NonNull
  public final ImageView mask;

  @NonNull
  public final ImageView maskVerified;

  @NonNull
  public final ScanLineView scanLine;

  @NonNull
  public final SecondaryButton signupNfcScannerManualButton;

  @NonNull
  public final TextView suggestion;

  @NonNull
  public final CardView top;

  @NonNull
  public final LinearLayout tutorial;

  /**
   * This PreviewView is the one under view_finder in this tree; it is a different view from the
   * one the plain camera binding finds in its own tree.
   */
  @NonNull
  public final PreviewView viewFinder;

  @NonNull
  public final CardView warningContainer;

  @NonNull
  public final TextView warningText;

  @NonNull
  public final TextView warningTitle;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; it only stores
   * references and checks nothing itself.
   */
  private FragmentFastSignupCameraOverlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull CameraIconButton backButton, @NonNull CardView bottom,
      @NonNull ConstraintLayout cameraUiContainer, @NonNull MaterialButton capture,
      @NonNull CameraIconButton flashButton, @NonNull CameraButton genericInfo,
      @NonNull GraphicOverlay graphicOverlayFinder, @NonNull LinearLayout isTakeManualPicture,
      @NonNull CircularProgressIndicator loader, @NonNull TextView loaderText,
      @NonNull CircularProgressIndicator mainLoader, @NonNull ImageView mask,
      @NonNull ImageView maskVerified, @NonNull ScanLineView scanLine,
      @NonNull SecondaryButton signupNfcScannerManualButton, @NonNull TextView suggestion,
      @NonNull CardView top, @NonNull LinearLayout tutorial, @NonNull PreviewView viewFinder,
      @NonNull CardView warningContainer, @NonNull TextView warningText,
      @NonNull TextView warningTitle) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.bottom = bottom;
    this.cameraUiContainer = cameraUiContainer;
    this.capture = capture;
    this.flashButton = flashButton;
    this.genericInfo = genericInfo;
    this.graphicOverlayFinder = graphicOverlayFinder;
    this.isTakeManualPicture = isTakeManualPicture;
    this.loader = loader;
    this.loaderText = loaderText;
    this.mainLoader = mainLoader;
    this.mask = mask;
    this.maskVerified = maskVerified;
    this.scanLine = scanLine;
    this.signupNfcScannerManualButton = signupNfcScannerManualButton;
    this.suggestion = suggestion;
    this.top = top;
    this.tutorial = tutorial;
    this.viewFinder = viewFinder;
    this.warningContainer = warningContainer;
    this.warningText = warningText;
    this.warningTitle = warningTitle;
  }

  /**
   * Satisfies ViewBinding by returning the root held since construction; no lookup happens here.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFastSignupCameraOverlayBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root's layout_ attributes have no parent
    // to turn them into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFastSignupCameraOverlayBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, because with attaching the inflater would return parent, and
    // bind would then cast and search the wrong view.
    View root = inflater.inflate(R.layout.fragment_fast_signup_camera_overlay, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, after inflation, so the root already carries params
      // built from parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFastSignupCameraOverlayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every lookup writes its id before searching, so after a break id names exactly the view that
    // was not found, and later ids are never checked.
    missingId: {
      id = R.id.back_button;
      // findChildViewById searches below rootView; a view found with another type fails the
      // assignment's cast with ClassCastException instead of reaching the null check.
      CameraIconButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bottom;
      CardView bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      // The cast comes after the first two lookups, so a missing back_button or bottom is reported
      // before a wrong root type would be.
      ConstraintLayout cameraUiContainer = (ConstraintLayout) rootView;

      id = R.id.capture;
      MaterialButton capture = ViewBindings.findChildViewById(rootView, id);
      if (capture == null) {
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

      // The lookup searches only this root's descendants, even though the camera binding uses the
      // same id.
      id = R.id.graphicOverlay_finder;
      GraphicOverlay graphicOverlayFinder = ViewBindings.findChildViewById(rootView, id);
      if (graphicOverlayFinder == null) {
        break missingId;
      }

      id = R.id.is_take_manual_picture;
      LinearLayout isTakeManualPicture = ViewBindings.findChildViewById(rootView, id);
      if (isTakeManualPicture == null) {
        break missingId;
      }

      id = R.id.loader;
      CircularProgressIndicator loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.loader_text;
      TextView loaderText = ViewBindings.findChildViewById(rootView, id);
      if (loaderText == null) {
        break missingId;
      }

      id = R.id.mainLoader;
      // A separate id from loader; if only this view is missing, every earlier check passes and
      // the message names mainLoader.
      CircularProgressIndicator mainLoader = ViewBindings.findChildViewById(rootView, id);
      if (mainLoader == null) {
        break missingId;
      }

      id = R.id.mask;
      ImageView mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
        break missingId;
      }

      id = R.id.mask_verified;
      ImageView maskVerified = ViewBindings.findChildViewById(rootView, id);
      if (maskVerified == null) {
        break missingId;
      }

      id = R.id.scan_line;
      ScanLineView scanLine = ViewBindings.findChildViewById(rootView, id);
      if (scanLine == null) {
        break missingId;
      }

      id = R.id.signup_nfc_scanner_manual_button;
      SecondaryButton signupNfcScannerManualButton = ViewBindings.findChildViewById(rootView, id);
      if (signupNfcScannerManualButton == null) {
        break missingId;
      }

      id = R.id.suggestion;
      TextView suggestion = ViewBindings.findChildViewById(rootView, id);
      if (suggestion == null) {
        break missingId;
      }

      id = R.id.top;
      CardView top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tutorial;
      LinearLayout tutorial = ViewBindings.findChildViewById(rootView, id);
      if (tutorial == null) {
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

      // Reached only when every lookup succeeded; the root is cast again here to fill the private
      // rootView field.
      return new FragmentFastSignupCameraOverlayBinding((ConstraintLayout) rootView, backButton,
          bottom, cameraUiContainer, capture, flashButton, genericInfo, graphicOverlayFinder,
          isTakeManualPicture, loader, loaderText, mainLoader, mask, maskVerified, scanLine,
          signupNfcScannerManualButton, suggestion, top, tutorial, viewFinder, warningContainer,
          warningText, warningTitle);
    }
    // Reached from any break; getResourceName turns the int into package:id/entry form, for
    // example package:id/warning_title when only the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though nothing was dereferenced, and its message
    // carries the missing id's name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
