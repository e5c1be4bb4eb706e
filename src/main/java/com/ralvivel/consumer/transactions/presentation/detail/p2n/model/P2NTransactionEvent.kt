/*
 * Events for the detail screen: a share menu, WhatsApp or Telegram with reminder text, dismissing,
 * or contact us; only the WhatsApp event also carries a phone number.
 */
package com.ralvivel.consumer.transactions.presentation.detail.p2n.model

sealed interface P2NTransactionEvent {
    data class ShowShareMenu(
        val reminderText: String,
    ) : P2NTransactionEvent

    data class NavToWhatsApp(
        val phoneNumber: String,
        val reminderText: String,
    ) : P2NTransactionEvent

    data class NavToTelegram(
        val reminderText: String,
    ) : P2NTransactionEvent

    data object Dismiss : P2NTransactionEvent

    data object NavToContactUs : P2NTransactionEvent
}
