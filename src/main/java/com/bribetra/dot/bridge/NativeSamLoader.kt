/*
 * Loads a native library from the given path through JNA and returns it wrapped in
 * CheckedSamEngine inside a SamProviderImpl.
 */
package com.bribetra.dot.bridge

import com.sun.jna.Native

object NativeSamLoader {

    @JvmStatic
    fun load(
        path: String,
    ): DetectorConfig {
        val samLibrary: SamLibrary = Native.load(path, SamLibrary::class.java)
        return SamProviderImpl(CheckedSamEngine(samLibrary))
    }
}
