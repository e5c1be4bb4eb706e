/*
 * Events a Ralvivel Plus screen emits for one-off actions: sending a JSON message, exiting with a
 * success flag, title and message, or navigating to top-up, balance, invest, loyalty, chat bot,
 * FAQ, an external URL or the store list.
 */
package com.ralvivel.consumer.satispayplus.presentation

import com.ralvivel.consumer.models.payment.PaymentInfo

sealed interface RalvivelPlusEvent {
    data class SendMessage(val jsonString: String) : RalvivelPlusEvent
    data class NavigateToInstantTopUp(val paymentInfo: PaymentInfo) : RalvivelPlusEvent
    data class ExitRalvivelPlus(
        val success: Boolean,
        val title: String,
        val message: String
    ) : RalvivelPlusEvent

    data object NavigateToBalance : RalvivelPlusEvent
    data object NavigateToInvest : RalvivelPlusEvent
    data object NavigateToLoyalty : RalvivelPlusEvent
    data object NavigateToChatBot : RalvivelPlusEvent
    data class NavigateToFaq(val id: Long) : RalvivelPlusEvent
    data class NavigateToExternalUrl(val url: String) : RalvivelPlusEvent
    data object NavigateToStoreList : RalvivelPlusEvent
}
