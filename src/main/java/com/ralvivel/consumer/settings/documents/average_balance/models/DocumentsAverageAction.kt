/*
 * Closed set of user actions: showing or hiding a bottom sheet, and a download request that
 * carries the chosen year.
 */
package com.ralvivel.consumer.settings.documents.average_balance.models

import androidx.compose.runtime.Immutable

@Immutable
sealed interface DocumentsAverageAction {
    data object HideBottomSheet : DocumentsAverageAction
    data class DownloadClicked(val year: Int) : DocumentsAverageAction
    data object ShowBottomSheet : DocumentsAverageAction
}
