package com.bribetra.dot.bridge

import com.bribetra.dot.image.BgraRawImage
import com.bribetra.dot.image.Nv21Image
import com.bribetra.dot.sam.image.SamColorImage
import kotlin.io.use

/**
 * Converts NV21 images to BGRA raw images through the SAM library.
 */
internal class SamImageConverter(val library: SamEngine) : Detector {
    /**
     * Converts an NV21 image to a BGRA raw image.
     */
    override fun convert(image: Nv21Image): BgraRawImage {
        return SamColorImageFactory.createEmpty(image.size).use { samImage: SamColorImage ->
            library.samConvertImage(
                image.bytes,
                image.size.width,
                image.size.height,
                1,
                // Maps the image rotation to the SAM rotation code
                when (image.rotation.ordinal) {
                    0 -> 0
                    1 -> 1
                    2 -> 2
                    3 -> 3
                    else -> throw NoWhenBranchMatchedException()
                },
                0,
                samImage
            )
            BgraRawImageConverter.toBgraRawImage(samImage)
        }
    }
}
