/*
 * Shows a success snackbar after a mandate is signed, building its text from a localized title and
 * message.
 */
package com.ralvivel.consumer.home.presentation

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import com.ralvivel.consumer.resources.R

/**
 * Suspends until the snackbar is dismissed, so call it from a coroutine.
 */
internal suspend fun showSignedMandateSnackbar(
    snackBarHostState: SnackbarHostState,
    context: Context,
) {
    val title = context.getString(
        R.string.profile_activation_signed_mandate_notification_success_title,
    )
    val message = context.getString(
        R.string.profile_activation_signed_mandate_notification_success_message,
    )
    // Title and message go into one snackbar text, with a newline between them so they show as two
    // lines.
    snackBarHostState.showSnackbar(message = "$title\n$message")
}
