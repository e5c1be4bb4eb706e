/*
 * Defines a closed set of events: three are data-free singletons and three carry what the receiver
 * needs, such as a product id, a plan or a local PDF.
 */
package com.ralvivel.consumer.invest.presentation.marketfund.models

import java.io.File

sealed interface InvestmentFundDetailsEvent {
    data object Exit : InvestmentFundDetailsEvent
    data object NavigateToFaq : InvestmentFundDetailsEvent
    data object NavigateToLeanMore : InvestmentFundDetailsEvent
    /**
     * productType is nullable, so receivers must handle a saving creation with no type.
     */
    data class NavigateToSavingCreation(val productId: String, val productType: String?) :
            InvestmentFundDetailsEvent

    data class NavigateToPayment(val plan: String) : InvestmentFundDetailsEvent
    /**
     * The display name is a separate field and need not match the File's own name.
     */
    data class NavigateToDocumentPdf(val file: File, val fileName: String) : InvestmentFundDetailsEvent
}
