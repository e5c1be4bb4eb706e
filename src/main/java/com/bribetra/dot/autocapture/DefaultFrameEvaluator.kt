/*
 * Turns one frame snapshot into a FrameInput. The image is cropped to the region, faces are
 * detected in it, and each validator checks the resulting parameters.
 */
package com.bribetra.dot.autocapture

import com.bribetra.dot.bridge.Extractor
import com.bribetra.dot.core.geometry.RectangleDouble
import com.bribetra.dot.face.lite.autocapture.evaluate.FaceAutoCaptureFrameParameters
import com.bribetra.dot.face.lite.detection.FaceDetector

class DefaultFrameEvaluator(
    val region: RectangleDouble?,
    val imageSource: Extractor,
    val detector: FaceDetector,
    val validators: ValidatorHolder
) : FrameEvaluator {
    override fun evaluate(frame: FrameSnapshot): FrameInput {
        val image = imageSource.crop(frame.image, region)
        val angles = frame.tiltAngles

        val detectResult = detector.detect(image, 1)

        // The parameters hold the cropped image's size, the first detected face (or null when
        // there is none) and the tilt angles.
        val parameters =
            FaceAutoCaptureFrameParameters(
                image.size,
                detectResult.firstOrNull(),
                angles
            )

        // Collect the validators that reject this frame
        val evaluated = validators.validators.filterNot { it.validate(parameters) }

        // Only the identifiers of rejecting validators are listed; an empty list means every
        // validator accepted the frame.
        return FrameInput(frame.timestamp, image, parameters, evaluated.map { it.identifier })
    }
}
