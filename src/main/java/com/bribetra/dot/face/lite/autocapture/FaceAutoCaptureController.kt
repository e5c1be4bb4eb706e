/*
 * Declares the contract of a face auto-capture controller: a caller builds a Configuration, then
 * passes each camera frame to process and receives a detection, a phase and a nullable result.
 * Configuration checks its arguments when it is constructed, so no instance can exist with unmet
 * validator dependencies, a frame count below one or a negative duration.
 */
package com.bribetra.dot.face.lite.autocapture

import android.content.Context
import android.hardware.camera2.TotalCaptureResult
import com.bribetra.dot.core.geometry.RectangleDouble
import com.bribetra.dot.core.geometry.TiltAngles
import com.bribetra.dot.face.commons.autocapture.Phase
import com.bribetra.dot.face.lite.autocapture.evaluate.FaceAutoCaptureDetectionValidator
import com.bribetra.dot.autocapture.DefaultDependenciesVerifier
import com.bribetra.dot.autocapture.DependenciesVerifier
import com.bribetra.dot.autocapture.MissingDependencies
import com.bribetra.dot.image.BgraRawImage

interface FaceAutoCaptureController {

    data class Configuration @JvmOverloads constructor(
        val context: Context,

        val validators: List<FaceAutoCaptureDetectionValidator>,

        val minValidFramesInRowToStartCandidateSelection: Int = DEFAULT_MIN_VALID_FRAMES_IN_ROW_TO_START_CANDIDATE_SELECTION,

        val candidateSelectionDurationMillis: Int = DEFAULT_CANDIDATE_SELECTION_DURATION_MILLIS,

        val detectionNormalizedRectangle: RectangleDouble? = null,

        val sessionToken: String? = null,
    ) {
        /**
         * Runs on every construction, copy() included, so a copied configuration is checked again.
         */
        init {
            verifyValidators(validators)

            // A count of 1 passes and 0 throws; the duration below may be 0 but not -1.
            if (minValidFramesInRowToStartCandidateSelection < 1) {
                throw IllegalArgumentException("'minValidFramesInRowToStartCandidateSelection' must be greater than or equal to '1'.")
            }

            if (candidateSelectionDurationMillis < 0) {
                throw IllegalArgumentException("'candidateSelectionDurationMillis' must be greater than or equal to '0'.")
            }
        }

        companion object {
            private val validatorDependenciesVerifier: DependenciesVerifier = DefaultDependenciesVerifier()

            /**
             * Gathers every validator identifier into a set, then subtracts that set from each
             * validator's dependency identifiers in list order; with validator A having no
             * dependencies and B depending on C, B is left missing C and the exception names B. An
             * empty list throws nothing.
             */
            fun verifyValidators(validators: List<FaceAutoCaptureDetectionValidator>) {
                val identifiers = validators.map { it.identifier }.toSet()
                // First validator whose dependencies are not all present among the validators
                var missingDependencies = MissingDependencies()
                for (validator in validators) {
                    val missingIdentifiers = validator.dependencyIdentifiers.subtract(identifiers)
                    if (missingIdentifiers.isNotEmpty()) {
                        missingDependencies = MissingDependencies(validator.identifier, missingIdentifiers)
                        break
                    }
                }
                val validatorIdentifier = missingDependencies.validatorIdentifier
                if (validatorIdentifier != null) {
                    throw IllegalArgumentException("Validator $validatorIdentifier has missing dependencies: ${missingDependencies.missingDependencyIdentifiers}.")
                }
            }

            const val DEFAULT_MIN_VALID_FRAMES_IN_ROW_TO_START_CANDIDATE_SELECTION = 2

            /**
             * Minimum value is '0'.
             */
            const val DEFAULT_CANDIDATE_SELECTION_DURATION_MILLIS = 2_000
        }
    }

    /**
     * One frame with its capture time; tilt angles and the camera capture result default to null
     * when absent.
     */
    data class Sample(
        val timestampMillis: Long,

        val bgraRawImage: BgraRawImage,

        val deviceTiltAngles: TiltAngles? = null,

        val totalCaptureResult: TotalCaptureResult? = null
    )

    data class ProcessingResult(
        val detection: FaceAutoCaptureDetection,

        val phase: Phase,

        val result: FaceAutoCaptureResult?
    )

    /**
     * Takes only an image and a timestamp, so it cannot pass the tilt angles or capture result
     * that a Sample can carry.
     */
    @Deprecated(message = "Use method: process(sample: Sample).")
    fun process(bgraRawImage: BgraRawImage, timestampMillis: Long): ProcessingResult

    fun process(sample: Sample): ProcessingResult
}
