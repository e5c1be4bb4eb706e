/*
 * Resolves the list, proposal detail and link handler activities for automatic payments once per
 * router instance. Each getter then returns a new Intent, so extras one caller adds never carry
 * over to the next.
 */
package com.ralvivel.consumer.linking.routing

import android.content.Context
import android.content.Intent

/**
 * Linking module for routing AutomaticPayments classes
 */
class AutomaticPaymentsRouter(private val context: Context) : Route() {
    /**
     * Keys that callers put on these Intents. The receiving activities must read the very same
     * strings.
     */
    companion object {
        const val PAYMENT_INFO = "PAYMENT_INFO"
        const val SHOW_NOTIFICATION = "NOTIFICATION"
        const val REDIRECT_URL = "REDIRECT_URL"
        const val PULL_PENDING_ACTIONS = "PULL_PENDING_ACTIONS"
        const val TOKEN_ID = "TOKEN_ID"
        const val CLOSE_FLOW = "CLOSE_FLOW"
    }

    private val _home = getActivityClassFor("com.ralvivel.consumer.automaticpayments.list.PreAuthorizedListActivity")
    private val _detail = getActivityClassFor("com.ralvivel.consumer.automaticpayments.detail.PreAuthorizedProposalDetailActivity")
    private val _deeplink = getActivityClassFor("com.ralvivel.consumer.automaticpayments.PreAuthLinkHandlerActivity")

    val home: Intent
        get() = Intent(context, _home)

    val detail: Intent
        get() = Intent(context, _detail)

    val deeplink: Intent
        get() = Intent(context, _deeplink)
}
