/*
 * Pairs an id and a type string with its payload for a pending verification.
 */
package com.ralvivel.consumer.models.dto.profile

import java.io.Serializable

@Deprecated("use com.ralvivel.shared.profile.api.models.PendingVerification instead")
data class PendingVerification(
    val id: String,
    val type: String,
    val payload: PendingVerificationPayload
) : Serializable {
    /**
     * This is the one type value named here. Other strings pass through unchecked.
     */
    companion object {
        const val INCOMING_TRANSFER = "INCOMING_TRANSFER"
    }
}
