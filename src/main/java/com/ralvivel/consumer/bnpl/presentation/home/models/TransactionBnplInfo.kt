/*
 * Flat record of one transaction's display data, with defaults of empty strings, zero amounts,
 * false flags and a null insertDate, so instances can be built from partial data.
 */
package com.ralvivel.consumer.bnpl.presentation.home.models

import java.time.LocalDateTime

data class TransactionBnplInfo(
    val settlementId: String = "",
    val image: String = "",
    val name: String = "",
    val amount: Long = 0L,
    val currency: String = "",
    val insertDate: LocalDateTime? = null,
    val description: String = "",
    val isFailed: Boolean = false,
    val date: String = "",
    val isRefund: Boolean = false,
    val originalAmount: Long = 0L,
)
