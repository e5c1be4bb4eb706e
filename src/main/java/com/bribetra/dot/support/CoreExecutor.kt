/*
 * Fetches data by sending the native core a serialized GET_DATA payload with an empty body.
 */
package com.bribetra.dot.support

import com.bribetra.dot.core.nativeapi.DefaultLibDotCore

class CoreExecutor : DataProvider{

    private val core = DefaultLibDotCore

    override fun getData(): ByteArray? {
        return core.call(BinaryPayload(CallMode.GET_DATA, ByteArray(0)).serialize())
    }
}
