/*
 * Closed set of investment document kinds, which getDocumentByType takes to pick one document for
 * a product.
 */
package com.ralvivel.consumer.shared.invest.api.model

enum class DocumentType {
    INVESTED_SAVING_TERMS_AND_CONDITIONS,
    LOCAL_PAYING_AGENT_TAX_MANDATE,
    INVESTOR_INFORMATION,
    RISK_DISCLOSURE,
    EX_ANTE_COST,
    FUND_PROSPECTUS,
    SUBSCRIPTION_FORM,
    FINANCIAL_STATEMENT,
    CERTIFICATE_OF_LOSS
}
