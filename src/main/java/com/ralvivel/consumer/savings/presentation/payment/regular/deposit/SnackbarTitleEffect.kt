/*
 * Shows the title as a snackbar on entering composition, and again only when the host or title
 * changes.
 */
package com.ralvivel.consumer.savings.presentation.payment.regular.deposit

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

@Composable
internal fun SnackbarTitleEffect(
    snackBarHostState: SnackbarHostState,
    title: String
) {
    LaunchedEffect(snackBarHostState, title) {
        snackBarHostState.showSnackbar(message = title)
    }
}
