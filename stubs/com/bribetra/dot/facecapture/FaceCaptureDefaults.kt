package com.bribetra.dot.facecapture

import com.bribetra.dot.camera2.CaptureController

/**
 * Stand-in (stubs/) for the multi-range liveness result's encoder. The library's one (ProtoEncoder2) signs the
 * challenge's frames, detection and history through a Codec, which the tree does not hold: that signing can't be had
 * here, so this processor refuses, as EventSinkFactory's encoder does.
 */
internal object FaceCaptureDefaults {

    fun create(): LivenessProcessor = object : LivenessProcessor {
        override fun process(
            entries: List<LivenessProcessor.ChallengeEntry>,
            bitmap: ByteArray?,
            detection: CaptureController.Detection,
            history: AutoCaptureController.DetectionHistory
        ): ByteArray = throw IllegalStateException("The liveness result can't be signed: no signing codec is available.")
    }
}
