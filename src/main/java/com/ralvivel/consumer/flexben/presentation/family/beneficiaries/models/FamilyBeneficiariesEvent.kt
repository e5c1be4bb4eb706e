/*
 * One-off signals the beneficiaries screen reacts to: opening new member info, or showing or
 * closing a bottom sheet.
 */
package com.ralvivel.consumer.flexben.presentation.family.beneficiaries.models

sealed interface FamilyBeneficiariesEvent {
    data object NavigateToNewMemberInfo : FamilyBeneficiariesEvent
    data object ShowBottomSheet : FamilyBeneficiariesEvent
    data object CloseBottomSheet : FamilyBeneficiariesEvent
}
