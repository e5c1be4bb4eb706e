/*
 * Serializable wrapper for a list of transactions whose toString always returns an empty string.
 */
package com.bribetra.dot.core.transaction.service

import kotlinx.serialization.Serializable

@Serializable
data class TransactionRequest(val transactions: List<Transaction>) {
    override fun toString(): String = ""
}
