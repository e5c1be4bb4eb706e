/*
 * Suspending callable that builds a capture config from the metadata of the controller's face
 * image, then runs MagnifEye analysis on the supplied image on the Default dispatcher and returns
 * the liveness result.
 */
package com.bribetra.dot.autocapture

import com.bribetra.dot.camera2.CaptureController
import com.bribetra.dot.face.lite.liveness.magnifeye.MagnifEyeLivenessResult
import com.bribetra.dot.image.BgraRawImage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ImageWarmupCoroutine(
    private val analyzer: FrameProcessor,
    private val imageFace: BgraRawImage,
) : suspend (CoroutineScope) -> MagnifEyeLivenessResult {
    override suspend fun invoke(scope: CoroutineScope): MagnifEyeLivenessResult {
        // The metadata comes from the controller's face image, not from imageFace, and !! throws
        // if that image is null.
        val config = CaptureController.CaptureConfig(
            analyzer.controller.imageFace!!.metadata
        )
        // withContext moves the analysis onto the Default dispatcher and passes the new scope to
        // analyze.
        return withContext(Dispatchers.Default) { MagnifEyeAnalysis(analyzer, imageFace, config).analyze(this) }
    }
}
