/*
 * Holds typed, non-null references to the views of the face scanner layout. Both inflate methods
 * build the hierarchy from R.layout.fragment_face_scanner and pass its root to bind. bind looks up
 * twenty-seven child views by id and hands them, with the root, to the private constructor.
 * Callers must get an instance from inflate or bind before reading any field, and getRoot returns
 * the same root that bind received.
 */
package com.ralvivel.consumer.scanner.databinding;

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

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.ralvivel.consumer.scanner.R;
import com.ralvivel.consumer.scanner.camerax.analyzer.GraphicOverlay;
import com.ralvivel.consumer.scanner.camerax.analyzer.ScanLineView;
import com.ralvivel.consumer.scanner.camerax.face.LiveSelfieOverlayView;
import com.ralvivel.consumer.views.iconbutton.CameraIconButton;

/**
 * Every field is final and set once by the private constructor, so an instance stays tied to the
 * one hierarchy it was built from; a new hierarchy needs a new inflate or bind call.
 */
public final class FragmentFaceScannerBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the object bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field holds the child that bind found under the matching id, e.g. appBar from
   * R.id.app_bar and graphicOverlayFinder from R.id.graphicOverlay_finder. None can be null,
   * because bind throws before construction if any lookup fails.
   */
  @NonNull
  public final ConstraintLayout appBar;

  @NonNull
  public final CameraIconButton backButton;

  @NonNull
  public final ImageView cameraButton;

  @NonNull
  public final CameraIconButton flashButton;

  @NonNull
  public final GraphicOverlay graphicOverlayFinder;

  @NonNull
  public final ImageView guideChangePhone;

  @NonNull
  public final LinearLayout guideLiveSelfie;

  @NonNull
  public final ImageView guideLiveSelfieLeft;

  @NonNull
  public final ImageView guideLiveSelfieRight;

  @NonNull
  public final ImageView liveSelfieDirection;

  @NonNull
  public final TextView liveSelfieMoveLeft;

  @NonNull
  public final LiveSelfieOverlayView liveSelfieOverlay;

  @NonNull
  public final CircularProgressIndicator loader;

  @NonNull
  public final TextView profileNewSelfieDescription;

  @NonNull
  public final CardView profilePictureDescriptionContainer;

  @NonNull
  public final ScanLineView scanLine;

  @NonNull
  public final ImageView selfieGuide;

  @NonNull
  public final TextView settingsProfilePicture;

  @NonNull
  public final TextView suggestion;

  @NonNull
  public final CardView suggestionContainer;

  @NonNull
  public final TextView title;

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
   * Private, so instances come only from bind, which has already found every argument. References
   * are stored without further checks, relying on that.
   */
  private FragmentFaceScannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout appBar, @NonNull CameraIconButton backButton,
      @NonNull ImageView cameraButton, @NonNull CameraIconButton flashButton,
      @NonNull GraphicOverlay graphicOverlayFinder, @NonNull ImageView guideChangePhone,
      @NonNull LinearLayout guideLiveSelfie, @NonNull ImageView guideLiveSelfieLeft,
      @NonNull ImageView guideLiveSelfieRight, @NonNull ImageView liveSelfieDirection,
      @NonNull TextView liveSelfieMoveLeft, @NonNull LiveSelfieOverlayView liveSelfieOverlay,
      @NonNull CircularProgressIndicator loader,
      @NonNull TextView profileNewSelfieDescription,
      @NonNull CardView profilePictureDescriptionContainer, @NonNull ScanLineView scanLine,
      @NonNull ImageView selfieGuide, @NonNull TextView settingsProfilePicture,
      @NonNull TextView suggestion, @NonNull CardView suggestionContainer, @NonNull TextView title,
      @NonNull PreviewView viewFinder, @NonNull CardView warningContainer,
      @NonNull TextView warningDescription, @NonNull ImageView warningImage,
      @NonNull CircularProgressIndicator warningProgress, @NonNull TextView warningTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.backButton = backButton;
    this.cameraButton = cameraButton;
    this.flashButton = flashButton;
    this.graphicOverlayFinder = graphicOverlayFinder;
    this.guideChangePhone = guideChangePhone;
    this.guideLiveSelfie = guideLiveSelfie;
    this.guideLiveSelfieLeft = guideLiveSelfieLeft;
    this.guideLiveSelfieRight = guideLiveSelfieRight;
    this.liveSelfieDirection = liveSelfieDirection;
    this.liveSelfieMoveLeft = liveSelfieMoveLeft;
    this.liveSelfieOverlay = liveSelfieOverlay;
    this.loader = loader;
    this.profileNewSelfieDescription = profileNewSelfieDescription;
    this.profilePictureDescriptionContainer = profilePictureDescriptionContainer;
    this.scanLine = scanLine;
    this.selfieGuide = selfieGuide;
    this.settingsProfilePicture = settingsProfilePicture;
    this.suggestion = suggestion;
    this.suggestionContainer = suggestionContainer;
    this.title = title;
    this.viewFinder = viewFinder;
    this.warningContainer = warningContainer;
    this.warningDescription = warningDescription;
    this.warningImage = warningImage;
    this.warningProgress = warningProgress;
    this.warningTitle = warningTitle;
  }

  /**
   * Narrows the View return type of ViewBinding to ConstraintLayout, so callers get the layout
   * type without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container.
   */
  @NonNull
  public static FragmentFaceScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because addView is called on it; when
   * false, parent may be null and only affects inflation.
   */
  @NonNull
  public static FragmentFaceScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns this layout's own root rather than parent; a
    // non-null parent still supplies layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_face_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view hierarchy built from this layout. The root must be a ConstraintLayout, and
   * each child must be present with the declared type.
   */
  @NonNull
  public static FragmentFaceScannerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Labeled block: if every lookup succeeds, the method returns from inside it. Code after the
    // block runs only when a break has left id holding the id that failed.
    missingId: {
      // id is set before each lookup so the error path can name the right view; e.g. if app_bar is
      // found but back_button is not, id holds R.id.back_button at the break.
      id = R.id.app_bar;
      // findChildViewById searches the children of rootView and their descendants, returning null
      // on no match. The result is cast to the local's type, so a view of the wrong type throws
      // ClassCastException instead of taking the missing-view path.
      ConstraintLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.back_button;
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

      id = R.id.graphicOverlay_finder;
      GraphicOverlay graphicOverlayFinder = ViewBindings.findChildViewById(rootView, id);
      if (graphicOverlayFinder == null) {
        break missingId;
      }

      id = R.id.guide_change_phone;
      ImageView guideChangePhone = ViewBindings.findChildViewById(rootView, id);
      if (guideChangePhone == null) {
        break missingId;
      }

      id = R.id.guide_live_selfie;
      LinearLayout guideLiveSelfie = ViewBindings.findChildViewById(rootView, id);
      if (guideLiveSelfie == null) {
        break missingId;
      }

      id = R.id.guide_live_selfie_left;
      ImageView guideLiveSelfieLeft = ViewBindings.findChildViewById(rootView, id);
      if (guideLiveSelfieLeft == null) {
        break missingId;
      }

      id = R.id.guide_live_selfie_right;
      ImageView guideLiveSelfieRight = ViewBindings.findChildViewById(rootView, id);
      if (guideLiveSelfieRight == null) {
        break missingId;
      }

      id = R.id.live_selfie_direction;
      ImageView liveSelfieDirection = ViewBindings.findChildViewById(rootView, id);
      if (liveSelfieDirection == null) {
        break missingId;
      }

      id = R.id.live_selfie_move_left;
      TextView liveSelfieMoveLeft = ViewBindings.findChildViewById(rootView, id);
      if (liveSelfieMoveLeft == null) {
        break missingId;
      }

      id = R.id.live_selfie_overlay;
      LiveSelfieOverlayView liveSelfieOverlay = ViewBindings.findChildViewById(rootView, id);
      if (liveSelfieOverlay == null) {
        break missingId;
      }

      id = R.id.loader;
      CircularProgressIndicator loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.profile_new_selfie_description;
      TextView profileNewSelfieDescription = ViewBindings.findChildViewById(rootView, id);
      if (profileNewSelfieDescription == null) {
        break missingId;
      }

      id = R.id.profile_picture_description_container;
      CardView profilePictureDescriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (profilePictureDescriptionContainer == null) {
        break missingId;
      }

      // Lookups run in fixed order and stop at the first failure. With both scan_line and title
      // absent, the error names scan_line and title is never searched.
      id = R.id.scan_line;
      ScanLineView scanLine = ViewBindings.findChildViewById(rootView, id);
      if (scanLine == null) {
        break missingId;
      }

      id = R.id.selfie_guide;
      ImageView selfieGuide = ViewBindings.findChildViewById(rootView, id);
      if (selfieGuide == null) {
        break missingId;
      }

      id = R.id.settings_profile_picture;
      TextView settingsProfilePicture = ViewBindings.findChildViewById(rootView, id);
      if (settingsProfilePicture == null) {
        break missingId;
      }

      id = R.id.suggestion;
      TextView suggestion = ViewBindings.findChildViewById(rootView, id);
      if (suggestion == null) {
        break missingId;
      }

      id = R.id.suggestion_container;
      CardView suggestionContainer = ViewBindings.findChildViewById(rootView, id);
      if (suggestionContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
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

      id = R.id.warning_title;
      TextView warningTitle = ViewBindings.findChildViewById(rootView, id);
      if (warningTitle == null) {
        break missingId;
      }

      // Reached only after all lookups succeed. The root is cast only here, so a root of the wrong
      // type throws ClassCastException only when every child was found.
      return new FragmentFaceScannerBinding((ConstraintLayout) rootView, appBar, backButton,
          cameraButton, flashButton, graphicOverlayFinder, guideChangePhone, guideLiveSelfie,
          guideLiveSelfieLeft, guideLiveSelfieRight, liveSelfieDirection, liveSelfieMoveLeft,
          liveSelfieOverlay, loader, profileNewSelfieDescription, profilePictureDescriptionContainer,
          scanLine, selfieGuide, settingsProfilePicture, suggestion, suggestionContainer, title,
          viewFinder, warningContainer, warningDescription, warningImage, warningProgress,
          warningTitle);
    }
    // getResourceName turns the numeric id into its resource name for the message. It throws
    // Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout missing a required view is reported as NullPointerException carrying that view's
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
