/*
 * Compares two frames by face sharpness, returning true only when the first is strictly sharper.
 */
package com.bribetra.dot.autocapture

internal class SharpnessComparator(
    private val factory: AutoCaptureFactory,
) : (FrameInput, FrameInput) -> Boolean {
    override fun invoke(first: FrameInput, second: FrameInput): Boolean {
        // Throws if either frame has no face; equal sharpness gives false.
        return first.parameters.face!!.imageParameters.sharpness > second.parameters.face!!.imageParameters.sharpness
    }
}
