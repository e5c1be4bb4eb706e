package com.bribetra.dot.autocapture

// Returns true when the face in the first frame is sharper than the face in the second one.
class FaceSharpnessComparator : (FrameInput, FrameInput) -> Boolean {
    override fun invoke(first: FrameInput, second: FrameInput): Boolean {
        return first.parameters.face!!.imageParameters.sharpness > second.parameters.face!!.imageParameters.sharpness
    }
}
