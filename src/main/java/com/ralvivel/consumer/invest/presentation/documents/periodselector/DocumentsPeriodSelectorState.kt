/*
 * Holds the period-selector screen's state as read-only values: chosen document type and export
 * period, two loading flags, bottom-sheet visibility and email.
 */
package com.ralvivel.consumer.invest.presentation.documents.periodselector

import com.ralvivel.consumer.invest.domain.models.UiDocumentType
import com.ralvivel.consumer.invest.presentation.documents.periodselector.model.ExportPeriod

/**
 * Every property has a default, so the class can be built with no arguments; the document type and
 * export period then start as null.
 */
data class DocumentsPeriodSelectorState(
    val documentType: UiDocumentType? = null,
    val isLoading: Boolean = false,
    val exportPeriod: ExportPeriod? = null,
    val showBottomSheet: Boolean = false,
    val isLoadingDocument: Boolean = false,
    val email: String = ""
)
