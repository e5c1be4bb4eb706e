/*
 * Closed set of inputs: a tab switch by index, a loyalty button press, and lifecycle signals.
 */
package com.ralvivel.consumer.invites.presentation.main.models

sealed interface InvitesAction {
    data class ChangeTab(val tabIndex: Int) : InvitesAction
    data object LoyaltyTopBarButtonPressed : InvitesAction
    data object Resume : InvitesAction
    data object OnViewCreated : InvitesAction
}
