/*
 * Turns a DocumentType into a localized display name read from string resources through the given
 * Context, or returns null for types that have no name here.
 */
package com.ralvivel.consumer.invest.domain

import android.content.Context
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.shared.invest.api.model.DocumentType

fun DocumentType.getFileName(context: Context): String? = when (this) {
    DocumentType.INVESTOR_INFORMATION -> context.getString(R.string.plans_invest_document_kind_investor_information)
    DocumentType.RISK_DISCLOSURE -> context.getString(R.string.plans_invest_document_kind_risk_closure)

    DocumentType.EX_ANTE_COST -> context.getString(R.string.plans_invest_document_kink_cost_charges_info)

    DocumentType.FUND_PROSPECTUS -> context.getString(R.string.plans_invest_document_kind_fund_prospectus)

    DocumentType.INVESTED_SAVING_TERMS_AND_CONDITIONS -> context.getString(R.string.plans_invest_document_kind_terms_conditions)

    DocumentType.LOCAL_PAYING_AGENT_TAX_MANDATE -> context.getString(R.string.plans_invest_document_kind_local_paying_tax_mandate)

    DocumentType.SUBSCRIPTION_FORM -> context.getString(R.string.plans_invest_document_kind_subscription_form)

    // Financial statements and certificates of loss return null, so callers must handle a missing
    // name. The when has no else branch, so a new DocumentType fails to compile until it is mapped
    // here.
    DocumentType.FINANCIAL_STATEMENT -> null

    DocumentType.CERTIFICATE_OF_LOSS -> null
}
