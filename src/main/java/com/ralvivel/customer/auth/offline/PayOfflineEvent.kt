/*
 * Events for the pay-offline UI: a copied tag that carries its text, or a request to open the help
 * sheet.
 */
package com.ralvivel.customer.auth.offline

sealed interface PayOfflineEvent {
    data class CopiedTag(val tag: String) : PayOfflineEvent

    data object OpenHelpBottomSheet : PayOfflineEvent
}
