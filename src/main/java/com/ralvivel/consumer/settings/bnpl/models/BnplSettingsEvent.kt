/*
 * Sealed set of outcomes sent to the screen, namely navigation and showing or hiding a dialog or
 * bottom sheet; only NavigateBack carries data, a flag for whether the IBAN changed.
 */
package com.ralvivel.consumer.settings.bnpl.models

sealed interface BnplSettingsEvent {
    data object NavigateToInfo : BnplSettingsEvent
    data class NavigateBack(val isIbanChanged: Boolean) : BnplSettingsEvent
    data object ShowDialog : BnplSettingsEvent
    data object HideDialog : BnplSettingsEvent
    data object NavigateToAddIban : BnplSettingsEvent
    data object ShowBottomSheet : BnplSettingsEvent
    data object CloseBottomSheet : BnplSettingsEvent
}
