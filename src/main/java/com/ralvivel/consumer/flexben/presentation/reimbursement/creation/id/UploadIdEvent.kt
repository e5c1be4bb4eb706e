/*
 * Defines the one-shot outcomes the ID upload flow emits: opening review, moving to the next
 * document, or opening the camera.
 */
package com.ralvivel.consumer.flexben.presentation.reimbursement.creation.id

import com.ralvivel.shared.flexben.api.models.FlexbenReimbursementType

sealed interface UploadIdEvent {
    data object NavigateToReview : UploadIdEvent

    /**
     * Both fields are nullable, so receivers must handle a missing id or type.
     */
    data class NextDocument(
        val documentId: String?,
        val type: FlexbenReimbursementType.Type?,
    ) : UploadIdEvent

    data class NavigateToCamera(
        val title: String?,
        val previewTitle: String,
    ) : UploadIdEvent
}
