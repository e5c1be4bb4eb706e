/*
 * Immutable value for one document: its link, file name, optional status and type, related payment
 * id and a loading flag.
 */
package com.ralvivel.consumer.invest.domain.models

import com.ralvivel.consumer.shared.invest.api.model.DocumentType

data class UiDocument(
    val id : String = "",
    val url : String = "",
    val fileName : String = "",
    val financialDocumentStatus: FinancialDocumentStatus? = null,
    val documentType: DocumentType? = null,
    val transactionPaymentId: String = "",
    val isLoading: Boolean = false
)
