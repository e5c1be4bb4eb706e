/*
 * Holds an immutable snapshot of the reimbursement info screen's form and loading state. By
 * default the strings are empty, there is no date or credit, the beneficiary list is empty and the
 * maximum amount is zero; `copy` produces updated versions.
 */
package com.ralvivel.consumer.flexben.presentation.reimbursement.creation.info.models

import com.ralvivel.consumer.models.Money
import com.ralvivel.shared.flexben.api.models.FlexbenBeneficiary
import com.ralvivel.shared.flexben.api.models.FlexbenCredit
import java.util.Date

data class ReimbursementInfoState(
    val categoryTypeId: String = "",
    val beneficiaryNameToDisplay: String = "",
    val beneficiaryId: String = "",
    val paymentDate: Date? = null,
    val amount: String = "",
    val mySelf: Boolean = false,
    val isLoading: Boolean = false,
    val hasFringeOnly: Boolean = false,
    val isButtonEnabled: Boolean = false,
    val beneficiaries: List<FlexbenBeneficiary> = emptyList(),
    val personalName: String = "",
    val personalSurname: String = "",
    val maxAmount: Money = Money(0),
    val isMaxAmountReached: Boolean = false,
    val credit: FlexbenCredit? = null,
)
