package com.bribetra.dot.autocapture

import kotlinx.coroutines.CoroutineScope

class DetectionCoroutine(
    private val analyzer: FrameProcessor,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return analyzer.settings.encode(
            analyzer.controller.imageFace!!.imageValue
        )
    }
}
