/*
 * One-time event carrying a file and the name it is shown under.
 */
package com.ralvivel.consumer.settings.documents.invest_average.models

import java.io.File

sealed interface DocumentsAverageInvestEvent {

    data class OpenDocumentViewer(val file: File, val fileName: String) : DocumentsAverageInvestEvent

}
