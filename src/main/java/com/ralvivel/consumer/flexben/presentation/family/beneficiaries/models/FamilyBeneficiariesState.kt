/*
 * Holds one beneficiary's display data; every field has a default, so it builds with no arguments.
 */
package com.ralvivel.consumer.flexben.presentation.family.beneficiaries.models

data class FamilyBeneficiariesState(
    val beneficiaryId: String = "",
    val name: String = "",
    val surname: String = "",
    val taxCode: String = "",
    val isCreditSuspend: Boolean = false,
)
