/*
 * Wraps a FrameData's image, face and data into a FaceAutoCaptureResult, field for field.
 */
package com.bribetra.dot.autocapture

import com.bribetra.dot.face.lite.autocapture.FaceAutoCaptureResult

internal object FaceAutoCaptureResultFactory {

    fun createResult(frameData: FrameData): FaceAutoCaptureResult =
        FaceAutoCaptureResult(frameData.image, frameData.face, frameData.data)
}
