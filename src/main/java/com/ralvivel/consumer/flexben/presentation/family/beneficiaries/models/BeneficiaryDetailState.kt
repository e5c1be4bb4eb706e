/*
 * Holds immutable screen state whose defaults are all false with a null beneficiary, and it tracks
 * loading the screen and loading a document separately.
 */
package com.ralvivel.consumer.flexben.presentation.family.beneficiaries.models

import com.ralvivel.shared.flexben.api.models.FlexbenBeneficiary

data class BeneficiaryDetailState(
    val isLoading: Boolean = false,
    val isLoadingDocument: Boolean = false,
    val showDocuments: Boolean = false,
    val canRemove: Boolean = false,
    val showStatus: Boolean = false,
    val beneficiary: FlexbenBeneficiary? = null
)
