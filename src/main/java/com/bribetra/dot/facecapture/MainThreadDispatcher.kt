/*
 * Wraps another UiStateConsumer so that every state posted to it reaches the delegate on Android's
 * main thread.
 */
package com.bribetra.dot.facecapture

import android.os.Handler
import android.os.Looper

internal class MainThreadDispatcher<UI_STATE>(
    private val delegate: UiStateConsumer<UI_STATE>
) : UiStateConsumer<UI_STATE> {

    private val mainHandler = Handler(Looper.getMainLooper())

    override fun postState(state: UI_STATE) {
        // Returns at once; the delegate runs later, in posting order.
        mainHandler.post { delegate.postState(state) }
    }
}
