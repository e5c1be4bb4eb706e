/*
 * Does the same JNA load for FaceSamLibrary and returns it wrapped in FaceSamWrapper and
 * FaceSamProvider.
 */
package com.bribetra.dot.bridge

import com.bribetra.dot.sam.face.FaceSamLibrary
import com.sun.jna.Native

object FaceSamLoader {
    @JvmStatic
    fun loadFaceSam(path: String): FaceEngine {
        val lib: FaceSamLibrary = Native.load(path, FaceSamLibrary::class.java)
        return FaceSamProvider(FaceSamWrapper(lib))
    }
}
