/*
 * One-shot instructions the activity handles: NavigateBack finishes it, and OpenPdf opens the
 * reader with the given file and name.
 */
package com.ralvivel.consumer.invest.presentation.documents.periodselector

import java.io.File

sealed interface DocumentsPeriodSelectorEvent {
    data object NavigateBack: DocumentsPeriodSelectorEvent
    data class OpenPdf(
        val file: File,
        val fileName: String,
    ) : DocumentsPeriodSelectorEvent
}
