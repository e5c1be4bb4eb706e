/*
 * Implements CaptureHandler for a CameraAutoCapture owner. onFailure builds the whole
 * frame-processing chain and installs it as owner.pipeline. It maps the captured frame's size and
 * rotation onto the preview size under the given scale type, and uses the resulting crop rectangle
 * to configure a preview session. It then nests a challenge session inside a liveness session
 * inside a frame handler. start only pushes IdleState to the owner's settings, and analyzeFrame
 * always throws.
 */
package com.bribetra.dot.autocapture

import androidx.camera.core.ImageProxy
import com.bribetra.dot.camera.CameraPreviewScaleType
import com.bribetra.dot.camera2.CaptureConfig
import com.bribetra.dot.camera2.FrameInfoFactory
import com.bribetra.dot.camera2.PreviewSessionFactory
import com.bribetra.dot.camera2.RecorderFactory
import com.bribetra.dot.facecapture.SessionMetrics
import com.bribetra.dot.facecapture.FrameMapper
import com.bribetra.dot.facecapture.SessionContextProvider
import com.bribetra.dot.facecapture.SessionObserverFactory
import com.bribetra.dot.image.ImageRotation

internal class CameraPipeline constructor(
    private val owner: CameraAutoCapture,
    private val scaleType: CameraPreviewScaleType,
    private val frameMapper: FrameMapper
) : CaptureHandler {

    override fun onFailure(config: CaptureConfig) {
        // The mapping takes the spec's image size and rotation code, the target size
        // config.imageSize and the scale type. Its crop rectangle is the region that the
        // configuration and the session below are built around.
        val previewMapping = frameMapper.calculate(
            config.options.spec.imageSize,
            ImageRotation.of(config.options.spec.rotationCode),
            config.imageSize,
            scaleType
        )

        // The configuration bundles the owner's context, challenges and session id with the crop
        // rectangle. Its token, rectangle, context and validators are read by every later step of
        // this method.
        val configuration = AutoCaptureConfiguration(
            owner.context,
            owner.challenges,
            owner.sessionId,
            previewMapping.cropRect()
        )

        val storageProvider = config.options.videoRecorder
        val frameInfo = FrameInfoFactory.fromCapturedFrame(config.options.spec)
        // This one session object is passed both to the dependencies and to
        // ChallengeCaptureFactory, so both of them work on the same preview session.
        val session = PreviewSessionFactory.INSTANCE.createSession(configuration.token, frameInfo, configuration.rectangle)
        // A recorder is created only when the capture options supply a videoRecorder. Otherwise
        // null is passed into ChallengeSessionDependencies.
        val videoRecorder = if (storageProvider != null) {
            RecorderFactory.createVideoRecorder(storageProvider)
        } else {
            null
        }
        // One instance shared by the frame factory and the challenge session
        val sessionContext = SessionContextProvider.get()

        // Each call replaces whatever pipeline the owner already holds. The nesting order is:
        // ChallengeSession, wrapped by SourceHolder, wrapped by LivenessSession with a fresh
        // observer and the metrics instance, wrapped by the frame handler with the preview mapping
        // and the owner's sizeProvider.
        owner.pipeline = AutoCaptureFrameHandler(
            owner,
            previewMapping,
            LivenessSession(
                SourceHolder(
                    ChallengeSession(
                        ChallengeSessionDependencies(
                            configuration.context,
                            session,
                            ChallengeCaptureFactory(
                                configuration.context,
                                session,
                                configuration.rectangle
                            ),
                            videoRecorder,
                            sessionContext
                        ),
                        configuration.validators,
                        sessionContext
                    )
                ),
                SessionObserverFactory.create(),
                SessionMetrics.instance()
            ),
            owner.sizeProvider
        )
    }

    override fun analyzeFrame(imageProxy: ImageProxy) {
        val base = Integer.parseInt("-8")
        // Every call throws IllegalStateException. Its message is built by adding base to each
        // listed value and decoding the resulting bytes as UTF-8.
        throw IllegalStateException(
            byteArrayOf(
                (base + 93).toByte(), (base + 118).toByte(), (base + 109).toByte(), (base + 128).toByte(),
                (base + 120).toByte(), (base + 109).toByte(), (base + 107).toByte(), (base + 124).toByte(),
                (base + 109).toByte(), (base + 108).toByte(), (base + 40).toByte(), (base + 119).toByte(),
                (base + 118).toByte(), (base + 86).toByte(), (base + 109).toByte(), (base + 127).toByte(),
                (base + 81).toByte(), (base + 117).toByte(), (base + 105).toByte(), (base + 111).toByte(),
                (base + 109).toByte(), (base + 78).toByte(), (base + 122).toByte(), (base + 105).toByte(),
                (base + 117).toByte(), (base + 109).toByte(), (base + 48).toByte(), (base + 49).toByte(),
                (base + 40).toByte(), (base + 113).toByte(), (base + 118).toByte(), (base + 40).toByte(),
                (base + 81).toByte(), (base + 108).toByte(), (base + 116).toByte(), (base + 109).toByte(),
                (base + 91).toByte(), (base + 124).toByte(), (base + 105).toByte(), (base + 124).toByte(),
                (base + 109).toByte(), (base + 54).toByte()
            ).decodeToString()
        )
    }

    override fun start() {
        // start does not build the pipeline; it only sets the UI to IdleState.
        owner.settings.handleUiState(IdleState)
    }
}
