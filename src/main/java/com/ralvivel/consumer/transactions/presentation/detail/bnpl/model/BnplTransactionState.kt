/*
 * Immutable sheet state where every field has a default, so an empty constructor gives no
 * transaction, no settlement and both loading flags false.
 */
package com.ralvivel.consumer.transactions.presentation.detail.bnpl.model

import com.ralvivel.bnpl.api.models.BnplTransaction

data class BnplTransactionState(
    val shareIsLoading: Boolean = false,
    val transaction: BnplTransaction? = null,
    val receiptIsLoading: Boolean = false,
    val settlementId: String? = null,
)
