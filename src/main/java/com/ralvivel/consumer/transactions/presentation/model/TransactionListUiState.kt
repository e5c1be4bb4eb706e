/*
 * Holds one immutable snapshot of the transaction list screen, with a separate loading flag for
 * each kind of fetch; updates are made through copy.
 */
package com.ralvivel.consumer.transactions.presentation.model

/**
 * The defaults start in the loading state with paging allowed.
 */
data class TransactionListUiState(
    val isLoading: Boolean = true,
    val isRefreshing: Boolean = false,
    val isLoadingMore: Boolean = false,
    val isLoadingFilters: Boolean = false,
    val transactions: List<TransactionUIData> = emptyList(),
    val searchQuery: String = "",
    val activeFilters: TransactionFilters = TransactionFilters(),
    val showPinRequiredSection: Boolean = false,
    val showHiddenStateSection: Boolean = false,
    val showEmptySearchState: Boolean = false,
    val showEmptyFiltersState: Boolean = false,
    val canLoadMore: Boolean = true
)
