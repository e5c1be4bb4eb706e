package com.bribetra.dot.autocapture

import com.bribetra.dot.image.BgraRawImage

internal class ImageProcessingLambda(private val processor: AutoCaptureProcessor, private val image: BgraRawImage) {
  /**
   * Encoding runs when invoked, not when the instance is built.
   */
  operator fun invoke() = processor.jpegEncoder.encode(image)
}
