/*
 * Serializable record of a consumer's prize claim, with every field nullable and the status held
 * as a plain string.
 */
package com.ralvivel.shared.loyalty.api.models

import kotlinx.serialization.Serializable

@Serializable
data class PrizeToClaim(
    val id: String?,
    val consumerId: String?,
    val prizeId: String?,
    val prizeAmount: Long?,
    val levelSequenceNumber: Int?,
    val status: String?
)
