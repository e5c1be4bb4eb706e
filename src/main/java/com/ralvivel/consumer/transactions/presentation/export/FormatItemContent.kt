/*
 * Renders one lazy-list row for a format. The item at the given index is cast to ExportFormat and
 * drawn by the activity's FormatItem, marked selected when it equals uiState.selectedFormat.
 */
package com.ralvivel.consumer.transactions.presentation.export

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.ralvivel.consumer.transactions.presentation.export.models.ExportFormat
import com.ralvivel.consumer.transactions.presentation.export.models.ExportTransactionsState

@Suppress("UNCHECKED_CAST")
class FormatItemContent<T>(
    private val items: List<T>,
    private val activity: ExportTransactionsActivity,
    private val uiState: ExportTransactionsState,
) {

    @Composable
    fun Item(
        scope: LazyItemScope,
        index: Int,
    ) {
        // An index outside items throws.
        items[index]
            .let { it as ExportFormat }
            .let {
                activity.FormatItem(it, uiState.selectedFormat == it)
            }
    }
}
