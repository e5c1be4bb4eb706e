/*
 * Forwards each tilt reading to the analyzer, so an instance can be passed wherever a tilt
 * callback is expected.
 */
package com.bribetra.dot.camera2

import com.bribetra.dot.core.geometry.TiltAngles

class TiltSensorAdapter(private val receiver: FrameAnalyzer) : (TiltAngles) -> Unit {
    override fun invoke(tilt: TiltAngles) {
        receiver.onTiltChanged(tilt)
    }
}
