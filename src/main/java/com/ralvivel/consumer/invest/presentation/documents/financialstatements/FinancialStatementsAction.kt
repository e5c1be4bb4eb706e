/*
 * The closed set of taps that the financial statements screen passes to its view model's onAction.
 */
package com.ralvivel.consumer.invest.presentation.documents.financialstatements

sealed interface FinancialStatementsAction {
    data object OnCertificateOfLossClick : FinancialStatementsAction
    data object OnQuarterlyInvestmentStatementClick : FinancialStatementsAction
    data object OnBackClick : FinancialStatementsAction
}
