/*
 * Holds the required-actions display state as one immutable value; every field has a default, so
 * the default instance is hidden, with empty texts and no progress.
 */
package com.ralvivel.customer.usecase.required_actions

import com.ralvivel.consumer.models.underage.UnderageRequests

data class RequiredActionsUiState(
    val isVisible: Boolean = false,
    val title: String = "",
    val subtitle: String = "",
    val showChevron: Boolean = false,
    val longText: String = "",
    val progressValue: Float? = null,
    val promoText: String = "",
    val verifyButtonText: String = "",
    val verifyButtonLoading: Boolean = false,
    val contactButtonText: String = "",
    val contactButtonReason: String = "",
    val guardianDocumentRequests: List<UnderageRequests> = emptyList(),
)
