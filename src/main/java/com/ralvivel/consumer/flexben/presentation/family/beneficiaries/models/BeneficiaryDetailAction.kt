/*
 * Lists user actions on the beneficiary detail screen; opening a detail or confirming deletion
 * carries a beneficiary id, while the other two taps carry nothing.
 */
package com.ralvivel.consumer.flexben.presentation.family.beneficiaries.models

sealed interface BeneficiaryDetailAction {
    data class OpenedBeneficiaryDetail(val beneficiaryId: String) : BeneficiaryDetailAction
    data class DeleteConfirmationClicked(val beneficiaryId: String) : BeneficiaryDetailAction
    data object RemoveProfileClicked : BeneficiaryDetailAction
    data object ViewDocumentsClicked : BeneficiaryDetailAction
}
