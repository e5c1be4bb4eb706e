/*
 * Presents a byte array with fixed strides as a CameraX plane.
 */
package com.bribetra.dot.camera2

import androidx.camera.core.ImageProxy
import java.nio.ByteBuffer

class ImagePlane(
    private val rowStride: Int,
    private val pixelStride: Int,
    private val bytes: ByteArray
) : ImageProxy.PlaneProxy {
    /**
     * Each call wraps the same array in a new buffer at position zero, so writes through it change
     * the stored bytes.
     */
    override fun getBuffer(): ByteBuffer = ByteBuffer.wrap(bytes)

    override fun getPixelStride(): Int = pixelStride

    override fun getRowStride(): Int = rowStride
}
