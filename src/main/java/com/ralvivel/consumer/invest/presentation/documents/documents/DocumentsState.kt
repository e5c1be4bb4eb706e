/*
 * One immutable snapshot of the documents screen, changed by copying with new field values.
 */
package com.ralvivel.consumer.invest.presentation.documents.documents

import com.ralvivel.consumer.invest.domain.models.UiDocument
import com.ralvivel.consumer.invest.domain.models.UiDocumentType

/**
 * Empty strings stand for no document loading and no email, and documentType stays null until a
 * type is set.
 */
data class DocumentsState(
    val documentType: UiDocumentType? = null,
    val documents: List<UiDocument> = emptyList(),
    val isLoading: Boolean = false,
    val loadingDocumentId: String = "",
    val showBottomSheet: Boolean = false,
    val isDownloading: Boolean = false,
    val email: String = ""
)
