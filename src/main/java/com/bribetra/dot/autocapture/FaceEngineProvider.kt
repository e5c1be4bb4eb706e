package com.bribetra.dot.autocapture

import com.bribetra.dot.bridge.FaceEngine
import com.bribetra.dot.bridge.FaceSamProvider
import com.bribetra.dot.bridge.FaceSamWrapper
import com.bribetra.dot.sam.face.NoFaceSamLibrary

/**
 * Holds the face engine from [initializeEngine] to [deinitializeEngine].
 */
internal class FaceEngineProvider {

    private var engine: FaceEngine? = null

    val value: FaceEngine
        get() = checkNotNull(engine) { "Face engine is not initialized." }

    fun initializeEngine() {
        // The native engine library can't be loaded here: its stand-in takes its place.
        engine = FaceSamProvider(FaceSamWrapper(NoFaceSamLibrary)).also { it.init() }
    }

    fun deinitializeEngine() {
        engine?.terminate()
        engine = null
    }
}
