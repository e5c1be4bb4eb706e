package com.bribetra.dot.facecapture

import android.util.Log

/**
 * Creates the sink of capture-session events: it writes each event to the log.
 */
internal object SessionObserverFactory {

    fun create(): EventSink = object : EventSink {
        override fun emit(event: EventSink.Event) {
            Log.d("DotSession", event.toString())
        }
    }
}
