/*
 * One-shot signals to the UI, either to show or hide the bottom sheet or to open a produced file.
 */
package com.ralvivel.consumer.transactions.presentation.export.models

import com.ralvivel.customer.utils.FileExtension
import java.io.File

sealed interface ExportTransactionsEvent {
    data object ShowBottomSheet : ExportTransactionsEvent
    data object HideBottomSheet : ExportTransactionsEvent
    data class OpenDocumentViewer(val file: File, val fileName: String, val fileExtension: FileExtension) : ExportTransactionsEvent
}
