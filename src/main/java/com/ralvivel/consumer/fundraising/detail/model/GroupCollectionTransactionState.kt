/*
 * Immutable snapshot of a transaction list with separate loading, refreshing and paginating flags,
 * all false and empty by default.
 */
package com.ralvivel.consumer.fundraising.detail.model

import com.ralvivel.consumer.fundraising.model.UiGroupCollectionTransaction

data class GroupCollectionTransactionState(
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val isPaginating: Boolean = false,
    val transactions: List<UiGroupCollectionTransaction> = emptyList()
)
