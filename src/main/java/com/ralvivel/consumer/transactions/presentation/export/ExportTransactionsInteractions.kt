/*
 * Collects this source's interactions and turns each press release into a period-dates tap action
 * for the activity.
 */
package com.ralvivel.consumer.transactions.presentation.export

import androidx.compose.foundation.interaction.MutableInteractionSource

suspend fun MutableInteractionSource.collectExportPressInteractions(activity: ExportTransactionsActivity) {
    interactions.collect(ExportTransactionsPressReleaseCollector(activity))
}
