/*
 * Marketing dialog outcomes: an error carrying its throwable, or preferences tracked.
 */
package com.ralvivel.consumer.main.presentation.dialogs.marketing.models

sealed interface MarketingState {
    data class Error(val throwable: Throwable) : MarketingState
    data object PreferencesTracked : MarketingState
}
