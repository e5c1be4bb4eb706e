package com.bribetra.dot.autocapture

import com.bribetra.dot.camera2.Template
import com.bribetra.dot.camera3.ImageAnchor
import com.bribetra.dot.image.BgraRawImage

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal suspend fun CoroutineScope.processFrame(
    processor: AutoCaptureProcessor,
    frameInput: FrameInput,
    image: BgraRawImage,
    options: ImageAnchor,
    template: Template.Options
): FrameData = run {
    // The three inputs start concurrently in the receiver scope. encode runs only after all three
    // have completed, in the order its parameters expect.
    val encodedImageDeferred = async { com.bribetra.dot.autocapture.ImageProcessingLambda(image) }
    val encodedSessionDeferred = async { com.bribetra.dot.autocapture.SessionReleaseLambda() }
    val encodedMappingDeferred = async {
        com.bribetra.dot.autocapture.AnalysisLambda(template = template)
    }

    processor.faceRepository.encode(
        encodedImageDeferred.await(),
        encodedSessionDeferred.await(),
        encodedMappingDeferred.await()
    ).let { encodedFrameData ->
        FrameData(
            timestamp = frameInput.timestamp,
            image = image,
            detection = frameInput.parameters.face,
            data = encodedFrameData,
            options = options
        )
    }
}
