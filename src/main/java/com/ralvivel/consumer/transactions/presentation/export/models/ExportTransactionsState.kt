/*
 * Holds the export screen's state; by default no period is chosen, the format is PDF, nothing is
 * loading and no sheet is shown.
 */
package com.ralvivel.consumer.transactions.presentation.export.models

data class ExportTransactionsState(
    val selectedPeriod: ExportPeriod? = null,
    val selectedFormat: ExportFormat = ExportFormat.PDF,
    val isLoadingDocument: Boolean = false,
    val visibleBottomSheetType: BottomSheetType? = null,
) {
    /**
     * A single nullable field means at most one sheet is visible.
     */
    enum class BottomSheetType {
        FEEDBACK,
        YEAR_PICKER,
        MONTH_PICKER,
        CUSTOM_PICKER,
    }
}
