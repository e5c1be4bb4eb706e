package com.bribetra.dot.facecapture

/**
 * A stage of face detection that ProcessorAdapter exposes from a [FaceProcessor]: it processes one
 * analysis input into a result, and is reset between sessions and closed at the end.
 */
internal interface DetectionPipeline<IMAGE, DETECTION, RESULT> : AutoCloseable {

    class AnalysisInput<IMAGE>(val timestamp: Long, val image: IMAGE)

    class AnalysisResult<DETECTION, RESULT>(val face: DETECTION?, val payload: RESULT?)

    fun process(input: AnalysisInput<IMAGE>): AnalysisResult<DETECTION, RESULT>

    fun reset()
}
