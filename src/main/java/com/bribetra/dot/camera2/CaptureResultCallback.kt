/*
 * Passes the total result of each completed capture to the supplied lambda.
 */
package com.bribetra.dot.camera2

import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.TotalCaptureResult

class CaptureResultCallback(val callback: (TotalCaptureResult) -> Unit) : CameraCaptureSession.CaptureCallback() {

    override fun onCaptureCompleted(session: CameraCaptureSession, request: CaptureRequest, result: TotalCaptureResult) {
        // The session and request are ignored; only the result reaches the lambda.
        callback(result)
    }
}
