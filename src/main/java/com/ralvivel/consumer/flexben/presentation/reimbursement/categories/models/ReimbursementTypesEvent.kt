/*
 * Defines the closed set of navigation events for the reimbursement types screen, so a when over
 * ReimbursementTypesEvent must cover all three cases.
 */
package com.ralvivel.consumer.flexben.presentation.reimbursement.categories.models

import com.ralvivel.shared.flexben.api.models.FlexbenReimbursementType

sealed interface ReimbursementTypesEvent {
    data class NavigateToInfo(val articleId: Long) : ReimbursementTypesEvent
    /**
     * The type is nullable, so any receiver must handle a missing reimbursement type.
     */
    data class NavigateToAddReimbursement(
        val categoryTypeId: String,
        val hasFringeOnly: Boolean,
        val categoryName: String,
        val type: FlexbenReimbursementType.Type?
    ) : ReimbursementTypesEvent

    data object NavigateBack : ReimbursementTypesEvent
}
