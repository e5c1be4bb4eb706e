/*
 * Holds what the account details section shows; all defaults are false or empty, so a bare
 * instance hides every optional item.
 */
package com.ralvivel.consumer.settings

import com.ralvivel.shared.settings.api.models.WelfareEmployer

data class AccountDetailsSectionUiState(
    val showItemPersonalIban: Boolean = false,
    val showActivationButton: Boolean = false,
    val personalIbanPendingStatus: Boolean = false,
    val personalIbanActive: Boolean = false,
    val showNewDocumentsSection: Boolean = false,
    val employers: List<WelfareEmployer> = emptyList()
)
