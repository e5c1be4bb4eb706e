/*
 * Sealed one-shot output whose only case requests navigation to loyalty.
 */
package com.ralvivel.consumer.invites.presentation.main.models

sealed interface InvitesEvent {
    data object NavigateToLoyalty : InvitesEvent
}
