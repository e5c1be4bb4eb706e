/*
 * Holds the scanner screen's views from fragment_card_main_scanner: a camera PreviewView, a
 * GraphicOverlay and a ScanLineView, flash, back and info buttons, two further buttons, an icon, a
 * text, and the containers that group them. inflate builds the tree and hands its root to bind,
 * which finds each child by id in a fixed order and passes them all to the private constructor.
 * The root must be a ConstraintLayout, and it fills both rootView and cameraContainer, so those
 * two fields point at one object. A missing child stops bind with an exception naming the first
 * absent id.
 */
package com.ralvivel.consumer.loyaltycards.databinding;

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

import com.ralvivel.consumer.loyaltycards.R;
import com.ralvivel.consumer.scanner.camerax.analyzer.GraphicOverlay;
import com.ralvivel.consumer.scanner.camerax.analyzer.ScanLineView;
import com.ralvivel.consumer.views.button.SpecialButton;
import com.ralvivel.consumer.views.button.TertiaryButton;
import com.ralvivel.consumer.views.iconbutton.CameraIconButton;

public final class FragmentCardMainScannerBinding implements ViewBinding {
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
   * This is the same object as rootView. bind takes it from the root cast rather than from an id
   * lookup, so anything done to one is seen through the other.
   */
  @NonNull
  public final ConstraintLayout cameraContainer;

  @NonNull
  public final CameraIconButton flashButton;

  @NonNull
  public final LinearLayout flashButtonContainer;

  @NonNull
  public final SpecialButton genericUploadPicture;

  @NonNull
  public final GraphicOverlay graphicOverlayFinder;

  @NonNull
  public final CameraIconButton infoButton;

  @NonNull
  public final TertiaryButton pagopaScannerCodeButtonTitle;

  @NonNull
  public final ScanLineView scanLine;

  @NonNull
  public final ImageView scannerIcon;

  @NonNull
  public final TextView scannerText;

  @NonNull
  public final LinearLayout topButtonsContainer;

  @NonNull
  public final PreviewView viewFinder;

  /**
   * Takes the root plus sixteen views in field order; only bind calls it.
   */
  private FragmentCardMainScannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionButtonContainer, @NonNull CameraIconButton backButton,
      @NonNull FrameLayout backButtonContainer, @NonNull ImageView backgroundView,
      @NonNull ConstraintLayout cameraContainer, @NonNull CameraIconButton flashButton,
      @NonNull LinearLayout flashButtonContainer, @NonNull SpecialButton genericUploadPicture,
      @NonNull GraphicOverlay graphicOverlayFinder, @NonNull CameraIconButton infoButton,
      @NonNull TertiaryButton pagopaScannerCodeButtonTitle, @NonNull ScanLineView scanLine,
      @NonNull ImageView scannerIcon, @NonNull TextView scannerText,
      @NonNull LinearLayout topButtonsContainer, @NonNull PreviewView viewFinder) {
    this.rootView = rootView;
    this.actionButtonContainer = actionButtonContainer;
    this.backButton = backButton;
    this.backButtonContainer = backButtonContainer;
    this.backgroundView = backgroundView;
    this.cameraContainer = cameraContainer;
    this.flashButton = flashButton;
    this.flashButtonContainer = flashButtonContainer;
    this.genericUploadPicture = genericUploadPicture;
    this.graphicOverlayFinder = graphicOverlayFinder;
    this.infoButton = infoButton;
    this.pagopaScannerCodeButtonTitle = pagopaScannerCodeButtonTitle;
    this.scanLine = scanLine;
    this.scannerIcon = scannerIcon;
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
  public static FragmentCardMainScannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the returned root is detached, so the caller adds getRoot()
    // to a container itself if one is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardMainScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent is used here only to produce the root's layout params. Attaching is done
    // separately so that bind always receives the layout's own root: with attachToRoot true,
    // inflate would return parent instead.
    View root = inflater.inflate(R.layout.fragment_card_main_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardMainScannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step sets id before its lookup, so on a break the variable still holds the id that came
    // back null. Lookups run in the order below, so when several views are absent, only the first
    // is reported.
    missingId: {
      id = R.id.action_button_container;
      // findChildViewById is generic, so a view whose type differs from the declared one throws
      // ClassCastException at this assignment instead of yielding null.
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

      // No lookup happens here; the root itself fills this role. If the root is another layout
      // type, the cast throws ClassCastException before any later view is searched.
      ConstraintLayout cameraContainer = (ConstraintLayout) rootView;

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
      // This is the last lookup. Once it succeeds, all sixteen views are non-null, which lets
      // every field stay @NonNull.
      PreviewView viewFinder = ViewBindings.findChildViewById(rootView, id);
      if (viewFinder == null) {
        break missingId;
      }

      // Casts rootView again for the root field; this cast already succeeded at the
      // cameraContainer step, so it cannot fail here.
      return new FragmentCardMainScannerBinding((ConstraintLayout) rootView, actionButtonContainer,
          backButton, backButtonContainer, backgroundView, cameraContainer, flashButton,
          flashButtonContainer, genericUploadPicture, graphicOverlayFinder, infoButton,
          pagopaScannerCodeButtonTitle, scanLine, scannerIcon, scannerText, topButtonsContainer,
          viewFinder);
    }
    // Reached only through a break. getResourceName turns the int id back into a readable name
    // such as package:id/view_finder for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so a caller catching that type also catches a layout that
    // lacks one of these views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
