/*
 * Holds one transaction's display values as text and flags; null text fields mean nothing to show,
 * and reaction emoji, profile picture and status default to null, null and APPROVED.
 */
package com.ralvivel.consumer.transactions.presentation.model

data class TransactionUIData(
    val id: String,
    val title: String,
    val subtitle: String?,
    val image: TransactionImage,
    val contextualInfo: String?,
    val dateTime: String?,
    val amount: TransactionAmount,
    val isRecurring: Boolean,
    val hasMultipleOperations: Boolean,
    val hasGifs: Boolean,
    val reactionEmoji: String? = null,
    val profilePictureUrl: String? = null,
    val status: TransactionStatus = TransactionStatus.APPROVED
)
