/*
 * Connects the Face Lite runtime to the DotLibrary lifecycle: initialize starts the face engine
 * only when the license's mobile Face Lite flag is true, and deinitialize stops it.
 */
package com.bribetra.dot.face.lite

import android.content.Context
import com.bribetra.dot.core.DotLibrary
import com.bribetra.dot.autocapture.FaceLiteRuntime
import com.bribetra.dot.support.CameraSessionConfig
import com.bribetra.dot.support.LicensedPayload

/**
 * Defaults to the shared FaceLiteRuntime object; another instance can be passed in.
 */
public class DotFaceLiteLibrary(
    private val dotFaceLiteLibrary: FaceLiteRuntime = FaceLiteRuntime,
) : DotLibrary {
    override val id: CameraSessionConfig = CameraSessionConfig.FACE_LITE

    override fun initialize(
        context: Context,
        licenseFile: LicensedPayload,
    ) {
        val components = dotFaceLiteLibrary.components
        // Face Lite has to be enabled in the mobile part of the license contract.
        if (licenseFile.licenseRef.contract?.dot?.mobile?.faceLite?.value == true) {
            components.faceEngine.initializeEngine()
        } else {
            val base = "91".toInt()
            // Each value is added to base, narrowed to a byte, and the bytes are decoded as UTF-8
            // to build the message.
            val message = intArrayOf(
                -18, 19, 27, 6, 17, 14, 9, -59, 17, 14, 8, 10, 19, 24,
                10, -59, 11, 14, 17, 10, -59, 11, 20, 23, -59, -23, -12,
                -7, -59, -21, 6, 8, 10, -59, -15, 14, 25, 10, -59, 17,
                14, 7, 23, 6, 23, 30, -45, -59, -7, 20, -59, 20, 7, 25, 6, 14, 19,
                -59, 6, -59, 27, 6, 17, 14, 9, -59, 17, 14, 8, 10, 19, 24, 10, -59, 11, 14, 17, 10,
                -47, -59, 21, 17, 10, 6, 24, 10, -59, 8, 20, 19, 25, 6, 8, 25, -59,
                24, 26, 21, 21, 20, 23, 25, -27, 14, 19, 19, 20, 27,
                6, 25, 23, 14, 8, 24, -45, 8, 20, 18, -45,
            ).map { (base + it).toByte() }.toByteArray().decodeToString()
            // error throws IllegalStateException, so initialize fails and the engine is not
            // started.
            error(message)
        }
    }

    override fun deinitialize() {
        dotFaceLiteLibrary.components.faceEngine.deinitializeEngine()
    }
}
