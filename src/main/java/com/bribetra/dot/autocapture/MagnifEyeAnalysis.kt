/*
 * Builds a MagnifEye liveness result for one image. Five independent pieces are started
 * concurrently in the caller's scope: detection, the encoded image, the extracted face, the
 * recorder result and the processing output. The owner's imageProcessor then serializes them into
 * the result content, next to the controller's current face image.
 */
package com.bribetra.dot.autocapture

import com.bribetra.dot.camera2.CaptureController
import com.bribetra.dot.face.lite.liveness.magnifeye.MagnifEyeLivenessResult
import com.bribetra.dot.image.BgraRawImage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class MagnifEyeAnalysis(
    private val owner: FrameProcessor,
    private val image: BgraRawImage,
    private val config: CaptureController.CaptureConfig
) {
    suspend fun analyze(scope: CoroutineScope): MagnifEyeLivenessResult {
        // All five async blocks start before any await, so they can run concurrently.
        val detectionDeferred = scope.async { DetectionCoroutine(owner)(this) }
        val imageProcessingDeferred = scope.async { ImageProcessingCoroutine(owner, image).encode() }
        val extractFaceDeferred = scope.async { ExtractFaceCoroutine(owner, image)(this) }
        val recorderResultFuture = scope.async { RecorderResultLambda(owner)() }
        val processDeferred = scope.async { processSuspend(owner, config) }

        // The image processor is taken before any of the results is awaited.
        val content = owner.imageProcessor.serialize(
            detectionDeferred.await(),
            imageProcessingDeferred.await(),
            extractFaceDeferred.await(),
            recorderResultFuture.await(),
            processDeferred.await()
        )
        // The image and face come from owner.controller.imageFace at return time, not from the
        // image passed in. A null imageFace or image throws NullPointerException.
        return MagnifEyeLivenessResult(
            owner.controller.imageFace!!.image!!,
            owner.controller.imageFace!!.face,
            content
        )
    }
}
