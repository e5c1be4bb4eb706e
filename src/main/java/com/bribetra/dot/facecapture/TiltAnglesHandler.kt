/*
 * Passes each tilt-angle update straight to the frame processor and serves as a (TiltAngles) ->
 * Unit callback.
 */
package com.bribetra.dot.facecapture

import com.bribetra.dot.core.geometry.TiltAngles

internal class TiltAnglesHandler(private val processor: FrameProcessor) : (TiltAngles) -> Unit {

    override fun invoke(angles: TiltAngles) {
        processor.updateAngles(angles)
    }
}
