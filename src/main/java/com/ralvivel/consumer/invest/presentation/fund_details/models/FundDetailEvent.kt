/*
 * Closed set of one-off navigation events, so a when over them can cover every case.
 */
package com.ralvivel.consumer.invest.presentation.fund_details.models

import java.io.File

sealed interface FundDetailEvent {
    /**
     * productType is optional and may be null.
     */
    data class NavigateToCreation(val productId: String, val productType: String?) : FundDetailEvent
    data class NavigateToTutorial(val investProductJson: String) : FundDetailEvent
    data class NavigateToPayment(val plan: String) : FundDetailEvent
    /**
     * The event carries a display name alongside the file.
     */
    data class NavigateToDocumentPdf(val file: File, val fileName: String) : FundDetailEvent
    data object NavigateToWeb : FundDetailEvent
    data object NavigateBack : FundDetailEvent
}
