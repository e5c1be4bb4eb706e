/*
 * Immutable snapshot of the confirm-phone screen; every field has a default, so
 * ConfirmPhoneState() builds the empty, idle state the preview uses.
 */
package com.ralvivel.consumer.periodicreview.presentation.confirmphone

data class ConfirmPhoneState(
    val phone: String = "",
    val formattedPhone: String = "",
    val countryCode: String = "",
    val isTimerRunning: Boolean = false,
    val timerValue: String = "",
    val isLoading: Boolean = false,
    val showContactUsBottomSheet: Boolean = false,
    val otpValue: String = "",
)
