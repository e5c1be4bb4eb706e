/*
 * Shows or hides the face marker from auto-capture events, and does nothing when disabled. An
 * empty callback action hides the marker. A pre-candidate-selection state with a detected face
 * places the marker at the face centre, flipped for the front camera and rebased onto the source
 * rectangle.
 */
package com.bribetra.dot.autocapture

import android.view.View
import com.bribetra.dot.camera.CameraFacing
import com.bribetra.dot.face.commons.autocapture.Phase
import com.bribetra.dot.face.commons.ui.DetectionView
import com.bribetra.dot.image.convertRatioToShorterSideToWidth

internal class DetectionOverlay(private val cameraFacing: CameraFacing,
                                private val detectionView: DetectionView,
                                private val enabled: Boolean) {

  fun onAutoCaptureEvent(event: AutoCaptureEvent) {
    if (!enabled)
      return

    if (event is EmptyCallbackAction) {
      detectionView.visibility = View.GONE
      return
    }

    if (event is AutoCaptureState && event.phase == Phase.PRE_CANDIDATE_SELECTION && event.detection?.face != null) {
      val detection = event.detection
      val bgraRawImage = detection.bgraRawImage

      // Turns the face's size-to-shorter-side ratio into a length using the raw image size;
      // dividing by the source rectangle width below makes the marker size relative to those
      // bounds.
      val shorterImageSide = bgraRawImage.size.convertRatioToShorterSideToWidth(detection.face.position.sizeToImageShorterSideRatio)

      val imageBoundsRaw = event.source.sourceRectangle()

      val detectedFaceCenterRaw = detection.face.position.center
        .let { if (cameraFacing == CameraFacing.FRONT) it.flipHorizontally() else it }
        .rebaseTo(imageBoundsRaw)

      // circle size is 4 times the face width, relative to the image bounds width
      detectionView.setPosition(detectedFaceCenterRaw, shorterImageSide / imageBoundsRaw.calculateWidth() * 4.0)
      detectionView.visibility = View.VISIBLE
    } else if (event is AutoCaptureState) {
      // States in other phases or without a face hide the marker; events of any other kind leave
      // it unchanged.
      detectionView.visibility = View.GONE
    }
  }
}
