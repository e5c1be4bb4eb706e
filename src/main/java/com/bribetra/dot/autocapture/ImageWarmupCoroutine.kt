package com.bribetra.dot.autocapture

import com.bribetra.dot.camera2.CaptureController
import com.bribetra.dot.image.BgraRawImage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ImageWarmupCoroutine(
    private val analyzer: FrameProcessor,
    private val imageFace: BgraRawImage,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val config = CaptureController.CaptureConfig(
            analyzer.controller.imageFace!!.metadataValue
        )
        return withContext(Dispatchers.Default, ImageWarmupTask(analyzer, imageFace, config))
    }
}
