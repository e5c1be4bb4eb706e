/*
 * Lists one-off events the detail screen reacts to; the documents event may carry a null file.
 */
package com.ralvivel.consumer.flexben.presentation.family.beneficiaries.models

import java.io.File

sealed interface BeneficiaryDetailEvent {
    data object ShowDialog : BeneficiaryDetailEvent
    data object NavigateBack : BeneficiaryDetailEvent
    data class ShowDocuments(val file: File?) : BeneficiaryDetailEvent
}
