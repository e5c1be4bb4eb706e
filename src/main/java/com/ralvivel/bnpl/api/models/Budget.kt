/*
 * Holds a maximum spend amount as a Long together with its currency string.
 */
package com.ralvivel.bnpl.api.models

data class Budget(
    val maxSpendAmount: Long,
    val currency: String
)
