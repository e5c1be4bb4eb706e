package com.bribetra.dot.facecapture

/**
 * Creates the frame mapper of a multi-range liveness pipeline: the crop in which a face is looked for, with the
 * same share of the crop's shorter side as the face auto-capture's preview crop.
 */
internal object PipelineContext {

    private const val FACE_SIDE_SCALE = 0.76

    fun create(): FrameMapper = FaceCropCalculator(FACE_SIDE_SCALE)
}
