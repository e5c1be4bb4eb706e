/*
 * Closed set of inputs for the root screen; because it is sealed, a when over it must handle each
 * case.
 */
package com.ralvivel.consumer.main.presentation.root.models

import android.content.Intent

sealed interface RootAction {
    data object Resume : RootAction
    data class NewIntentReceived(val intent: Intent) : RootAction
    /**
     * Carries the same three strings as RootEvent.NavToPagoPaScanner.
     */
    data class GetQrCodeInfo(
        val sessionUUID: String,
        val code: String,
        val type: String
    ) : RootAction
}
