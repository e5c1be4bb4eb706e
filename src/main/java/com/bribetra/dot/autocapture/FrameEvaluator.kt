package com.bribetra.dot.autocapture

/** Evaluates a camera frame into the input that the auto-capture takes: its image, face and hints. */
interface FrameEvaluator {

    fun evaluate(snapshot: FrameSnapshot): FrameInput
}
