/*
 * Navigation requests from the purchases screen: back, info, or a transaction's detail by id.
 */
package com.ralvivel.consumer.bnpl.presentation.purchases.models

sealed interface BnplPurchasesEvent {
    data object NavigateBack : BnplPurchasesEvent

    data object NavigateToInfo : BnplPurchasesEvent

    data class NavigateToDetail(
        val id: String
    ) : BnplPurchasesEvent
}
