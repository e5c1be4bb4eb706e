/*
 * Provides an ImageProxy that holds its own copy of a frame's crop rectangle, format, size,
 * timestamp, rotation and three plane buffers. The from factory reads a source proxy and builds
 * the copy, and the getters then return only the stored values. setCropRect and getImage throw
 * UnsupportedOperationException, and close does nothing because no camera resource is held.
 */
package com.bribetra.dot.camera2

import android.graphics.Rect
import android.media.Image

import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy

import java.nio.ByteBuffer

class CopiedImageProxy(
    private val initialCropRect: Rect,
    private val imageFormat: Int,
    private val imageWidth: Int,
    private val imageHeight: Int,
    private val info: ImageInfo,
    private val imagePlanes: Array<ImageProxy.PlaneProxy>,
) : ImageProxy {

    override fun getCropRect(): Rect {
        return initialCropRect
    }

    override fun getFormat(): Int {
        return imageFormat
    }

    override fun getHeight(): Int {
        return imageHeight
    }

    override fun getImageInfo(): ImageInfo {
        return info
    }

    override fun getPlanes(): Array<ImageProxy.PlaneProxy> {
        return imagePlanes
    }

    override fun getWidth(): Int {
        return imageWidth
    }

    override fun setCropRect(cropRect: Rect?) {
        throw UnsupportedOperationException()
    }

    /**
     * Nothing to release here, so closing leaves the copied planes readable.
     */
    override fun close() {
    }

    override fun getImage(): Image? {
        throw UnsupportedOperationException()
    }

    companion object {
        // Copies the three planes so the result stays valid after the source proxy is closed.
        fun from(image: ImageProxy): CopiedImageProxy {
            // Rewinding sets each position to zero so the put below copies from the start even if
            // the buffer was already read.
            image.planes[0].buffer.rewind()
            image.planes[1].buffer.rewind()
            image.planes[2].buffer.rewind()

            // Each array is sized by capacity, while put copies only from position to limit and
            // leaves the source buffers at their limit.
            val byteArray0 = ByteArray(image.planes[0].buffer.capacity())
            val byteArray1 = ByteArray(image.planes[1].buffer.capacity())
            val byteArray2 = ByteArray(image.planes[2].buffer.capacity())

            ByteBuffer.wrap(byteArray0).put(image.planes[0].buffer)
            ByteBuffer.wrap(byteArray1).put(image.planes[1].buffer)
            ByteBuffer.wrap(byteArray2).put(image.planes[2].buffer)

            // The crop rectangle goes into a new Rect and the timestamp and rotation into
            // ImageInfoData, so the result does not refer to the source's Rect or ImageInfo.
            return CopiedImageProxy(
                Rect(image.cropRect),
                image.format,
                image.width,
                image.height,
                ImageInfoData(image.imageInfo.timestamp, image.imageInfo.rotationDegrees),
                arrayOf(
                    ImagePlane(image.planes[0].rowStride, image.planes[0].pixelStride, byteArray0),
                    ImagePlane(image.planes[1].rowStride, image.planes[1].pixelStride, byteArray1),
                    ImagePlane(image.planes[2].rowStride, image.planes[2].pixelStride, byteArray2),
                )

            )
        }
    }
}
