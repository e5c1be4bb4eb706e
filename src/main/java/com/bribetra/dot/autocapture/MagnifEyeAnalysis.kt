package com.bribetra.dot.autocapture

import com.bribetra.dot.camera2.CaptureController
import com.bribetra.dot.face.lite.liveness.magnifeye.MagnifEyeLivenessResult
import com.bribetra.dot.image.BgraRawImage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class MagnifEyeAnalysis(
    private val owner: MagnifEyeLivenessAnalyzer,
    private val image: BgraRawImage,
    private val config: CaptureController.Options
) {
    /**
     * All five owner steps start at once in the given scope. If any step throws, the await for
     * that step rethrows the exception.
     */
    suspend fun analyze(scope: CoroutineScope): MagnifEyeLivenessResult {
        val detectionDeferred = scope.async { owner.detectionCoroutine() }
        val imageProcessingDeferred = scope.async { owner.imageProcessingCoroutine(image) }
        val extractFaceDeferred = scope.async { owner.extractFaceCoroutine(image) }
        val recorderResultFuture = scope.async { owner.recorderResultLambda() }
        val processDeferred = scope.async { owner.processSuspend(config) }

        // The store is taken before any of the results is awaited.
        val content = owner.store.serialize(
            detectionDeferred.await(),
            imageProcessingDeferred.await(),
            extractFaceDeferred.await(),
            recorderResultFuture.await(),
            processDeferred.await()
        )
        // This reads imageFace only after every step has finished. A null imageFace throws
        // NullPointerException here.
        return MagnifEyeLivenessResult(
            owner.faceDetection.imageFace!!.imageValue,
            owner.faceDetection.imageFace!!.faceValue,
            content
        )
    }
}
