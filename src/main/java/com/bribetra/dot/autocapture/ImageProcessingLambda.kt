package com.bribetra.dot.autocapture

import com.bribetra.dot.image.BgraRawImage

private class ImageProcessingLambda(private val processor: AutoCaptureProcessor, private val image: BgraRawImage) {
  /**
   * Tracking runs when invoked, not when the instance is built.
   */
  operator fun invoke() = processor.faceTracker.track(image)
}
