package com.bribetra.dot.facecapture

import com.bribetra.dot.support.Counter
import com.bribetra.dot.support.CounterFactory

/**
 * The metrics of one capture session: frame timestamps and the captured face's score.
 */
interface SessionMetrics {

    fun addEvent(timestamp: Counter.Timestamp)

    fun setCredentials(credential: Session.Credential)

    fun snapshot(): Session

    fun cancel()

    companion object {
        fun instance(): SessionMetrics = SessionController(CounterFactory.INSTANCE.create())
    }
}
