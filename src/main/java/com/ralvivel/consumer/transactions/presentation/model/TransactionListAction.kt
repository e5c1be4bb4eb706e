/*
 * Lists the user actions the transaction list can receive. The interface is sealed, so a `when`
 * over these actions is exhaustive and any new case must be handled wherever they are matched.
 * Most actions carry no data; only query, filter, interaction and transaction-click actions carry
 * data.
 */
package com.ralvivel.consumer.transactions.presentation.model

sealed interface TransactionListAction {
    data object Refresh : TransactionListAction

    data object ListEndReached : TransactionListAction

    /**
     * Carries the query text exactly as given; nothing here trims or validates it.
     */
    data class SearchQueryUpdated(val query: String) : TransactionListAction

    data object FiltersButtonClicked : TransactionListAction

    /**
     * Carries a whole TransactionFilters value rather than a single changed field.
     */
    data class FiltersUpdated(val filters: TransactionFilters) : TransactionListAction

    data object FiltersDismissed : TransactionListAction

    data object ClearAllFiltersClicked : TransactionListAction

    /**
     * Routes every FilterInteraction through this one action type.
     */
    data class FilterInteractionReceived(val interaction: FilterInteraction) : TransactionListAction

    data class TransactionClicked(val transactionId: String) : TransactionListAction

    data object ExportClicked : TransactionListAction

    data object EnterPinClicked : TransactionListAction

    data object BackClicked : TransactionListAction

}
