/*
 * Closed set of user inputs for the beneficiaries screen, so a `when` over them can cover every
 * case.
 */
package com.ralvivel.consumer.flexben.presentation.family.beneficiaries.models

sealed class FamilyBeneficiariesAction {
    data class BeneficiaryClicked(val beneficiaryId: String) : FamilyBeneficiariesAction()
    data object AddNewBeneficiaryClicked : FamilyBeneficiariesAction()
    data object Init : FamilyBeneficiariesAction()
}
