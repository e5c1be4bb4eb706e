/*
 * Passes a frame only when a square around the face center, whose half-side is twice the face's
 * size ratio, lies within the image with at least the minimum margin on all four sides. The edges
 * are compared in the same units as the center, against the open band (threshold, 1 - threshold).
 * A frame with no face or no position fails. It has no dependencies, and the brightness validators
 * name it as theirs.
 */
package com.bribetra.dot.face.lite.autocapture.evaluate

import com.bribetra.dot.core.geometry.PointDouble
import com.bribetra.dot.core.validation.IntervalDouble
import com.bribetra.dot.face.commons.autocapture.DetectionPosition
import com.bribetra.dot.support.RangeValidator

internal class FaceOutOfBoundsValidator(
        private val minEdgeDistanceToImageShorterSideRatioThreshold: Double =
                DEFAULT_THRESHOLD_MIN_EDGE_TO_IMAGE_SHORTER_SIDE_RATIO
) : FaceAutoCaptureDetectionValidator {

    init {
        // Checks the margin against [0.0, 1.0] on construction; this does not catch thresholds
        // that make every frame fail.
        RangeValidator.checkInterval(
                minEdgeDistanceToImageShorterSideRatioThreshold,
                IntervalDouble(0.0, 1.0)
        )
    }

    override val identifier = "FACE_OUT_OF_BOUNDS"
    override val dependencyIdentifiers: Set<String> = setOf()

    override fun validate(faceAutoCaptureFrameParameters: FaceAutoCaptureFrameParameters): Boolean {
        val position = faceAutoCaptureFrameParameters.face?.position

        return if (position != null) {
            validate(objectDetectionPosition = position)
        } else {
            false
        }
    }

    private fun validate(objectDetectionPosition: DetectionPosition): Boolean {
        // The size ratio is doubled to get the half-extent, so a ratio of 0.1 puts each edge 0.2
        // from the center.
        val detectionRadiusToImageShorterSideRatio =
                objectDetectionPosition.sizeToImageShorterSideRatio * 2.0

        return validate(
                center = objectDetectionPosition.center,
                detectionRadiusToImageShorterSideRatio = detectionRadiusToImageShorterSideRatio
        )
    }

    private fun validate(
            center: PointDouble,
            detectionRadiusToImageShorterSideRatio: Double
    ): Boolean {
        // For example, a center of (0.5, 0.5) with a half-extent of 0.2 gives edges at 0.3 and
        // 0.7. These lie inside (0.05, 0.95) under the default margin, so the frame passes.
        val left: Double = center.x - detectionRadiusToImageShorterSideRatio
        val top: Double = center.y - detectionRadiusToImageShorterSideRatio
        val right: Double = center.x + detectionRadiusToImageShorterSideRatio
        val bottom: Double = center.y + detectionRadiusToImageShorterSideRatio

        return isValidEdge(left) &&
                isValidEdge(top) &&
                isValidEdge(right) &&
                isValidEdge(bottom)
    }

    private fun isValidEdge(edge: Double): Boolean {
        // Both bounds are strict, so an edge at exactly 0.05 or 0.95 fails under the default. With
        // a threshold of 0.5 or more, no edge can satisfy both bounds, so every frame fails.
        return edge > minEdgeDistanceToImageShorterSideRatioThreshold &&
                edge < (1 - minEdgeDistanceToImageShorterSideRatioThreshold)
    }

    private companion object {
        @Deprecated("")
        const val DEFAULT_THRESHOLD_MIN_EDGE_TO_IMAGE_SHORTER_SIDE_RATIO = 0.05
    }
}
