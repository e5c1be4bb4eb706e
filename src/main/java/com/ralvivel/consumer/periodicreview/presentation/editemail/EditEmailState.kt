/*
 * Immutable state of the edit-email screen.
 */
package com.ralvivel.consumer.periodicreview.presentation.editemail

import com.ralvivel.shared.profile.api.models.ProfileReview

/**
 * The defaults give the starting screen: an empty, invalid email and nothing shown or running.
 */
internal data class EditEmailState(
    val profileReview: ProfileReview = ProfileReview(),
    val isLoading: Boolean = false,
    val emailValue: String = "",
    val isEmailValid: Boolean = false,
    val showContactUsBottomSheet: Boolean = false,
    val isTimerRunning: Boolean = false,
)
