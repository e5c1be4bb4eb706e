/*
 * Describes a pending verification with an id, a type string and a payload, all defaulted so it
 * can be built without arguments.
 */
package com.ralvivel.shared.profile.api.models

import java.util.Date

data class PendingVerification(
    val id: String = "",
    val type: String = "",
    val payload: Payload = Payload()
) {
    companion object {
        /**
         * One value the type field may hold.
         */
        const val INCOMING_TRANSFER = "INCOMING_TRANSFER"
    }

    data class Payload(
        val resendAvailable: Boolean = false,
        val settlementDate: Date? = null
    )
}
