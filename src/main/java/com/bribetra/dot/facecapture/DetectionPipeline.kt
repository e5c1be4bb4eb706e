package com.bribetra.dot.facecapture

import android.hardware.camera2.TotalCaptureResult
import androidx.camera.core.ImageProxy
import com.bribetra.dot.core.geometry.TiltAngles

/**
 * A stage of face detection that ProcessorAdapter exposes from a [FaceProcessor]: it processes one
 * analysis input into a result, and is reset between sessions and closed at the end.
 */
internal interface DetectionPipeline<IMAGE, DETECTION, RESULT> : AutoCloseable {

    class AnalysisInput<IMAGE>(
        val timestamp: Long,
        val image: IMAGE,
        val tiltAngles: TiltAngles? = null,
        val captureResult: TotalCaptureResult? = null,
        val imageProxy: ImageProxy? = null,
    )

    class AnalysisResult<DETECTION, RESULT>(
        val face: DETECTION?,
        val state: LivenessStatus,
        val payload: RESULT? = null,
        val items: Set<StateUpdateItem> = emptySet(),
    ) {
        /** What a frame's processing changed, that the state shown to the fragment hands on as an event. */
        enum class StateUpdateItem {
            CANDIDATE_FOUND,
            LIVENESS_EVALUATED,
        }
    }

    fun process(input: AnalysisInput<IMAGE>): AnalysisResult<DETECTION, RESULT>

    fun reset()
}
