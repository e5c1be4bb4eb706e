/*
 * Inputs the documents screen sends: two bottom sheet toggles, four section clicks and one
 * document click.
 */
package com.ralvivel.consumer.invest.presentation.documents.documents

import com.ralvivel.consumer.invest.domain.models.UiDocument

sealed interface DocumentsUserAction {
    data object ShowBottomSheet : DocumentsUserAction
    data object HideBottomSheet : DocumentsUserAction
    data object FundDocumentsClicked : DocumentsUserAction
    data object FinancialStatementsClicked : DocumentsUserAction
    data object TermsAndConditionsClicked : DocumentsUserAction
    data object OrderConfirmationsClicked : DocumentsUserAction
    /**
     * Passes the whole UiDocument, so handling the click needs no lookup by id.
     */
    data class DocumentClicked(val document: UiDocument) : DocumentsUserAction
}
