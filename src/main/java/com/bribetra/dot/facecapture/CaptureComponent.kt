package com.bribetra.dot.facecapture

/**
 * One component of a [FaceProcessor] (primary, secondary, tertiary, quality, liveness): it
 * processes an analysis input, and is reset with its processor.
 */
internal interface CaptureComponent<IMAGE, DETECTION, RESULT> {

    fun process(input: DetectionPipeline.AnalysisInput<IMAGE>): DetectionPipeline.AnalysisResult<DETECTION, RESULT>

    fun reset()
}
