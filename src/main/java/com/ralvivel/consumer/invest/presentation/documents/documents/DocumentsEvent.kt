/*
 * Documents screen events: three objects carry no data, while two data classes carry what their
 * destination needs.
 */
package com.ralvivel.consumer.invest.presentation.documents.documents

import com.ralvivel.consumer.invest.domain.models.UiDocumentType
import java.io.File

sealed interface DocumentsEvent {
    data object NavigateToFinancialDocuments : DocumentsEvent
    data object NavigateToFundsDocuments : DocumentsEvent
    data object NavigateToOrderConfirmations : DocumentsEvent
    data class NavigateToDocumentsPeriodSelector(val documentType: UiDocumentType, val savingId: String) :
        DocumentsEvent

    /**
     * Holds the name apart from the File, so the shown name need not match the file's own name.
     */
    data class NavigateToViewDocument(val file: File, val fileName: String) : DocumentsEvent
}
