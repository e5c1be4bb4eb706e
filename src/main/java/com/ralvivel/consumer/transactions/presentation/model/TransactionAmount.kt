/*
 * Wraps Money with two display flags, showSign and isIncoming, both false by default.
 */
package com.ralvivel.consumer.transactions.presentation.model

import com.ralvivel.consumer.models.Money

data class TransactionAmount(
    val money: Money,
    val showSign: Boolean = false,
    val isIncoming: Boolean = false,
)
