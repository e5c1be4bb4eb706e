/*
 * Builds Intents for the invest activities: home, link handler, tutorial, signup, fund details,
 * recurring settings, statements, documents, period selector, transactions and document viewer. It
 * also supplies a fragment for the invest tab. Activity classes are resolved once when the router
 * is made. Every Intent property read makes a new Intent, while tab fetches a fragment anew on
 * each read.
 */
package com.ralvivel.consumer.linking.routing

import android.content.Context
import android.content.Intent

import androidx.fragment.app.Fragment

class InvestRouter(private val context: Context) : Route() {

    private val _main = getActivityClassFor("com.ralvivel.consumer.invest.presentation.home.InvestActivity")
    private val _deepLink = getActivityClassFor("com.ralvivel.consumer.invest.presentation.InvestLinkHandlerActivity")
    private val _tutorial = getActivityClassFor("com.ralvivel.consumer.invest.presentation.tutorial.InvestTutorialActivity")
    private val _investmentSignup = getActivityClassFor("com.ralvivel.consumer.invest.presentation.signup.InvestmentSignupActivity")
    private val _fundDetails = getActivityClassFor("com.ralvivel.consumer.invest.presentation.marketfund.InvestmentFundDetailsActivity")
    private val _schedule = getActivityClassFor("com.ralvivel.consumer.invest.presentation.schedule.SettingsRecurringActivity")
    private val _financialStatements = getActivityClassFor("com.ralvivel.consumer.invest.presentation.documents.financialstatements.FinancialStatementsActivity")
    private val _documents = getActivityClassFor("com.ralvivel.consumer.invest.presentation.documents.documents.DocumentsActivity")
    private val _documentPeriodSelector = getActivityClassFor("com.ralvivel.consumer.invest.presentation.documents.periodselector.DocumentPeriodSelectorActivity")
    private val _savingsTransactions = getActivityClassFor("com.ralvivel.consumer.invest.presentation.transactions.SavingsTransactionsActivity")
    private val _documentsDetails = getActivityClassFor("com.ralvivel.consumer.invest.presentation.documents.documents.DocumentsDetailsActivity")
    private val _documentViewer = getActivityClassFor("com.ralvivel.consumer.invest.presentation.documents.document_viewer.DocumentViewerActivity")

    /**
     * The cast throws ClassCastException if getFragmentClassFor returns something that is not a
     * Fragment, and the call runs again on each access.
     */
    val tab get() = getFragmentClassFor("com.ralvivel.consumer.invest.presentation.invest_bar.InvestHomeFragment") as Fragment

    val main get() = Intent(context, _main)

    val deepLink get() = Intent(context, _deepLink)

    val tutorial get() = Intent(context, _tutorial)

    val investmentSignup get() = Intent(context, _investmentSignup)

    val fundDetails get() = Intent(context, _fundDetails)

    val schedule get() = Intent(context, _schedule)

    val financialStatements get() = Intent(context, _financialStatements)

    val documents get() = Intent(context, _documents)

    val documentPeriodSelector get() = Intent(context, _documentPeriodSelector)

    val savingsTransactions get() = Intent(context, _savingsTransactions)

    /**
     * Targets the class held in _documentsDetails, which is DocumentsDetailsActivity.
     */
    val documentsType get() = Intent(context, _documentsDetails)

    val documentViewer get() = Intent(context, _documentViewer)

    companion object {
        // These two constants are full URI strings with a custom internal scheme, not extra keys
        // like the rest of the object.
        const val INVEST_PRODUCT_INFO_DEEP_LINK = "ralvivel-internal://invest.ralvivel.com/open/product"
        const val INVEST_PRODUCT_DETAILS_DEEP_LINK = "ralvivel-internal://invest.ralvivel.com/open/plan"
        const val INVEST_PRODUCT = "INVEST_PRODUCT"
        const val INVEST_DETAIL = "INVEST_DETAIL"
        // The stored key is SAVING_PRODUCT_ID, not the constant's name, so any code that reads the
        // extra by a literal must use that string.
        const val INVEST_PRODUCT_ID = "SAVING_PRODUCT_ID"
        const val SETUP = "SETUP"
        // Has the same value as FundraisingRouter.REFRESH.
        const val REFRESH = "REFRESH"
        const val FROM_ONBOARDING = "FROM_ONBOARDING"
        // Likewise, the key here is planId, so EXTRA_FUND_ID and a literal planId refer to the
        // same extra.
        const val EXTRA_FUND_ID = "planId"
        const val DOCUMENT_TYPE = "DOCUMENT_TYPE"
        const val HIDE_CREATE_SAVING_BUTTON = "HIDE_CREATE_SAVING_BUTTON"
    }
}
