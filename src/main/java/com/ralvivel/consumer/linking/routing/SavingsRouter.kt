/*
 * Looks up thirteen savings activities by name at construction and exposes each one as a property
 * that returns a new Intent on the given context. Class.forName runs in the field initializers, so
 * one absent class makes the constructor throw and no route can be used. Each read builds a fresh
 * Intent, so callers can add extras without affecting later reads. The companion holds the string
 * identifiers used alongside these screens.
 */
package com.ralvivel.consumer.linking.routing

import android.content.Context
import android.content.Intent

class SavingsRouter(
    private val context: Context,
) : Route() {

    /**
     * Each lookup runs once per router instance, and the getters below reuse the resolved Class
     * objects.
     */
    private val homeActivity = getActivityClassFor("com.ralvivel.consumer.savings.presentation.home.SavingsActivity")
    private val productsActivity = getActivityClassFor("com.ralvivel.consumer.savings.presentation.products.SavingsProductsActivity")
    private val taxCodeActivity = getActivityClassFor("com.ralvivel.consumer.savings.presentation.taxcode.SavingsProductsInsertTaxActivity")
    private val detailsActivity = getActivityClassFor("com.ralvivel.consumer.savings.presentation.details.SavingDetailsActivity")
    private val shareActivity = getActivityClassFor("com.ralvivel.consumer.savings.presentation.sharing.SavingDetailsShareActivity")
    private val creationActivity = getActivityClassFor("com.ralvivel.consumer.savings.presentation.creation.SavingCreationActivity")
    /**
     * Deposit and withdrawal have separate activities in the regular and interest packages, four
     * in all.
     */
    private val addFundsPaymentActivity = getActivityClassFor("com.ralvivel.consumer.savings.presentation.payment.regular.deposit.SavingsAddFundsPaymentActivity")
    private val withdrawPaymentActivity = getActivityClassFor("com.ralvivel.consumer.savings.presentation.payment.regular.withdraw.SavingsWithdrawPaymentActivity")
    private val investmentsAddFundsPaymentActivity =
        getActivityClassFor("com.ralvivel.consumer.savings.presentation.payment.interest.deposit.InvestmentsAddFundsPaymentActivity")
    private val investmentsWithdrawPaymentActivity =
        getActivityClassFor("com.ralvivel.consumer.savings.presentation.payment.interest.withdraw.InvestmentsWithdrawPaymentActivity")
    private val settingsActivity = getActivityClassFor("com.ralvivel.consumer.savings.presentation.details.settings.SavingsSettingsActivity")
    private val editGoalActivity = getActivityClassFor("com.ralvivel.consumer.savings.presentation.details.settings.editgoal.EditGoalActivity")
    private val deeplinkActivity = getActivityClassFor("com.ralvivel.consumer.savings.SavingsLinkHandlerActivity")

    val home get() = Intent(context, homeActivity)
    val products get() = Intent(context, productsActivity)
    val taxCode get() = Intent(context, taxCodeActivity)
    val details get() = Intent(context, detailsActivity)
    val share get() = Intent(context, shareActivity)
    val creation get() = Intent(context, creationActivity)
    val addFundsPayment get() = Intent(context, addFundsPaymentActivity)
    val withdrawPayment get() = Intent(context, withdrawPaymentActivity)
    val investmentsAddFundsPayment get() = Intent(context, investmentsAddFundsPaymentActivity)
    val investmentsWithdrawPayment get() = Intent(context, investmentsWithdrawPaymentActivity)
    val settings get() = Intent(context, settingsActivity)
    val editGoal get() = Intent(context, editGoalActivity)
    val deeplink get() = Intent(context, deeplinkActivity)

    /**
     * The values are compared as exact strings. TRANSACTION_ID is "TRANSACTION_ID" while
     * ARG_TRANSACTION_ID is "transactionId", so they are two distinct keys and cannot be swapped.
     * REFRESH_SAVINGS is the only fully lowercase value here.
     */
    companion object {
        const val REFRESH_SAVINGS = "refresh_savings"
        const val SHOW_PRODUCTS = "SHOW_PRODUCTS"
        const val SETTINGS_DETAIL = "SETTINGS_DETAIL"
        const val CLOSE_PLAN = "CLOSE_PLAN"
        const val SAVING = "SAVING"
        const val PRODUCT_TYPE = "PRODUCT_TYPE"
        const val DOCUMENT_TYPE = "DOCUMENT_TYPE"
        const val TRANSACTION_ID = "TRANSACTION_ID"
        const val SAVING_PRODUCT_ID = "SAVING_PRODUCT_ID"
        const val PAYMENT_INFO = "PAYMENT_INFO"
        const val IS_FIRST_DEPOSIT = "IS_FIRST_DEPOSIT"
        const val REFRESH_AMOUNT = "REFRESH_AMOUNT"
        const val CREATE_REGULAR_SAVING = "CREATE_REGULAR_SAVING"
        const val IS_REGULAR_PLAN = "IS_REGULAR_PLAN"
        const val TYPE_SECTION_DOCUMENTS = "TYPE_SECTION_DOCUMENTS"
        const val OPEN_EDIT_GOAL = "OPEN_EDIT_GOAL"
        const val SETUP = "SETUP"
        const val SAVING_ID = "SAVING_ID"
        const val SAVING_NAME = "SAVING_NAME"
        const val SAVING_APP_LINK = "SAVING_APP_LINK"
        const val SAVING_GOAL = "SAVING_GOAL"
        const val NAME_SHARING = "NAME_SHARING"
        const val IMAGE_SHARING = "IMAGE_SHARING"
        const val SAVING_FIRST_DEPOSIT = "SAVING_FIRST_DEPOSIT"
        const val QR_CODE_IDENTIFIER = "QR_CODE_IDENTIFIER"
        const val SHOW_ORDER_BOTTOM_SHEET = "SHOW_ORDER_BOTTOM_SHEET"
        const val ORDER_BOTTOM_SHEET_TITLE = "ORDER_BOTTOM_SHEET_TITLE"
        const val LOAD_GROUPED_TRANSACTIONS = "LOAD_GROUPED_TRANSACTIONS"
        const val HIDE_CREATE_SAVING_BUTTON = "HIDE_CREATE_SAVING_BUTTON"
        const val PLAN_RULES = "PLAN_RULES"
        const val SAVING_IS_INTEREST = "SAVING_IS_INTEREST"
        const val TOTAL_AMOUNT = "TOTAL_AMOUNT"
        const val TOTAL_CURRENCY = "TOTAL_CURRENCY"
        const val ARG_TRANSACTION_ID = "transactionId"
        const val REFRESH_PRODUCTS = "REFRESH_PRODUCTS"
        const val REFRESH_DETAILS = "REFRESH_DETAILS"
    }
}
