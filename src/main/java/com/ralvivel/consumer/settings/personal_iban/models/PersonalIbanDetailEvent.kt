/*
 * Lists one-off outcomes for the personal IBAN detail screen as a sealed set; seven carry no data,
 * while the two navigation events that need data hold it as fields.
 */
package com.ralvivel.consumer.settings.personal_iban.models

import java.io.File

sealed interface PersonalIbanDetailEvent {
    data object ShareIban : PersonalIbanDetailEvent

    data object ShareInfo : PersonalIbanDetailEvent

    data object CopyIban : PersonalIbanDetailEvent

    data object CopyBeneficiary : PersonalIbanDetailEvent

    data object CopyBic : PersonalIbanDetailEvent

    data object CopyBankName : PersonalIbanDetailEvent

    data class NavigateToFaq(val articleId: Long) : PersonalIbanDetailEvent

    /**
     * Carries the terms document as a File together with a separate file name string.
     */
    data class NavigateToTermsAndConditions(
        val file: File,
        val fileName: String,
    ) : PersonalIbanDetailEvent

    data object NavigateBack : PersonalIbanDetailEvent
}
