package com.ralvivel.bnpl.api.models

/**
 * Represents an amount
 *
 * @property total The total amount
 * @property paid The amount already paid
 * @property due The amount due
 * @property originalAmount The original amount
 * @property currency The currency
 */
data class Amount(
    val total: Long,
    val paid: Long,
    val due: Long,
    val originalAmount: Long,
    val currency: String,
)
