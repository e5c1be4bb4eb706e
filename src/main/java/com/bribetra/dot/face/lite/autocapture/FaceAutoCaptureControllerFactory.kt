/*
 * Turns a configuration into a working auto-capture controller. The deprecated overload copies the
 * older configuration into FaceAutoCaptureController.Configuration and calls the newer overload,
 * so both entry points build controllers the same way.
 */
package com.bribetra.dot.face.lite.autocapture

import com.bribetra.dot.facecapture.ThreadPools
import com.bribetra.dot.autocapture.AutoCaptureFactory
import com.bribetra.dot.autocapture.FaceAutoCaptureControllerImpl
import kotlin.jvm.JvmStatic

object FaceAutoCaptureControllerFactory {

    @JvmStatic
    @Deprecated("Use create(configuration: FaceAutoCaptureController.Configuration) instead.")
    fun create(configuration: FaceAutoCaptureControllerConfiguration): FaceAutoCaptureController {
        // The fields are passed by position, so their order must match the Configuration
        // constructor.
        return create(
            FaceAutoCaptureController.Configuration(
                configuration.context,
                configuration.validators,
                configuration.minValidFramesInRowToStartCandidateSelection,
                configuration.candidateSelectionDurationMillis,
                configuration.detectionNormalizedRectangle,
                configuration.sessionToken
            )
        )
    }

    /**
     * This passes the configuration, two nulls and the default pool from ThreadPools.instance to
     * AutoCaptureFactory.createController, then wraps the result in FaceAutoCaptureControllerImpl.
     */
    @JvmStatic
    fun create(configuration: FaceAutoCaptureController.Configuration): FaceAutoCaptureController = AutoCaptureFactory
        .createController(configuration, null, null, ThreadPools.instance.default())
        .run(::FaceAutoCaptureControllerImpl)

}
