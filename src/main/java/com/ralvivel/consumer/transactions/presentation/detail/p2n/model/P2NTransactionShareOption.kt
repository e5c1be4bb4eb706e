/*
 * Share targets listed in the state and returned by ShareOptionClicked.
 */
package com.ralvivel.consumer.transactions.presentation.detail.p2n.model

enum class P2NTransactionShareOption {
    WHATSAPP,
    TELEGRAM,
    OTHER
}
