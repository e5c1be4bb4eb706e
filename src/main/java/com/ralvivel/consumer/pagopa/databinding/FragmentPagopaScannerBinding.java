/*
 * Holds typed references to the views of the fragment_pagopa_scanner layout: a camera PreviewView,
 * a GraphicOverlay and ScanLineView drawn over it, back, flash and info icon buttons with their
 * containers, an upload button, a code-entry button, a loader frame and the scanner icon and
 * label. The root ConstraintLayout is bound twice, as the private rootView and as the public
 * cameraContainer. Both inflate paths end in bind, which resolves eighteen child ids and casts the
 * root before building the instance. Any missing child aborts with an exception, so a constructed
 * binding has no null fields.
 */
package com.ralvivel.consumer.pagopa.databinding;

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

import com.ralvivel.consumer.pagopa.R;
import com.ralvivel.consumer.scanner.camerax.analyzer.GraphicOverlay;
import com.ralvivel.consumer.scanner.camerax.analyzer.ScanLineView;
import com.ralvivel.consumer.views.button.SpecialButton;
import com.ralvivel.consumer.views.button.TertiaryButton;
import com.ralvivel.consumer.views.iconbutton.CameraIconButton;

public final class FragmentPagopaScannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionButtonContainer;

  @NonNull
  public final CameraIconButton backButton;

  @NonNull
  public final FrameLayout backButtonContainer;

  @NonNull
  public final ImageView backgroundView;

  /**
   * Same object as the root returned by getRoot, since bind takes it from the root view instead of
   * a child lookup.
   */
  @NonNull
  public final ConstraintLayout cameraContainer;

  @NonNull
  public final CameraIconButton flashButton;

  @NonNull
  public final LinearLayout flashButtonContainer;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final SpecialButton genericUploadPicture;

  @NonNull
  public final GraphicOverlay graphicOverlayFinder;

  @NonNull
  public final CameraIconButton infoButton;

  @NonNull
  public final FrameLayout loader;

  @NonNull
  public final TertiaryButton pagopaScannerCodeButtonTitle;

  @NonNull
  public final ScanLineView scanLine;

  @NonNull
  public final ImageView scannerIcon;

  @NonNull
  public final LinearLayout scannerIconAndLabel;

  @NonNull
  public final TextView scannerText;

  @NonNull
  public final LinearLayout topButtonsContainer;

  @NonNull
  public final PreviewView viewFinder;

  /**
   * Private; bind calls it only once every child view has been found, passing the cast root for
   * both rootView and cameraContainer.
   */
  private FragmentPagopaScannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionButtonContainer, @NonNull CameraIconButton backButton,
      @NonNull FrameLayout backButtonContainer, @NonNull ImageView backgroundView,
      @NonNull ConstraintLayout cameraContainer, @NonNull CameraIconButton flashButton,
      @NonNull LinearLayout flashButtonContainer, @NonNull FrameLayout frameLayout,
      @NonNull SpecialButton genericUploadPicture, @NonNull GraphicOverlay graphicOverlayFinder,
      @NonNull CameraIconButton infoButton, @NonNull FrameLayout loader,
      @NonNull TertiaryButton pagopaScannerCodeButtonTitle, @NonNull ScanLineView scanLine,
      @NonNull ImageView scannerIcon, @NonNull LinearLayout scannerIconAndLabel,
      @NonNull TextView scannerText, @NonNull LinearLayout topButtonsContainer,
      @NonNull PreviewView viewFinder) {
    this.rootView = rootView;
    this.actionButtonContainer = actionButtonContainer;
    this.backButton = backButton;
    this.backButtonContainer = backButtonContainer;
    this.backgroundView = backgroundView;
    this.cameraContainer = cameraContainer;
    this.flashButton = flashButton;
    this.flashButtonContainer = flashButtonContainer;
    this.frameLayout = frameLayout;
    this.genericUploadPicture = genericUploadPicture;
    this.graphicOverlayFinder = graphicOverlayFinder;
    this.infoButton = infoButton;
    this.loader = loader;
    this.pagopaScannerCodeButtonTitle = pagopaScannerCodeButtonTitle;
    this.scanLine = scanLine;
    this.scannerIcon = scannerIcon;
    this.scannerIconAndLabel = scannerIconAndLabel;
    this.scannerText = scannerText;
    this.topButtonsContainer = topButtonsContainer;
    this.viewFinder = viewFinder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPagopaScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPagopaScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pagopa_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPagopaScannerBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.action_button_container;
      LinearLayout actionButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonContainer == null) {
        break missingId;
      }

      id = R.id.back_button;
      CameraIconButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.back_button_container;
      FrameLayout backButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (backButtonContainer == null) {
        break missingId;
      }

      id = R.id.backgroundView;
      ImageView backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      // The root ConstraintLayout itself, taken by a cast because ViewBindings.findChildViewById
      // searches below the given view. The cast runs after the first four lookups, so if the root
      // is not a ConstraintLayout it throws ClassCastException here, before any later missing view
      // can be reported.
      ConstraintLayout cameraContainer = (ConstraintLayout) rootView;

      // The remaining lookups follow the same pattern, each setting id first so a break reports
      // the right view.
      id = R.id.flash_button;
      CameraIconButton flashButton = ViewBindings.findChildViewById(rootView, id);
      if (flashButton == null) {
        break missingId;
      }

      id = R.id.flash_button_container;
      LinearLayout flashButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (flashButtonContainer == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.generic_upload_picture;
      SpecialButton genericUploadPicture = ViewBindings.findChildViewById(rootView, id);
      if (genericUploadPicture == null) {
        break missingId;
      }

      id = R.id.graphicOverlay_finder;
      GraphicOverlay graphicOverlayFinder = ViewBindings.findChildViewById(rootView, id);
      if (graphicOverlayFinder == null) {
        break missingId;
      }

      id = R.id.info_button;
      CameraIconButton infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.loader;
      FrameLayout loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.pagopa_scanner_code_button_title;
      TertiaryButton pagopaScannerCodeButtonTitle = ViewBindings.findChildViewById(rootView, id);
      if (pagopaScannerCodeButtonTitle == null) {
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

      id = R.id.scannerText;
      TextView scannerText = ViewBindings.findChildViewById(rootView, id);
      if (scannerText == null) {
        break missingId;
      }

      id = R.id.topButtonsContainer;
      LinearLayout topButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (topButtonsContainer == null) {
        break missingId;
      }

      id = R.id.view_finder;
      PreviewView viewFinder = ViewBindings.findChildViewById(rootView, id);
      if (viewFinder == null) {
        break missingId;
      }

      // Reached only when all eighteen child lookups succeeded; rootView is cast again here and is
      // the same object as cameraContainer.
      return new FragmentPagopaScannerBinding((ConstraintLayout) rootView, actionButtonContainer,
          backButton, backButtonContainer, backgroundView, cameraContainer, flashButton,
          flashButtonContainer, frameLayout, genericUploadPicture, graphicOverlayFinder, infoButton,
          loader, pagopaScannerCodeButtonTitle, scanLine, scannerIcon, scannerIconAndLabel,
          scannerText, topButtonsContainer, viewFinder);
    }
    // Only reached via a break from the lookup block; the resource name of the failing id makes
    // the exception text readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
