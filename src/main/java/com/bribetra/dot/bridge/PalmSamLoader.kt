package com.bribetra.dot.bridge

import com.bribetra.dot.sam.palm.PalmSamLibrary
import com.sun.jna.Native

// Loads the Palm SAM native library through JNA and wraps it as an engine.
fun load(libraryName: String): PalmSamEngine {
    val sam = Native.load(
        libraryName,
        PalmSamLibrary::class.java,
    )
    return PalmSamProvider(PalmSamWrapper(sam))
}
