/*
 * Screen state that starts loading, with an empty transaction and no share options until replaced.
 */
package com.ralvivel.consumer.transactions.presentation.detail.p2n.model

data class P2NTransactionState(
    val loading: Boolean = true,
    val transaction: P2NTransaction = P2NTransaction(),
    val shareOptions: List<P2NTransactionShareOption> = emptyList()
)
