/*
 * Chooses the NormalizerFactory for a preview from its session config value and camera facing.
 */
package com.bribetra.dot.camera2

import com.bribetra.dot.camera.CameraFacing
import com.bribetra.dot.camera3.NormalizerFactory
import com.bribetra.dot.support.CameraSessionConfig

class CameraSourceMapper(
    private val source: Marker2
) {

    /**
     * Only FACE or DOCUMENT sessions on the front camera get FRONT_CAMERA. IMAGE_ONLY, SCAN and
     * back-camera FACE or DOCUMENT all give DEFAULT, so DOCUMENT with BACK gives DEFAULT.
     */
    fun mapCameraMode(config: PreviewConfig): NormalizerFactory {
        // Any rotation value other than the four listed constants throws IllegalArgumentException
        // naming that value.
        return when (config.rotation) {
            CameraSessionConfig.IMAGE_ONLY ->
                NormalizerFactory.DEFAULT

            CameraSessionConfig.FACE,
            CameraSessionConfig.DOCUMENT -> {

                when (config.facing) {
                    CameraFacing.FRONT ->
                        NormalizerFactory.FRONT_CAMERA

                    CameraFacing.BACK ->
                        NormalizerFactory.DEFAULT
                }
            }

            CameraSessionConfig.SCAN ->
                NormalizerFactory.DEFAULT

            else ->
                throw IllegalArgumentException(
                    "Unsupported value: ${config.rotation}"
                )
        }
    }
}
