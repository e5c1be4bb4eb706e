/*
 * Defines the marketing dialog's only action, confirming the push and email choices.
 */
package com.ralvivel.consumer.main.presentation.dialogs.marketing.models

sealed interface MarketingAction {
    data class ConfirmPressed(
        val push: Boolean,
        val email: Boolean,
    ) : MarketingAction
}
