/*
 * Closed set of events carried by the main event bus, where only one event holds data.
 */
package com.ralvivel.shared.main.api.models

sealed interface MainUiEvent {
    data object ShowAccountsTooltips : MainUiEvent
    data object TabItemReselected : MainUiEvent
    /**
     * Holds the new intent's extras as a JSON string, so equality compares that string.
     */
    data class NewIntentReceived(val extrasJson: String) : MainUiEvent
    data object ShowNewChangesBottomSheet : MainUiEvent
    data object PickNextDialog : MainUiEvent
    data object ShowHomeNewUserTooltips : MainUiEvent
    data object ShowHomeOldUserTooltips : MainUiEvent
}
