/*
 * Holds one nullable id; unlike the payloads, it is neither ActorPayload nor Serializable.
 */
package com.ralvivel.consumer.models.payment

data class SettlementDto(
    val id: String?
)
