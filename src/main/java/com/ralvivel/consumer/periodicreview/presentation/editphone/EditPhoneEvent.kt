/*
 * Defines the screen's one-time outcomes: four navigation targets, and a successful OTP send
 * carrying the phone number and country code.
 */
package com.ralvivel.consumer.periodicreview.presentation.editphone

sealed interface EditPhoneEvent {
    data object NavigateBack : EditPhoneEvent
    data object NavigateToCountryCode : EditPhoneEvent
    data object NavigateToHelpCenter : EditPhoneEvent
    data object NavigateToContactUs : EditPhoneEvent
    data class OnSendOtpSuccess(val phone: String, val countryCode: String) : EditPhoneEvent
}
