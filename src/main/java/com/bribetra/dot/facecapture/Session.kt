/*
 * Immutable snapshot pairing a timed count with an optional credential.
 */
package com.bribetra.dot.facecapture

import com.bribetra.dot.support.TimedCount

data class Session(
    val state: TimedCount,
    val token: Credential?,
) {
    data class Credential(val payload: ScoreRange)
}
