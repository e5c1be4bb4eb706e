/*
 * User intents sent from the export screen. The period is nullable, so the result of
 * getExportPeriodFromLabel can be passed on unchanged.
 */
package com.ralvivel.consumer.transactions.presentation.export.models

sealed interface ExportTransactionsAction {
    data object ExportTransactionsTapped : ExportTransactionsAction
    data class SelectExportFormat(val type: ExportFormat) : ExportTransactionsAction
    data class SelectExportPeriod(val period: ExportPeriod?) : ExportTransactionsAction
    data object SelectExportPeriodDatesTapped: ExportTransactionsAction
    data object OnDismissBottomSheetRequested : ExportTransactionsAction
}
