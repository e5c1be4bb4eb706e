/*
 * Suspending callable that JPEG-encodes a face image supplied at construction, unlike
 * DetectionCoroutine, which reads the image from the controller.
 */
package com.bribetra.dot.autocapture

import com.bribetra.dot.image.BgraRawImage
import kotlinx.coroutines.CoroutineScope

internal class ExtractFaceCoroutine(
    private val analyzer: FrameProcessor,
    private val imageFace: BgraRawImage,
) : suspend (CoroutineScope) -> ByteArray {
    override suspend fun invoke(scope: CoroutineScope): ByteArray {
        return analyzer.jpegEncoder.encode(imageFace)
    }
}
