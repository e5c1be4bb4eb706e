/*
 * Every field has a default, so PurchaseDetailState() is an empty, idle screen with the dialog
 * hidden.
 */
package com.ralvivel.consumer.flexben.presentation.purchases.purchasedetail

data class PurchaseDetailState(
    val title: String = "",
    val description: String = "",
    val imageUrl: String = "",
    val isLoading: Boolean = false,
    val showEmptyWallettDialog: Boolean = false,
)
