/*
 * Accepts a frame only when the face's size-to-shorter-image-side ratio does not exceed a maximum,
 * which defaults to 0.2. A frame without a face or a position fails. The constructor rejects
 * negative maximums through the companion check.
 */
package com.bribetra.dot.face.lite.autocapture.evaluate

class SizeTooLargeValidator(
        private val maxDetectionSizeToImageShorterSideRatioThreshold: Double = DEFAULT_THRESHOLD_MAX_DETECTION_SIZE_TO_IMAGE_SHORTER_SIDE_RATIO,
) : FaceAutoCaptureDetectionValidator {

    init {
        validateMaxDetectionSizeToImageShorterSideRatioThreshold(
            maxDetectionSizeToImageShorterSideRatioThreshold
        )
    }

    override val identifier: String = "SIZE_TOO_LARGE"
    override val dependencyIdentifiers: Set<String> = emptySet()

    override fun validate(faceAutoCaptureFrameParameters: FaceAutoCaptureFrameParameters): Boolean {
        // The comparison is inclusive, so with the maximum at 0.2 a ratio of exactly 0.2 passes
        // and 0.25 fails.
        val result = faceAutoCaptureFrameParameters.face?.position?.sizeToImageShorterSideRatio?.let { sizeToImageShorterSideRatio ->
            sizeToImageShorterSideRatio <= maxDetectionSizeToImageShorterSideRatioThreshold
        } ?: false
        return result
    }

    companion object {
        const val DEFAULT_THRESHOLD_MAX_DETECTION_SIZE_TO_IMAGE_SHORTER_SIDE_RATIO: Double = 0.2

        /**
         * Public, so a caller can test a value before building the validator. Only the lower bound
         * of 0.0 is enforced, and a negative value throws IllegalArgumentException.
         */
        fun validateMaxDetectionSizeToImageShorterSideRatioThreshold(value: Double) {
            require(value >= 0.0) { "'value' must be greater than or equal to '0.0'" }
        }
    }

}
