/*
 * Immutable data record of one frame: a timestamp, a BGRA image and optional tilt angles.
 */
package com.bribetra.dot.autocapture

import com.bribetra.dot.core.geometry.TiltAngles
import com.bribetra.dot.image.BgraRawImage

/**
 * equals and hashCode are still generated from all three fields, including the image.
 */
data class FrameSnapshot(
    val timestamp: Long,
    val image: BgraRawImage,
    val tiltAngles: TiltAngles?,
) {
    // Deliberately exposes no field values.
    override fun toString(): String = ""
}
