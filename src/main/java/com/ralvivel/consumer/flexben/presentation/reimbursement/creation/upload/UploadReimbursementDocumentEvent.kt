/*
 * Lists the navigation outcomes the upload screen can request; being sealed, any `when` collecting
 * them must handle every case.
 */
package com.ralvivel.consumer.flexben.presentation.reimbursement.creation.upload

import com.ralvivel.shared.flexben.api.models.FlexbenReimbursementType

sealed interface UploadReimbursementDocumentEvent {
    data object NavigateToCamera : UploadReimbursementDocumentEvent

    data class NavigateToFaq(val faqArticle: Long) : UploadReimbursementDocumentEvent

    data object NavigateToReview : UploadReimbursementDocumentEvent

    /**
     * Both fields are nullable here, whereas `NavigateToSelfDeclaration` requires a non-null
     * `documentId`.
     */
    data class NextDocument(
        val documentId: String?,
        val type: FlexbenReimbursementType.Type?,
    ) : UploadReimbursementDocumentEvent

    data object PreviousDocument : UploadReimbursementDocumentEvent

    data class NavigateToSelfDeclaration(
        val documentId: String,
        val type: FlexbenReimbursementType.Type?,
    ) : UploadReimbursementDocumentEvent
}
