package com.bribetra.dot.autocapture

import com.bribetra.dot.camera2.CaptureController

private class AnalysisLambda(private val processor: AutoCaptureProcessor,
                             private val request: CaptureController.CaptureConfig) {

  /**
   * The request reaches processor.resultSink only when this is invoked.
   */
  operator fun invoke() = processor.resultSink.accept(request)
}
