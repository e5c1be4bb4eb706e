/*
 * Pairs a challenge frame with the face detected in it and its ImageAnchor.
 */
package com.bribetra.dot.autocapture

import com.bribetra.dot.camera3.ImageAnchor
import com.bribetra.dot.face.lite.detection.FaceDetector

data class FaceCaptureSnapshot(
    val frame: ChallengeFrame,
    val face: FaceDetector.Face,
    val quality: ImageAnchor,
)
