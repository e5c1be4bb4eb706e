/*
 * Describes one loyalty level as a serializable record, linked to neighbouring levels by id, with
 * optional bounds, prize and timestamps.
 */
package com.ralvivel.shared.loyalty.api.models

import com.ralvivel.shared.core.api.serialization.LocalDateTimeSerializer
import java.time.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * With every property defaulted, input may omit any field; strings then become empty, numbers
 * zero, the rest null.
 */
@Serializable
data class LoyaltyLevel(
    val id: String = "",
    val sequenceNumber: Int = 0,
    val name: String = "",
    val previousLevelId: String? = null,
    val nextLevelId: String? = null,
    val lowerBound: Long? = null,
    val upperBound: Long? = null,
    val prize: Prize? = null,
    @Serializable(with = LocalDateTimeSerializer::class) val insertDate: LocalDateTime? = null,
    @Serializable(with = LocalDateTimeSerializer::class) val updateDate: LocalDateTime? = null,
    val version: Int = 0
)
