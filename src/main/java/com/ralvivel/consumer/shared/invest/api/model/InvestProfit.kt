/*
 * Serializable profit record; fields missing from input decode as a null type, zero amount and
 * zero percentage.
 */
package com.ralvivel.consumer.shared.invest.api.model

import kotlinx.serialization.Serializable

@Serializable
data class InvestProfit(
    val type: Type? = null,
    val amountUnit: Long = 0,
    val percentage: Float = 0f,
) {
    enum class Type {
        ALL_TIME,
        MONTHLY
    }
}
