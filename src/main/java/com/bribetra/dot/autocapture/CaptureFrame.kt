/*
 * Carries one camera frame through auto-capture: its timestamp, BGRA pixel data, optional device
 * tilt, and optional camera2 capture metadata and CameraX image proxy.
 */
package com.bribetra.dot.autocapture

import android.hardware.camera2.TotalCaptureResult
import androidx.camera.core.ImageProxy
import com.bribetra.dot.core.geometry.TiltAngles
import com.bribetra.dot.image.BgraRawImage

data class CaptureFrame(
    val timestamp: Long,
    val captureResult: TotalCaptureResult?,
    val imageProxy: ImageProxy?,
    val tiltAngles: TiltAngles?,
    val image: BgraRawImage,
) {
    /**
     * Builds a frame with no ImageProxy; captureResult defaults to null, so only the timestamp,
     * image and tilt must be given.
     */
    constructor(
        timestamp: Long,
        image: BgraRawImage,
        tiltAngles: TiltAngles?,
        captureResult: TotalCaptureResult? = null
    ) : this(
        timestamp = timestamp,
        captureResult = captureResult,
        imageProxy = null,
        tiltAngles = tiltAngles,
        image = image,
    )

    // Hashes the fields in the same order as they are compared for equality.
    override fun hashCode(): Int {
        // Each step multiplies the running total by 31 and adds the next field's hash; a null
        // field adds 0.
        var result = timestamp.hashCode()
        result = result * 31 + image.hashCode()
        result = result * 31 + (tiltAngles?.hashCode() ?: 0)
        result = result * 31 + (captureResult?.hashCode() ?: 0)
        return result * 31 + (imageProxy?.hashCode() ?: 0)
    }

    override fun toString(): String = ""
}
