/*
 * Converts camera frames to BGRA images through two static overloads. NV21 input goes through a
 * detector created from the runtime's face engine. ImageProxy input is handed to the dot-camera
 * module's factory.
 */
package com.bribetra.dot.face.lite.image

import androidx.camera.core.ImageProxy
import com.bribetra.dot.autocapture.FaceLiteRuntime
import com.bribetra.dot.bridge.SamDetectorFactory
import com.bribetra.dot.image.BgraRawImage
import com.bribetra.dot.image.Nv21Image

object BgraRawImageFactory {

    @Deprecated(
        message = "This method is scheduled for removal in the next major release."
    )
    @JvmStatic
    fun create(nv21Image: Nv21Image): BgraRawImage {
        val components = FaceLiteRuntime.components
        val engine = components.faceEngine.value
        val detectorFactory = SamDetectorFactory
        // A new detector is created from the engine on every call and is used only for its convert
        // step.
        val sam = detectorFactory.createDetector(engine)
        return sam.convert(nv21Image)
    }

    @Deprecated(
        message = "Use BgraRawImageFactory from dot-camera module instead.",
        replaceWith = ReplaceWith(
            "BgraRawImageFactory.create(yuv420Image)",
            imports = [
                "com.bribetra.dot.camera.image.BgraRawImageFactory"
            ]
        )
    )
    @JvmStatic
    fun create(yuv420Image: ImageProxy): BgraRawImage =
        com.bribetra.dot.camera.image.BgraRawImageFactory.create(yuv420Image)

}
