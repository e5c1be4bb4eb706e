// Stand-in for the native core library of com.bribetra.dot (loaded through JNA), which can't be had
// here: it answers every call as an engine that has nothing to give, with an empty response.
package com.bribetra.dot.core.nativeapi

object DefaultLibDotCore {

    fun call(request: ByteArray): ByteArray = ByteArray(0)
}
