/*
 * Converts a YUV 420 camera frame into BGRA bytes plus an output size, from either a CameraX
 * ImageProxy or an ImageFrame holding three plane arrays. Both overloads allocate a
 * four-bytes-per-pixel direct buffer and pass the planes and their strides to one native
 * conversion call. They reject any nonzero result code, then copy the pixels into a new array
 * wrapped in a BgraRawImage. The ImageProxy path forwards the frame's own strides and rotation,
 * while the ImageFrame path assumes tightly packed planes and no rotation.
 */
package com.bribetra.dot.camera.image

import android.graphics.ImageFormat
import androidx.camera.core.ImageProxy
import com.bribetra.dot.camera.nativeapi.LibDotYuv
import com.bribetra.dot.camera3.ImageFrame
import com.bribetra.dot.image.BgraRawImage
import com.bribetra.dot.image.ImageSize
import java.nio.ByteBuffer

object BgraRawImageFactory {
    @JvmStatic
    fun create(yuv420Image: ImageProxy): BgraRawImage {
        // Only YUV_420_888 is accepted because the three planes are read as luma plus two chroma
        // planes; other formats fail before any allocation.
        if (yuv420Image.format != ImageFormat.YUV_420_888) {
            throw IllegalArgumentException("Input image format must be YUV_420_888")
        }

        val srcWidth = yuv420Image.width
        val srcHeight = yuv420Image.height

        // The size is computed in Int arithmetic; for example, 640x480 gives 640*480*4 = 1,228,800
        // bytes, four bytes per BGRA pixel.
        val bgraBufferSize = srcWidth * srcHeight * 4
        val bgraBuffer = ByteBuffer.allocateDirect(bgraBufferSize)
        val outputDimensions = IntArray(2)

        // Only the second plane's pixel stride is passed, so the third plane is assumed to share
        // it.
        val conversionResult = LibDotYuv.a.convertAndroid420ToARGB(
            yuv420Image.planes[0].buffer,
            yuv420Image.planes[0].rowStride,
            yuv420Image.planes[1].buffer,
            yuv420Image.planes[1].rowStride,
            yuv420Image.planes[2].buffer,
            yuv420Image.planes[2].rowStride,
            yuv420Image.planes[1].pixelStride,
            bgraBuffer,
            srcWidth,
            srcHeight,
            yuv420Image.imageInfo.rotationDegrees,
            outputDimensions
        )

        if (conversionResult != 0) {
            throw RuntimeException("YUV to RGBA conversion failed with error code: $conversionResult")
        }

        val bgraBytes = ByteArray(bgraBufferSize)
        System.arraycopy(bgraBuffer.array(), 0, bgraBytes, 0, bgraBufferSize)

        val imageSize = ImageSize(
            outputDimensions[0],
            outputDimensions[1]
        )

        return BgraRawImage(imageSize, bgraBytes)
    }

    fun create(yuv420Image: ImageFrame): BgraRawImage {
        val firstBuffer = ByteBuffer.allocateDirect(yuv420Image.firstBytes.size)
        val secondBuffer = ByteBuffer.allocateDirect(yuv420Image.secondBytes.size)
        val thirdBuffer = ByteBuffer.allocateDirect(yuv420Image.thirdBytes.size)

        // Each plane array is copied into a direct buffer sized exactly to it, so the planes can
        // be passed as ByteBuffers in the same way as on the ImageProxy path.
        firstBuffer.put(yuv420Image.firstBytes)
        secondBuffer.put(yuv420Image.secondBytes)
        thirdBuffer.put(yuv420Image.thirdBytes)

        val srcWidth = yuv420Image.size.width
        val srcHeight = yuv420Image.size.height

        val bgraBufferSize = srcWidth * srcHeight * 4
        val bgraBuffer = ByteBuffer.allocateDirect(bgraBufferSize)
        val outputDimensions = IntArray(2)

        // Tightly packed planar input: chroma rows are half the luma width, pixel stride 1, no rotation.
        val conversionResult = LibDotYuv.a.convertAndroid420ToARGB(
            firstBuffer,
            srcWidth,
            secondBuffer,
            srcWidth / 2,
            thirdBuffer,
            srcWidth / 2,
            1,
            bgraBuffer,
            srcWidth,
            srcHeight,
            0,
            outputDimensions
        )

        if (conversionResult != 0) {
            throw RuntimeException("YUV to RGBA conversion failed with error code: $conversionResult")
        }

        val bgraBytes = ByteArray(bgraBufferSize)

        System.arraycopy(bgraBuffer.array(), 0, bgraBytes, 0, bgraBufferSize)

        val imageSize = ImageSize(
            outputDimensions[0],
            outputDimensions[1]
        )

        return BgraRawImage(imageSize, bgraBytes)
    }
}
