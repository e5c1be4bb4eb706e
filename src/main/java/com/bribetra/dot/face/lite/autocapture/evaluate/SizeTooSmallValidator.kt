/*
 * Accepts a frame only when the face's size-to-shorter-image-side ratio reaches a minimum, which
 * defaults to 0.16. A frame with no face or no position is rejected. The constructor refuses
 * negative minimums through the companion check.
 */
package com.bribetra.dot.face.lite.autocapture.evaluate

class SizeTooSmallValidator(
        private val minDetectionSizeToImageShorterSideRatioThreshold: Double = DEFAULT_THRESHOLD_MIN_DETECTION_SIZE_TO_IMAGE_SHORTER_SIDE_RATIO,
) : FaceAutoCaptureDetectionValidator {

    init {
        validateMinDetectionSizeToImageShorterSideRatioThreshold(
            minDetectionSizeToImageShorterSideRatioThreshold
        )
    }

    override val identifier: String = "SIZE_TOO_SMALL"
    override val dependencyIdentifiers: Set<String> = emptySet()

    override fun validate(faceAutoCaptureFrameParameters: FaceAutoCaptureFrameParameters): Boolean {
        // The comparison is inclusive, so 0.16 passes and 0.1 fails. Combined with the default
        // maximum of 0.2 in the large-size check, only ratios from 0.16 to 0.2 satisfy both.
        val result = faceAutoCaptureFrameParameters.face?.position?.sizeToImageShorterSideRatio?.let { sizeToImageShorterSideRatio ->
            sizeToImageShorterSideRatio >= minDetectionSizeToImageShorterSideRatioThreshold
        } ?: false
        return result
    }

    companion object {
        const val DEFAULT_THRESHOLD_MIN_DETECTION_SIZE_TO_IMAGE_SHORTER_SIDE_RATIO: Double = 0.16

        /**
         * A negative value throws IllegalArgumentException, and no upper bound is checked.
         */
        fun validateMinDetectionSizeToImageShorterSideRatioThreshold(value: Double) {
            require(value >= 0.0) { "'value' must be greater than or equal to '0.0'" }
        }
    }

}
