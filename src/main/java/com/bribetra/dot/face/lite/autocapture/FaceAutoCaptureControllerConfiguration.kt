/*
 * Holds the settings for one face auto-capture controller and offers a builder that fills the same
 * six fields. The data class and its builder both pass the validator list to
 * FaceAutoCaptureController.Configuration.verifyValidators when they are created.
 * FaceAutoCaptureControllerFactory later copies every field, by position, into the newer
 * configuration type.
 */
package com.bribetra.dot.face.lite.autocapture

import android.content.Context
import com.bribetra.dot.core.geometry.RectangleDouble
import com.bribetra.dot.face.lite.autocapture.evaluate.FaceAutoCaptureDetectionValidator

@Deprecated("Use FaceAutoCaptureController.Configuration class instead.")
data class FaceAutoCaptureControllerConfiguration(
    val context: Context,
    val validators: List<FaceAutoCaptureDetectionValidator>,
    val minValidFramesInRowToStartCandidateSelection: Int = 2,
    val candidateSelectionDurationMillis: Int = 2000,
    val detectionNormalizedRectangle: RectangleDouble? = null,
    val sessionToken: String? = null
) {

    /**
     * This runs on every construction, including data-class copy(), so no instance skips the
     * validator check.
     */
    init {
        FaceAutoCaptureController.Configuration.verifyValidators(validators)
    }

    @Deprecated("Use FaceAutoCaptureController.Configuration class instead.")
    class Builder(
        private val context: Context,
        private val validators: List<FaceAutoCaptureDetectionValidator>
    ) {

        /**
         * These defaults repeat the constructor defaults (2 frames, 2000 ms); if one pair changes
         * without the other, the builder and direct construction give different settings.
         */
        private var minValidFramesInRowToStartCandidateSelection = 2
        private var candidateSelectionDurationMillis = 2000
        private var detectionNormalizedRectangle: RectangleDouble? = null
        private var sessionToken: String? = null

        /**
         * Checking here makes a bad list fail when the builder is created, before any setter runs;
         * build() checks again through the data class init.
         */
        init {
            FaceAutoCaptureController.Configuration.verifyValidators(validators)
        }

        /**
         * The arguments are positional and must follow the constructor's parameter order.
         */
        fun build() =
            FaceAutoCaptureControllerConfiguration(
                context,
                validators,
                minValidFramesInRowToStartCandidateSelection,
                candidateSelectionDurationMillis,
                detectionNormalizedRectangle,
                sessionToken
            )

        /**
         * Each setter stores the value as given, with no range check, and returns this builder for
         * chaining.
         */
        fun candidateSelectionDurationMillis(value: Int) =
            apply { candidateSelectionDurationMillis = value }

        fun detectionNormalizedRectangle(value: RectangleDouble) =
            apply { detectionNormalizedRectangle = value }

        fun minValidFramesInRowToStartCandidateSelection(value: Int) =
            apply { minValidFramesInRowToStartCandidateSelection = value }

        fun sessionToken(value: String) =
            apply { sessionToken = value }

    }

}
