/*
 * Inputs from the purchase detail card screen, each a payload-free data object matched by
 * identity.
 */
package com.ralvivel.consumer.giftcards.purchases.detail.model

sealed interface DetailCardAction {
    data object GenerateReceipt: DetailCardAction

    data object DownloadReceipt: DetailCardAction

    data object UpdateCheckBox: DetailCardAction

    data object FaqDetails: DetailCardAction

    data object RefreshPurchase: DetailCardAction

    data object HowToClicked: DetailCardAction
}
