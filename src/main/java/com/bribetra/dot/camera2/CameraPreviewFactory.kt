/*
 * Maps a preview scale type to a NormalizerFactory. MANUAL always gets DefaultNormalization.
 * DEFAULT_PREVIEW bundles the inputs into a PreviewConfig and passes it to the shared pipeline's
 * mapCameraMode.
 */
package com.bribetra.dot.camera2

import com.bribetra.dot.camera.CameraFacing
import com.bribetra.dot.camera.CameraPreviewScaleType
import com.bribetra.dot.camera3.NormalizerFactory
import com.bribetra.dot.support.CameraSessionConfig

internal object CameraPreviewFactory {
    /**
     * Built once when the object initialises and reused by every call.
     */
    private val pipeline = ListenerHolder(CameraSourceMapper(Marker2()))

    fun createViewState(
        scaleType: CameraPreviewScaleType,
        sessionConfig: CameraSessionConfig,
        facing: CameraFacing
    ): NormalizerFactory {

        val config = PreviewConfig(scaleType, sessionConfig, facing)

        // The when is an exhaustive expression over the enum, so a new scale type needs a branch
        // here.
        return when (config.scaleType) {
            CameraPreviewScaleType.MANUAL -> NormalizerFactory.DefaultNormalization
            CameraPreviewScaleType.DEFAULT_PREVIEW -> pipeline.listener.mapCameraMode(config)
        }
    }


}
