/*
 * Serializable profit figure whose defaults let decoding skip absent keys, leaving type null.
 */
package com.ralvivel.shared.savings.api.model

import kotlinx.serialization.Serializable

@Serializable
data class SavingProfit(
    val type: Type? = null,
    val amountUnit: Long = 0,
    val percentage: Float = 0F
) {
    enum class Type {
        ALL_TIME,
        MONTHLY
    }
}
