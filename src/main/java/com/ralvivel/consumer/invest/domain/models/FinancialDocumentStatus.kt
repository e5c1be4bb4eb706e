/*
 * Names the three states a financial document can be in.
 */
package com.ralvivel.consumer.invest.domain.models

enum class FinancialDocumentStatus {
    AVAILABLE,
    REQUESTED,
    CREATED
}
