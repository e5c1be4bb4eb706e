package com.bribetra.dot.autocapture

import com.bribetra.dot.image.BgraRawImage
import kotlinx.coroutines.CoroutineScope

class ExtractFaceCoroutine(
    private val analyzer: FrameProcessor,
    private val imageFace: BgraRawImage,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return analyzer.settings.encode(imageFace)
    }
}
