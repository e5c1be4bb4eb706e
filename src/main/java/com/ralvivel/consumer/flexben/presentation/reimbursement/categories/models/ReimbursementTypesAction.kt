/*
 * User inputs on the reimbursement types screen, matching the categories actions except that the
 * pressed item is a FlexbenReimbursementType.
 */
package com.ralvivel.consumer.flexben.presentation.reimbursement.categories.models

import com.ralvivel.shared.flexben.api.models.FlexbenReimbursementType

sealed interface ReimbursementTypesAction {
    data object BackButtonPressed : ReimbursementTypesAction

    data object InfoButtonPressed : ReimbursementTypesAction

    data class OnTypePressed(val type: FlexbenReimbursementType) : ReimbursementTypesAction
}
