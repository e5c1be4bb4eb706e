package com.bribetra.dot.facecapture

import com.bribetra.dot.core.DotSdk
import com.bribetra.dot.support.ClientFactory

/**
 * The library's shared capture helpers.
 */
internal class ThreadPools {

    /**
     * The face tracker that reports each capture step as a transaction of the initialized SDK.
     */
    fun default(): FaceTracker = DotSdk.dotSdkContext.let { sdk ->
        EventReporter(ClientFactory.create(sdk.session, sdk.scope))
    }

    companion object {
        @JvmStatic
        val instance = ThreadPools()
    }
}
