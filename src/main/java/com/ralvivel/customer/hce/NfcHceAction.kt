/*
 * Card-emulation events: a selection, an error with a message, or success with an optional amount.
 */
package com.ralvivel.customer.hce

import com.ralvivel.consumer.models.Money

sealed interface NfcHceAction {
    data object Select : NfcHceAction

    data class Error(val message: String) : NfcHceAction

    data class Success(val amount: Money?) : NfcHceAction
}
