/*
 * Navigation outputs; the detail target travels as a String rather than a FlexbenActivity.
 */
package com.ralvivel.consumer.flexben.presentation.purchases.allpurchases

sealed interface AllPurchasesEvent {
    data object NavigateBack : AllPurchasesEvent
    data class NavigateToDetail(val activity: String) : AllPurchasesEvent
}
