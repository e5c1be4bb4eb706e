/*
 * Receives capture-session events. Each event carries its kind and its session id, and its
 * subclass tells whether it marks a start, a result or a metrics snapshot.
 */
package com.bribetra.dot.facecapture

/**
 * Receives the events of the library's capture sessions.
 */
interface EventSink {

    fun emit(event: Event)

    enum class Kind {
        SESSION,
        LIVENESS,
    }

    /**
     * Sealed, so a when over events needs no else branch.
     */
    sealed class Event {
        abstract val kind: Kind
        abstract val sessionId: String

        data class SessionStarted(override val kind: Kind, override val sessionId: String) : Event()

        data class SessionResult(
            override val kind: Kind,
            override val sessionId: String,
            val result: Session,
        ) : Event()

        data class MetricsReported(
            override val kind: Kind,
            override val sessionId: String,
            val snapshot: TimedSnapshot,
        ) : Event()
    }
}
