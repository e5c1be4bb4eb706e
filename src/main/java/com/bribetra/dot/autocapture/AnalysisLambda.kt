package com.bribetra.dot.autocapture

import com.bribetra.dot.camera2.CaptureController

internal class AnalysisLambda(private val processor: AutoCaptureProcessor,
                             private val request: CaptureController.CaptureConfig) {

  /**
   * The request reaches the processor's capture controller only when this is invoked.
   */
  operator fun invoke() = processor.captureController.execute(request)
}
