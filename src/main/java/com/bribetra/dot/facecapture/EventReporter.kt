/*
 * Turns each face-tracker result event into a data-store transaction and passes it to the injected
 * listener. Every report gets a fresh random UUID, which fills both the first and last request
 * arguments, with the current wall-clock time between them.
 */
package com.bribetra.dot.facecapture

import com.bribetra.dot.facecapture.FaceTracker.ResultEvent
import com.bribetra.dot.support.DataStore
import com.bribetra.dot.support.ResultListener
import java.util.UUID

internal class EventReporter(
    private val publisher: ResultListener
) : FaceTracker {

    override fun report(what: ResultEvent) {
        val id = UUID.randomUUID()

        // The when is an expression with no else branch, so every ResultEvent must be mapped here
        // or the code fails to compile.
        val eventType = when (what) {
            ResultEvent.ANALYSIS_COMPLETE -> DataStore.Request2.TransactionType.ANALYSIS_COMPLETE
            ResultEvent.MOTION_DETECTED -> DataStore.Request2.TransactionType.MOTION_DETECTED
            ResultEvent.CAPTURE_COMPLETE -> DataStore.Request2.TransactionType.CAPTURE_COMPLETE
            ResultEvent.CHALLENGE_VERIFIED -> DataStore.Request2.TransactionType.CHALLENGE_VERIFIED
        }

        val report = DataStore.Request2(
            id,
            eventType,
            System.currentTimeMillis(),
            id,
        )
        publisher.onEvent(report)
    }
}
