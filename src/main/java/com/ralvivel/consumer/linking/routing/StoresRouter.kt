/*
 * Gives access to the stores screens. The home entry yields a Fragment, while the others are new
 * Intents around activity classes looked up by name once at construction. The companion holds
 * string constants readable without an instance.
 */
package com.ralvivel.consumer.linking.routing

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment

class StoresRouter(private val context: Context) : Route() {

    companion object {
        const val PAYMENT_INFO = "PAYMENT_INFO"
        const val STARTING_AFTER = "STARTING_AFTER"
        const val UNDERAGE_LIST = "UNDERAGE_LIST"
        const val BNPL_ENABLED = "BNPL_ENABLED"
        const val CASHBACK_ENABLED = "CASHBACK_ENABLED"
        const val BENEFIT_ENABLED = "BENEFIT_ENABLED"
        const val MEAL_VOUCHER_ENABLED = "MEAL_VOUCHER_ENABLED"
        const val ARG_CONTACT_ITEM = "ARG_CONTACT_ITEM"
        const val OPENED_FROM_PAYMENT = "OPENED_FROM_PAYMENT"
        const val LAST_LOCATION = "LAST_LOCATION"
        const val CATEGORIES = "CATEGORIES"
        const val OPENED_FROM_SEARCH = "OPENED_FROM_SEARCH"
        const val IS_MV = "IS_MV"
        const val ARG_TRANSACTION_ID = "transactionId"
        const val STORE_ID = "STORE_ID"
        const val STORE = "STORE"
        /**
         * The constant is named SEARCH, but its value is the mixed-case string "Query".
         */
        const val SEARCH = "Query"
        /**
         * Lower case, unlike most values here; the upper-case form would be a different string.
         */
        const val ARG_SERVICE_TYPE = "service_type"

    }

    private val _details = getActivityClassFor("com.ralvivel.consumer.stores.detail.StoreDetailActivity")
    private val _search = getActivityClassFor("com.ralvivel.consumer.stores.search.StoreSearchActivity")
    /**
     * oldPayment and payment open two different classes in the same payment package.
     */
    private val _oldPayment = getActivityClassFor("com.ralvivel.consumer.stores.presentation.payment.OldStorePaymentActivity")
    private val _payment = getActivityClassFor("com.ralvivel.consumer.stores.presentation.payment.StorePaymentActivity")
    private val _deeplink = getActivityClassFor("com.ralvivel.consumer.stores.StoreLinkHandlerActivity")

    /**
     * Unlike the other getters this yields a Fragment, not an Intent. Each read calls
     * getFragmentClassFor again and casts the result with as, which throws ClassCastException if
     * the result is not a Fragment, or if it is null, since the target type is non-null.
     */
    val home get() = getFragmentClassFor("com.ralvivel.consumer.stores.home.StoresFragment") as Fragment
    val details get() = Intent(context, _details)
    val search get() = Intent(context, _search)
    val oldPayment get() = Intent(context, _oldPayment)
    val payment get() = Intent(context, _payment)
    val deeplink get() = Intent(context, _deeplink)
}
