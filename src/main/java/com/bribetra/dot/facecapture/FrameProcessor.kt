package com.bribetra.dot.facecapture

import com.bribetra.dot.camera2.FrameListener
import com.bribetra.dot.core.geometry.TiltAngles

/**
 * What a [CaptureFragment] hands its camera: the frame listener, that also takes the device's tilt angles.
 */
interface FrameProcessor : FrameListener {

    fun updateAngles(angles: TiltAngles)
}
