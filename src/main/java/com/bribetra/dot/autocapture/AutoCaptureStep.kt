package com.bribetra.dot.autocapture

/**
 * One auto-capture session's evaluation: each frame in, the detection and phase out (with the captured frame once
 * there is one); [getResult] gives the best frame seen so far.
 */
interface AutoCaptureStep {

    fun process(frame: CaptureFrame): DetectionState

    fun getResult(): FrameData
}
