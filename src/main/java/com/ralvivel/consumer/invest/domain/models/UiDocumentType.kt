/*
 * Lists four document categories, whose ordinals follow declaration order.
 */
package com.ralvivel.consumer.invest.domain.models

enum class UiDocumentType {
    ORDER_CONFIRMATIONS,
    FUND_DOCUMENTS,
    FINANCIAL_DOCUMENTS,
    CERTIFICATE_OF_LOSS;
}
