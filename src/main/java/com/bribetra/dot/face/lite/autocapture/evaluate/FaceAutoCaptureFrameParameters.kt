/*
 * Carries one frame's inputs to the validators. The face and the tilt angles may be null, and each
 * validator decides how it treats null.
 */
package com.bribetra.dot.face.lite.autocapture.evaluate

import com.bribetra.dot.core.geometry.TiltAngles
import com.bribetra.dot.face.lite.detection.FaceDetector
import com.bribetra.dot.image.ImageSize

data class FaceAutoCaptureFrameParameters(
    val detectionAreaImageSize: ImageSize,
    val face: FaceDetector.Face?,
    val deviceTiltAngles: TiltAngles?,
)
