/*
 * Holds a transaction's image as a nullable URL, plus an icon-component flag and an optional icon
 * type that default to off and null.
 */
package com.ralvivel.consumer.transactions.presentation.model

data class TransactionImage(
    val url: String?,
    val useIconComponent: Boolean = false,
    val iconType: TransactionIconType? = null,
)
