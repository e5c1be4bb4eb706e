/*
 * Defines the closed set of events for the reimbursement info form, each either a singleton or a
 * data class carrying its payload, so a `when` over them can be exhaustive without an else branch.
 */
package com.ralvivel.consumer.flexben.presentation.reimbursement.creation.info.models

import androidx.compose.ui.focus.FocusState
import com.ralvivel.shared.flexben.api.models.FlexbenBeneficiary
import java.util.Date

sealed interface ReimbursementInfoAction {
    data class Init(val hasFringe: Boolean, val categoryTypeId: String) : ReimbursementInfoAction
    /**
     * Carries a whole ReimbursementInfoState snapshot alongside the choice; beneficiary is
     * nullable, so mySelf is carried separately.
     */
    data class BeneficiarySelected(val uiState: ReimbursementInfoState, val beneficiary: FlexbenBeneficiary?, val mySelf: Boolean) : ReimbursementInfoAction
    data class AmountChanged(val amount: String) : ReimbursementInfoAction
    data class AmountFocusChanged(val focus: FocusState) : ReimbursementInfoAction
    /**
     * A null date is allowed by the type.
     */
    data class PaymentDate(val date: Date?) : ReimbursementInfoAction
    data object OpenPickerData: ReimbursementInfoAction
    data object OpenBottomSheet: ReimbursementInfoAction
    data object OpenBottomSheetInfoDate: ReimbursementInfoAction
    /**
     * Repeats the category id and fringe flag that Init also carries.
     */
    data class ButtonPressed(val categoryTypeId: String, val hasFringeOnly: Boolean) : ReimbursementInfoAction
    data object AddBeneficiary: ReimbursementInfoAction
    data object FaqClicked: ReimbursementInfoAction
}
