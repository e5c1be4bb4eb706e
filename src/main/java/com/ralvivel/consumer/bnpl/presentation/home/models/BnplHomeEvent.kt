/*
 * Lists the navigation outcomes for the BNPL home screen; every outcome but NavigateToDetail,
 * which carries a transaction id, is a data object.
 */
package com.ralvivel.consumer.bnpl.presentation.home.models

sealed interface BnplHomeEvent {
    data object NavigateToStores : BnplHomeEvent
    data object NavigateToInfo : BnplHomeEvent
    data object NavigateBack : BnplHomeEvent
    data object NavigateToAllPurchases : BnplHomeEvent
    data object NavigateToLearnMore : BnplHomeEvent
    data object NavigateInfoMaxAmount : BnplHomeEvent
    data class NavigateToDetail(val id: String) : BnplHomeEvent
}
