/*
 * User inputs the reimbursement categories screen can send: going back, opening the info screen,
 * or pressing one category, which carries the chosen category.
 */
package com.ralvivel.consumer.flexben.presentation.reimbursement.categories.models

import com.ralvivel.shared.flexben.api.models.FlexbenReimbursementCategory

sealed interface ReimbursementCategoriesAction {
    data object BackButtonPressed : ReimbursementCategoriesAction

    data object InfoButtonPressed : ReimbursementCategoriesAction

    data class OnCategoryPressed(val category: FlexbenReimbursementCategory) :
        ReimbursementCategoriesAction
}
