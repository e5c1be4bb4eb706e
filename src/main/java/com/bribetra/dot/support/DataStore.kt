package com.bribetra.dot.support

import java.util.UUID

/**
 * Where the SDK reports the transactions that its license counts.
 */
interface DataStore {

    suspend fun process(event: Request2)

    /** One counted transaction. */
    data class Request2(val id: UUID, val type: TransactionType, val timestamp: Long, val reference: UUID) {

        enum class TransactionType {
            ANALYSIS_COMPLETE,
            MOTION_DETECTED,
            CAPTURE_COMPLETE,
            CHALLENGE_VERIFIED,
        }
    }

    /** The request path, and the application the transactions are reported for. */
    data class ApplicationInfo2(val path: String, val name: String, val tags: List<String>)
}
