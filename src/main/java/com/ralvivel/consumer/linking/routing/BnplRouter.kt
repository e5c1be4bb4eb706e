/*
 * Resolves the Bnpl home and link handler activities once per router instance and builds a new
 * Intent on every access. The companion holds the extra keys and the values that go with these
 * Intents.
 */
package com.ralvivel.consumer.linking.routing

import android.content.Context
import android.content.Intent

/**
 * Linking module for routing Bnpl classes
 */
class BnplRouter(private val context: Context) : Route() {

    companion object {
        const val DETAIL_ORIGIN = "detail_origin"
        const val HOME_CARD = "home_card"
        const val HOME_ORIGIN = "home_origin"
        const val PUSH_NOTIFICATIONS = "push_notification"
        const val SHOP_DETAIL = "shop_detail"
        const val SETTLEMENT_ID ="SETTLEMENT_ID"
        const val FORCE_BNPL_ONBOARDING ="FORCE_BNPL_ONBOARDING"
        const val SKIP_STACK = "SKIP_STACK"
    }

    /**
     * Both classes are resolved once in the initializer, and the getters reuse them for every
     * Intent they build.
     */
    private val _home = getActivityClassFor("com.ralvivel.consumer.bnpl.presentation.BnplActivity")
    private val _deeplink = getActivityClassFor("com.ralvivel.consumer.bnpl.presentation.BnplLinkHandlerActivity")

    val home: Intent
        get() = Intent(context, _home)

    val deeplink: Intent
        get() = Intent(context, _deeplink)
}
