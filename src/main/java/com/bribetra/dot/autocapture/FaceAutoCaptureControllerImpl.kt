/*
 * Adapts the FaceAutoCaptureController interface to a SessionController. Each sample becomes a
 * CaptureFrame, the session processes it, and the resulting state is mapped back to a
 * ProcessingResult.
 */
package com.bribetra.dot.autocapture

import com.bribetra.dot.face.lite.autocapture.FaceAutoCaptureController
import com.bribetra.dot.face.lite.autocapture.FaceAutoCaptureController.ProcessingResult
import com.bribetra.dot.face.lite.autocapture.FaceAutoCaptureController.Sample
import com.bribetra.dot.image.BgraRawImage

internal class FaceAutoCaptureControllerImpl(val processor: SessionController) : FaceAutoCaptureController {

    /**
     * This overload builds a Sample without setting deviceTiltAngles, so that field keeps the
     * Sample's default value.
     */
    override fun process(
        bgraRawImage: BgraRawImage,
        timestampMillis: Long
    ): ProcessingResult {
        return process(
            Sample(
                timestampMillis = timestampMillis,
                bgraRawImage = bgraRawImage
            )
        )
    }

    override fun process(sample: Sample): ProcessingResult {
        val frame = CaptureFrame(
            timestamp = sample.timestampMillis,
            image = sample.bgraRawImage,
            tiltAngles = sample.deviceTiltAngles
        )
        
        val state = processor.process(frame)
        
        // A capture result is created only when the state carries a frame; otherwise result is
        // null, while detection and phase are still returned.
        return ProcessingResult(
            detection = state.detection,
            phase = state.phase,
            result = state.frame?.let { FaceAutoCaptureResultFactory.createResult(it) }
        )
    }
}
