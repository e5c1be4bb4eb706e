/*
 * Defines a closed set of navigation events, so a `when` over FinancialStatementsEvent must handle
 * all three cases.
 */
package com.ralvivel.consumer.invest.presentation.documents.financialstatements

import com.ralvivel.consumer.invest.domain.models.UiDocumentType

sealed interface FinancialStatementsEvent {
    data object NavigateBack : FinancialStatementsEvent
    data object NavigateQuarterlyInvestmentStatement : FinancialStatementsEvent
    /**
     * The only event that carries data: a document type and saving id for the period selector.
     */
    data class NavigateToDocumentsPeriodSelector(
        val documentType: UiDocumentType,
        val savingId: String,
    ) : FinancialStatementsEvent
}
