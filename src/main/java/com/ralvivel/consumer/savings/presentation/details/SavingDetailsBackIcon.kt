/*
 * Delegates straight to the shared left-arrow icon, passing no arguments.
 */
package com.ralvivel.consumer.savings.presentation.details

import androidx.compose.runtime.Composable

import com.ralvivel.consumer.composables.icon.ArrowLeftIcon

@Composable
fun SavingDetailsBackIcon() {
    ArrowLeftIcon()
}
