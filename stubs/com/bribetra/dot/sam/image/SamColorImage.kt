// Stand-in for the native face engine's image structure (com.bribetra.dot.sam.image), which ships with
// the engine's native library; that library can't be had here.
package com.bribetra.dot.sam.image

import com.sun.jna.Memory
import com.sun.jna.Pointer
import java.io.Closeable

class SamColorImage : Closeable {
    var width: Int = 0
    var height: Int = 0
    lateinit var imageArray: Pointer

    override fun close() {
        (imageArray as? Memory)?.close()
    }
}
