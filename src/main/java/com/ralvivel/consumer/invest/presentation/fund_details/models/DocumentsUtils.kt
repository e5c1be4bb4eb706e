/*
 * Maps each DocumentType to a localized display name taken from string resources, or to null for
 * the types that have no name.
 */
package com.ralvivel.consumer.invest.presentation.fund_details.models

import android.content.Context
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.shared.invest.api.model.DocumentType

/**
 * This when is an expression with no else branch, so it must list every DocumentType constant, and
 * a new constant fails compilation until it is mapped. The result type is String? because of the
 * null branch.
 */
fun DocumentType.getFileName(context: Context) = when (this) {
    DocumentType.INVESTOR_INFORMATION -> context.getString(R.string.plans_invest_document_kind_investor_information)
    DocumentType.RISK_DISCLOSURE -> context.getString(R.string.plans_invest_document_kind_risk_closure)
    DocumentType.EX_ANTE_COST -> context.getString(R.string.plans_invest_document_kink_cost_charges_info)
    DocumentType.FUND_PROSPECTUS -> context.getString(R.string.plans_invest_document_kind_fund_prospectus)
    DocumentType.SUBSCRIPTION_FORM -> context.getString(R.string.plans_invest_document_kind_subscription_form)
    DocumentType.INVESTED_SAVING_TERMS_AND_CONDITIONS -> context.getString(R.string.plans_invest_document_kind_terms_conditions)
    DocumentType.LOCAL_PAYING_AGENT_TAX_MANDATE -> context.getString(R.string.plans_invest_document_kind_local_paying_tax_mandate)
    // FINANCIAL_STATEMENT and CERTIFICATE_OF_LOSS share one branch and yield null, so callers must
    // handle a missing name.
    DocumentType.FINANCIAL_STATEMENT,
    DocumentType.CERTIFICATE_OF_LOSS -> null
}
