/*
 * Passes timestamps to a Counter and keeps the latest credential, combining both into a Session on
 * each snapshot.
 */
package com.bribetra.dot.facecapture

import com.bribetra.dot.support.Counter

internal class SessionController(
    @JvmField val controller: Counter
) : SessionMetrics {

    @JvmField
    var credentials: Session.Credential? = null

    override fun addEvent(timestamp: Counter.Timestamp) {
        controller.apply(timestamp)
    }

    override fun setCredentials(credential: Session.Credential) {
        credentials = credential
    }

    override fun snapshot() = Session(
        state = controller.read(),
        token = credentials
    )

    /**
     * Resets only the counter; the stored credential stays and appears in later snapshots.
     */
    override fun cancel() {
        controller.reset()
    }
}
