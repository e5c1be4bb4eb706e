/*
 * Holds the camera and session settings for a MagnifEye liveness session as an immutable,
 * serializable value, with a chainable builder as a second way to build it. Both paths share the
 * same defaults: front camera, FIT scaling, torch off, detection layer hidden, no session token.
 */
package com.bribetra.dot.face.lite.liveness.magnifeye

import com.bribetra.dot.camera.CameraFacing
import com.bribetra.dot.camera.CameraPreviewScaleType

import java.io.Serializable

@Deprecated(
    message = "Use MagnifEyeLivenessFragment.Configuration class instead.",
)
/**
 * Silences warnings where this deprecated class and its deprecated builder refer to each other.
 */
@Suppress("DEPRECATION")
data class MagnifEyeLivenessConfiguration(
    val cameraFacing: CameraFacing = CameraFacing.FRONT,
    val cameraPreviewScaleType: CameraPreviewScaleType = CameraPreviewScaleType.FIT,
    val torchEnabled: Boolean = false,
    val isDetectionLayerVisible: Boolean = false,
    val sessionToken: String? = null,
) : Serializable {

    @Deprecated(
        message = "Use MagnifEyeLivenessFragment.Configuration class instead.",
    )
    class Builder {

        /**
         * Builder fields start at the constructor defaults, so build() on an untouched builder
         * equals MagnifEyeLivenessConfiguration().
         */
        private var cameraFacing: CameraFacing = CameraFacing.FRONT

        private var cameraPreviewScaleType: CameraPreviewScaleType = CameraPreviewScaleType.FIT

        private var torchEnabled: Boolean = false

        private var detectionLayerVisible: Boolean = false

        private var sessionToken: String? = null

        fun cameraFacing(cameraFacing: CameraFacing): Builder {
            this.cameraFacing = cameraFacing
            return this
        }

        fun cameraPreviewScaleType(cameraPreviewScaleType: CameraPreviewScaleType): Builder {
            this.cameraPreviewScaleType = cameraPreviewScaleType
            return this
        }

        /**
         * build() passes this on as isDetectionLayerVisible.
         */
        fun detectionLayerVisible(detectionLayerVisible: Boolean): Builder {
            this.detectionLayerVisible = detectionLayerVisible
            return this
        }

        /**
         * Takes only a non-null token, so the built token stays null only if this is never called.
         */
        fun sessionToken(sessionToken: String): Builder {
            this.sessionToken = sessionToken
            return this
        }

        fun torchEnabled(torchEnabled: Boolean): Builder {
            this.torchEnabled = torchEnabled
            return this
        }

        /**
         * Creates a new instance from the current fields on each call; a setter called twice keeps
         * its last value.
         */
        fun build(): MagnifEyeLivenessConfiguration {
            return MagnifEyeLivenessConfiguration(
                cameraFacing = cameraFacing,
                cameraPreviewScaleType = cameraPreviewScaleType,
                torchEnabled = torchEnabled,
                isDetectionLayerVisible = detectionLayerVisible,
                sessionToken = sessionToken,
            )
        }
    }
}
