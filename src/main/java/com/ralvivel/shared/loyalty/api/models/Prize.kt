/*
 * Serializable prize record where every field except version accepts null, and seqNumber defaults
 * to -1.
 */
package com.ralvivel.shared.loyalty.api.models

import kotlinx.serialization.Serializable

@Serializable
data class Prize(
    val id: String?,
    val type: String?,
    val amount: Long?,
    val seqNumber: Int? = -1,
    val version: Int
)
