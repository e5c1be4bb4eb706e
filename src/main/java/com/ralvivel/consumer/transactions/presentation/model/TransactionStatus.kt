package com.ralvivel.consumer.transactions.presentation.model

/**
 * Transaction status values; reordering the entries changes their ordinals and compareTo results.
 */
enum class TransactionStatus {
    APPROVED,
    PENDING,
    CANCELED,
    OTHER,
    FUND_LOCK
}
