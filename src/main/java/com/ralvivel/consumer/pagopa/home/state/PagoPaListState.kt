/*
 * Sealed set of results a list screen can receive: list data, a transaction detail, or the start
 * of adding an entry.
 */
package com.ralvivel.consumer.pagopa.home.state

import com.ralvivel.consumer.models.RecyclerViewItem
import com.ralvivel.consumer.models.payment.Transaction

sealed interface PagoPaListState {

    /**
     * Both lists travel in one state object, so they arrive together.
     */
    data class OnData(
        val allItems: List<RecyclerViewItem>,
        val completedItems: List<RecyclerViewItem>
    ) : PagoPaListState

    /**
     * PagoPaDetail and RoadTaxDetail hold the same Transaction type, so only the subclass tells
     * them apart.
     */
    data class PagoPaDetail(val transaction: Transaction) : PagoPaListState

    data class RoadTaxDetail(val transaction: Transaction) : PagoPaListState

    data class AddNewPagoPa(val uid: String) : PagoPaListState

    data class AddNewRoadTax(val uid: String) : PagoPaListState
}
