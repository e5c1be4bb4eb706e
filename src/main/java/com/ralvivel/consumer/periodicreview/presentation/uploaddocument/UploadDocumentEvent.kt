/*
 * Sealed set of screen events: one starts a document flow for a given DocumentType, and each of
 * the other four names a navigation target.
 */
package com.ralvivel.consumer.periodicreview.presentation.uploaddocument

import com.ralvivel.consumer.models.signup.DocumentType

sealed interface UploadDocumentEvent {
    /**
     * Holds the DocumentType whose flow should start.
     */
    data class StartDocumentFlow(val type: DocumentType) : UploadDocumentEvent

    data object NavigateToConfirmation : UploadDocumentEvent

    data object NavigateToHelpCenter : UploadDocumentEvent

    data object NavigateToContactUs : UploadDocumentEvent

    data object NavigateBack : UploadDocumentEvent
}
