/*
 * Lets a FaceProcessor act as a DetectionPipeline by forwarding analysis to detect and passing
 * close and reset straight through.
 */
package com.bribetra.dot.facecapture

internal class ProcessorAdapter<IMAGE, DETECTOR_RESULT, DETECTION, RESULT>(
    val processor: FaceProcessor<IMAGE, DETECTOR_RESULT, DETECTION, RESULT>
) : DetectionPipeline<IMAGE, DETECTION, RESULT> {

    override fun process(input: DetectionPipeline.AnalysisInput<IMAGE>): DetectionPipeline.AnalysisResult<DETECTION, RESULT> {
        // The DETECTOR_RESULT type never appears in the pipeline's interface.
        return processor.detect(
            input
        )
    }

    override fun close() = processor.close()
    override fun reset() = processor.reset()
}
