/*
 * Holds one camera frame's timestamp and raw BGRA image, with optional capture result, image proxy
 * and tilt angles.
 */
package com.bribetra.dot.autocapture

import android.hardware.camera2.TotalCaptureResult
import androidx.camera.core.ImageProxy
import com.bribetra.dot.core.geometry.TiltAngles
import com.bribetra.dot.image.BgraRawImage

data class CapturedFrame(
    val timestamp: Long,
    val captureResult: TotalCaptureResult?,
    val proxy: ImageProxy?,
    val angles: TiltAngles?,
    val image: BgraRawImage,
) {
    // The image is hashed right after the timestamp, before the optional capture data
    override fun hashCode(): Int {
        var result = timestamp.hashCode()
        result = 31 * result + image.hashCode()
        // Each absent optional field adds 0 to the hash, so nulls still change the result through
        // the multiply by 31.
        result = 31 * result + (captureResult?.hashCode() ?: 0)
        result = 31 * result + (proxy?.hashCode() ?: 0)
        result = 31 * result + (angles?.hashCode() ?: 0)
        return result
    }

    /**
     * Logging a frame prints nothing of its contents.
     */
    override fun toString(): String = ""
}
