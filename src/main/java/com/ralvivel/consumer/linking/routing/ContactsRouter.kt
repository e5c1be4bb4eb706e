/*
 * Resolves eleven activity classes across the contacts, requests and recurring packages when the
 * router is built, and returns a new explicit Intent from each getter. The contacts home fragment
 * is looked up again on every access, and its getter's cast throws ClassCastException if the
 * lookup does not yield a Fragment. The companion holds the extra keys these screens share.
 */
package com.ralvivel.consumer.linking.routing

import android.content.Context
import android.content.Intent

import androidx.fragment.app.Fragment

/**
 * Linking module for routing Contacts classes
 */
class ContactsRouter(private val context: Context) : Route() {
    companion object {
        const val ARG_BRAND_ITEM = "brandItem"
        const val ARG_TRANSACTION_ID = "transactionId"
        const val PRE_SELECTED_CONTACT = "PRE_SELECTED_CONTACT"
        const val REQUEST_COMMENT = "requestComment"
        const val REQUEST_FROM = "requestFrom"
        /**
         * Matches PAYMENT_INFO in the other routers. UserPaymentNavigatorImpl writes the
         * PaymentInfo under this key on both the payment and the oldPayment Intents.
         */
        const val PAYMENT_INFO = "PAYMENT_INFO"
        const val AMOUNT = "amount"
        const val FULL_LIST = "full"
        /**
         * The value is open_last_transaction, not the constant's name, so both the sender and the
         * receiver must use the constant.
         */
        const val OPEN_REQUEST_ID = "open_last_transaction"
        const val COMING_FROM_REQUESTS_LIST = "comingFromRequestsList"
        const val REQUEST_BLOCKED = "REQUEST_BLOCKED"
        const val SATISTAG = "SATISTAG"
        const val RALVIVEL_NUMBER = "RALVIVEL_NUMBER"
        const val REQUEST_CONTACTS = ""
        const val CONTACT = "CONTACT"
        const val CONTACT_SELECTION_CONFIG = "CONTACT_SELECTION_CONFIG"
        const val CONTACT_NEW_NUMBER_IMAGE = "CONTACT_NEW_NUMBER_IMAGE"
        const val CONTACT_NEW_NUMBER_TITLE = "CONTACT_NEW_NUMBER_TITLE"
        const val MAYBE_RALVIVEL_NUMBER = "MAYBE_RALVIVEL_NUMBER"
        const val RECURRING_PAYMENT = "RECURRING_PAYMENT"
    }

    private val _addNew = getActivityClassFor("com.ralvivel.consumer.contacts.ContactNewNumberActivity")
    private val _selection = getActivityClassFor("com.ralvivel.consumer.contacts.selection.ContactSelectionActivity")
    private val _split = getActivityClassFor("com.ralvivel.consumer.contacts.split.SearchSplitUserActivity")
    /**
     * payment and oldPayment are the two targets UserPaymentNavigatorImpl chooses between with its
     * config flag, so both activities must accept the same PAYMENT_INFO extra.
     */
    private val _payment = getActivityClassFor("com.ralvivel.consumer.contacts.payment.UserPaymentActivity")
    private val _oldPayment = getActivityClassFor("com.ralvivel.consumer.contacts.payment.OldUserPaymentActivity")
    private val _requests = getActivityClassFor("com.ralvivel.consumer.requests.SearchRequestActivity")
    private val _giftSelector = getActivityClassFor("com.ralvivel.consumer.contacts.giftselector.ContactsGiftSelectorActivity")
    /**
     * The requests screens live in com.ralvivel.consumer.requests, not the contacts package; the
     * string must follow any move.
     */
    private val _deeplink = getActivityClassFor("com.ralvivel.consumer.contacts.ContactsLinkHandlerActivity")
    private val _accept = getActivityClassFor("com.ralvivel.consumer.requests.AcceptRequestPaymentActivity")
    /**
     * The recurring screens live under com.ralvivel.consumer.recurring, so these strings must
     * follow that package, not contacts.
     */
    private val _recurringHome = getActivityClassFor("com.ralvivel.consumer.recurring.home.RecurringHomeActivity")
    private val _recurringCreate = getActivityClassFor("com.ralvivel.consumer.recurring.create.CreateRecurringP2PActivity")

    // A new fragment instance is looked up on every access
    val home: Fragment
        get() = getFragmentClassFor("com.ralvivel.consumer.contacts.home.ContactsFragment") as Fragment

    val addNew: Intent
        get() = Intent(context, _addNew)

    val selection: Intent
        get() = Intent(context, _selection)

    val split: Intent
        get() = Intent(context, _split)

    /**
     * Each read creates a new Intent, so the extras one caller attaches never reach the Intent
     * another caller gets.
     */
    val payment: Intent
        get() = Intent(context, _payment)

    val oldPayment: Intent
        get() = Intent(context, _oldPayment)

    val requests: Intent
        get() = Intent(context, _requests)

    val giftSelector: Intent
        get() = Intent(context, _giftSelector)

    val deeplink: Intent
        get() = Intent(context, _deeplink)

    val accept: Intent
        get() = Intent(context, _accept)

    val recurringHome: Intent
        get() = Intent(context, _recurringHome)

    val recurringCreate: Intent
        get() = Intent(context, _recurringCreate)
}
