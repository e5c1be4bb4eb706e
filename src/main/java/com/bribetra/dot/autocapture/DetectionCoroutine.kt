/*
 * Suspending callable that JPEG-encodes the controller's current face image, throwing
 * NullPointerException if that face or its image is null.
 */
package com.bribetra.dot.autocapture

import kotlinx.coroutines.CoroutineScope

internal class DetectionCoroutine(
    private val analyzer: FrameProcessor,
) : suspend (CoroutineScope) -> ByteArray {
    override suspend fun invoke(scope: CoroutineScope): ByteArray {
        return analyzer.jpegEncoder.encode(
            analyzer.controller.imageFace!!.image!!
        )
    }
}
