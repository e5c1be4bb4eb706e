/*
 * Defines the one-off events the reimbursement info step can emit: showing bottom sheets or a
 * picker, and navigating elsewhere. Being sealed, a `when` over these events can be exhaustive.
 */
package com.ralvivel.consumer.flexben.presentation.reimbursement.creation.info.models

import com.ralvivel.shared.flexben.api.models.FlexbenReimbursementType

sealed interface ReimbursementInfoEvent {
    data object ShowBottomSheetBeneficiaries : ReimbursementInfoEvent

    data object NavigateToBeneficiaries : ReimbursementInfoEvent

    data object NavigateToReview : ReimbursementInfoEvent

    /**
     * Both fields are nullable, so the receiver must handle a missing document id or type.
     */
    data class NavigateToSelfDeclaration(
        val documentId: String?,
        val type: FlexbenReimbursementType.Type?,
    ) : ReimbursementInfoEvent

    data class CreateReimbursementSuccess(
        val documentId: String?,
        val type: FlexbenReimbursementType.Type?,
    ) : ReimbursementInfoEvent

    data class NavigateToFaq(val articleId: Long) : ReimbursementInfoEvent

    data object ShowBottomSheetInfoDate : ReimbursementInfoEvent

    data object ShowPickerData : ReimbursementInfoEvent
}
