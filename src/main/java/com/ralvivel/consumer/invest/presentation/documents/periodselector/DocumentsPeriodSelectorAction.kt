/*
 * Every input the period selector screen can send to its view model through onAction.
 */
package com.ralvivel.consumer.invest.presentation.documents.periodselector

import com.ralvivel.consumer.invest.presentation.documents.periodselector.model.ExportPeriod

sealed interface DocumentsPeriodSelectorAction {
    data object OnGoBackClick : DocumentsPeriodSelectorAction
    /**
     * Carries the period picked in the picker, and the view model stores it as exportPeriod.
     */
    data class OnExportPeriodChanged(val exportPeriod: ExportPeriod) : DocumentsPeriodSelectorAction
    data object RequestDocumentLoss : DocumentsPeriodSelectorAction
    data object ShowBottomSheet: DocumentsPeriodSelectorAction
    data object HideBottomSheet: DocumentsPeriodSelectorAction
}
