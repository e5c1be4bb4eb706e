/*
 * Builds a FrameData for one frame by running image, session and analysis work concurrently in the
 * caller's scope, encoding the three results through the processor's faceRepository and pairing
 * the encoded data with the frame's timestamp and face.
 */
package com.bribetra.dot.autocapture

import com.bribetra.dot.camera2.CaptureController
import com.bribetra.dot.camera3.ImageAnchor
import com.bribetra.dot.image.BgraRawImage

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal suspend fun CoroutineScope.processFrame(
    processor: AutoCaptureProcessor,
    frameInput: FrameInput,
    image: BgraRawImage,
    options: ImageAnchor?,
    template: CaptureController.CaptureConfig
): FrameData = run {
    // All three async blocks start before any await, so their work can overlap; an exception in
    // one is rethrown by its await.
    val encodedImageDeferred = async { com.bribetra.dot.autocapture.ImageProcessingLambda(processor, image)() }
    val encodedSessionDeferred = async { com.bribetra.dot.autocapture.SessionReleaseLambda(processor)(this) }
    val encodedMappingDeferred = async {
        com.bribetra.dot.autocapture.AnalysisLambda(processor, request = template)()
    }

    // The image stored in FrameData is the separate image argument, not frameInput.image, and
    // options becomes the metadata unchanged.
    processor.faceRepository.encode(
        encodedImageDeferred.await(),
        encodedSessionDeferred.await(),
        encodedMappingDeferred.await()
    ).let { encodedFrameData ->
        FrameData(
            timestamp = frameInput.timestamp,
            image = image,
            face = frameInput.parameters.face,
            data = encodedFrameData,
            metadata = options
        )
    }
}
