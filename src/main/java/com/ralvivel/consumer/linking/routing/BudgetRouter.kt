/*
 * Nine budget activity classes are resolved once per router instance, and each is exposed as a
 * getter that builds a new Intent on the stored context. The companion holds the extra keys the
 * budget screens exchange, and every getter call yields a separate Intent, so extras never leak
 * between callers.
 */
package com.ralvivel.consumer.linking.routing

import android.content.Context
import android.content.Intent

/**
 * Linking module for routing Budget classes.
 *
 * The components are looked up by their class names.
 *
 * @param context The context in which Budget's components should be started
 */
class BudgetRouter(val context: Context) : Route() {
    /**
     * PAYMENT_INFO and ARG_TRANSACTION_ID have the same strings as in Charges, Contacts,
     * CreditPayments and Auth, so an extra written through one router's constant is read back with
     * another's. For example, "transactionId" is the same key everywhere.
     */
    companion object {
        const val PAYMENT_INFO = "PAYMENT_INFO"
        const val TYPE = "type"
        const val CURRENCY = "currency"
        const val AMOUNT = "amount"
        const val FROM_BNPL = "from_bnpl"
        const val REQUEST_SENT_ARG = "requestsSent"
        const val ARG_TRANSACTION_ID = "transactionId"
        const val MODIFY_BUDGET = "MODIFY_BUDGET"
        const val ITEM_TO_ADD_ARG = "itemToAdd"
        const val IS_EDIT_ARG = "isEdit"
        /**
         * These three keys end in _ARG, but unlike REQUEST_SENT_ARG ("requestsSent") or
         * IS_EDIT_ARG ("isEdit"), each one's value equals its own constant name. Always go through
         * the constant rather than retyping the string, because the two naming styles differ.
         */
        const val FREQUENCY_SELECTED_RES_ID_ARG = "FREQUENCY_SELECTED_RES_ID_ARG"
        const val FREQUENCY_DAY_SELECTED_ARG = "FREQUENCY_DAY_SELECTED_ARG"
        const val MIN_AMOUNT_THRESHOLD_SELECTED_ARG = "MIN_AMOUNT_THRESHOLD_SELECTED_ARG"
    }

    private val _home = getActivityClassFor("com.ralvivel.consumer.budget.presentation.home.BudgetHomeActivity")
    private val _setBudget = getActivityClassFor("com.ralvivel.consumer.budget.presentation.set_budget.SetBudgetActivity")
    private val _budgetRules = getActivityClassFor("com.ralvivel.consumer.budget.presentation.rules.BudgetRulesActivity")
    /**
     * The top-up, add money and withdraw screens each sit in their own subpackage under
     * presentation, while the two bank transfer classes below sit directly under budget. Every
     * string must match its class's full name exactly, including case.
     */
    private val _instant = getActivityClassFor("com.ralvivel.consumer.budget.presentation.instanttopup.InstantTopUpPaymentActivity")
    private val _addMoney = getActivityClassFor("com.ralvivel.consumer.budget.presentation.add_money.AddMoneyPaymentActivity")
    private val _withdrawMoney = getActivityClassFor("com.ralvivel.consumer.budget.presentation.withdraw_money.WithdrawMoneyActivity")
    private val _increase = getActivityClassFor("com.ralvivel.consumer.budget.presentation.increase.BudgetIncreaseActivity")
    private val _bankTransfer = getActivityClassFor("com.ralvivel.consumer.budget.banktransfertopup.BankTransferTopUpIBANListActivity")
    private val _bankTransferDetails = getActivityClassFor("com.ralvivel.consumer.budget.banktransfertopup.BankTransferTopupIBANDetailsActivity")

    val home: Intent
        get() = Intent(context, _home)
    val setBudget: Intent
        get() = Intent(context, _setBudget)
    val budgetRules: Intent
        get() = Intent(context, _budgetRules)
    val instant: Intent
        get() = Intent(context, _instant)
    val addMoney: Intent
        get() = Intent(context, _addMoney)
    val withdrawMoney: Intent
        get() = Intent(context, _withdrawMoney)
    val increase: Intent
        get() = Intent(context, _increase)
    val bankTransfer: Intent
        get() = Intent(context, _bankTransfer)
    val bankTransferDetails: Intent
        get() = Intent(context, _bankTransferDetails)
}
