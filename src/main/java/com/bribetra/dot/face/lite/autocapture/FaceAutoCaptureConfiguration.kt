/*
 * Holds the deprecated face auto-capture settings as a serializable data class, with every field
 * defaulted: front camera, FIT scaling, torch off, the standard threshold preset, detection layer
 * hidden and no session token. The nested Builder starts from those same defaults. Each setter
 * overwrites one field and returns the builder for chaining, and build copies the current values
 * into a new configuration.
 */
package com.bribetra.dot.face.lite.autocapture

import com.bribetra.dot.camera.CameraFacing
import com.bribetra.dot.camera.CameraPreviewScaleType
import java.io.Serializable

/**
 * Configuration parameters for [FaceAutoCaptureFragment].
 */
@Deprecated(message = "Use FaceAutoCaptureFragment.Configuration class instead.")
public data class FaceAutoCaptureConfiguration(
    public val cameraFacing: CameraFacing = CameraFacing.FRONT,
    public val cameraPreviewScaleType: CameraPreviewScaleType = CameraPreviewScaleType.FIT,
    public val torchEnabled: Boolean = false,
    public val qualityAttributeThresholds: QualityAttributeThresholds = QualityAttributeThresholdPresets.standard,
    public val isDetectionLayerVisible: Boolean = false,
    public val sessionToken: String? = null,
) : Serializable {
    /**
     * Builder for [FaceAutoCaptureConfiguration]. Allows creating the configuration in a convenient way.
     */
    @Deprecated(message = "Use FaceAutoCaptureFragment.Configuration class instead.")
    public class Builder {
        /**
         * Defaults are read from a freshly constructed instance, so the builder's starting values
         * always match the primary constructor's defaults.
         */
        private val default: FaceAutoCaptureConfiguration = FaceAutoCaptureConfiguration()
        private var cameraFacing: CameraFacing = default.cameraFacing
        private var cameraPreviewScaleType: CameraPreviewScaleType = default.cameraPreviewScaleType
        private var torchEnabled: Boolean = default.torchEnabled
        private var qualityAttributeThresholds: QualityAttributeThresholds = default.qualityAttributeThresholds
        /**
         * Stored as detectionLayerVisible here but passed to the isDetectionLayerVisible property
         * in build.
         */
        private var detectionLayerVisible: Boolean = default.isDetectionLayerVisible
        private var sessionToken: String? = default.sessionToken

        public fun cameraFacing(cameraFacing: CameraFacing): Builder {
            this.cameraFacing = cameraFacing
            return this
        }

        public fun cameraPreviewScaleType(cameraPreviewScaleType: CameraPreviewScaleType): Builder {
            this.cameraPreviewScaleType = cameraPreviewScaleType
            return this
        }

        public fun torchEnabled(torchEnabled: Boolean): Builder {
            this.torchEnabled = torchEnabled
            return this
        }

        public fun qualityAttributeThresholds(qualityAttributeThresholds: QualityAttributeThresholds): Builder {
            this.qualityAttributeThresholds = qualityAttributeThresholds
            return this
        }

        public fun detectionLayerVisible(detectionLayerVisible: Boolean): Builder {
            this.detectionLayerVisible = detectionLayerVisible
            return this
        }

        /**
         * Takes a non-null String, so once set, the token cannot be reset to null through this
         * builder; a fresh Builder is needed for that.
         */
        public fun sessionToken(sessionToken: String): Builder {
            this.sessionToken = sessionToken
            return this
        }

        /**
         * build can be called repeatedly; each call returns a new configuration holding the values
         * at that moment, and later setter calls do not change configurations already built.
         */
        public fun build(): FaceAutoCaptureConfiguration =
            FaceAutoCaptureConfiguration(
                cameraFacing = cameraFacing,
                cameraPreviewScaleType = cameraPreviewScaleType,
                torchEnabled = torchEnabled,
                qualityAttributeThresholds = qualityAttributeThresholds,
                isDetectionLayerVisible = detectionLayerVisible,
                sessionToken = sessionToken,
            )
    }
}
