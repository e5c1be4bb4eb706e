/*
 * One-off outcomes the categories screen can emit: going back, opening an info article by id,
 * opening a category's reimbursement types, going straight to adding a reimbursement, or showing
 * one of two errors.
 */
package com.ralvivel.consumer.flexben.presentation.reimbursement.categories.models

import com.ralvivel.shared.flexben.api.models.FlexbenReimbursementCategory
import com.ralvivel.shared.flexben.api.models.FlexbenReimbursementType

sealed interface ReimbursementCategoriesEvent {
    data object NavigateBack : ReimbursementCategoriesEvent

    data class NavigateToInfo(val articleId: Long) : ReimbursementCategoriesEvent

    /**
     * Passes the category's id and name onward; type is nullable, so the receiver must handle a
     * category without one.
     */
    data class NavigateToReimbursementType(
        val categoryId: String,
        val categoryName: String,
        val hasFringeOnly: Boolean,
        val type: FlexbenReimbursementCategory.Type?
    ) : ReimbursementCategoriesEvent

    data class NavigateToAddReimbursement(
        val categoryTypeId: String,
        val categoryName: String,
        val hasFringeOnly: Boolean,
        val type: FlexbenReimbursementType.Type?
    ) : ReimbursementCategoriesEvent

    data object ShowEmptyWalletError : ReimbursementCategoriesEvent

    data object ShowFringeLimitError : ReimbursementCategoriesEvent
}
