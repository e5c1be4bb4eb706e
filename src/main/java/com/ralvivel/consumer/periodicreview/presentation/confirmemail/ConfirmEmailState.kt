/*
 * Immutable state for confirming an email by code; every field has a default, so
 * ConfirmEmailState() yields an empty, idle, non-loading screen with no dialogs shown and no timer
 * running.
 */
package com.ralvivel.consumer.periodicreview.presentation.confirmemail

import com.ralvivel.shared.profile.api.models.ProfileReview

data class ConfirmEmailState(
    val email: String = "",
    val otpValue: String = "",
    val showContactUsBottomSheet: Boolean = false,
    val showResendOtpDialog: Boolean = false,
    val isLoading: Boolean = false,
    val profileReview: ProfileReview = ProfileReview(),
    val isTimerRunning: Boolean = false,
    val timerValue: String = ""
)
