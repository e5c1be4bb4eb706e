/*
 * Resolves the accounts link handler activity once, when the router is built, and hands out a new
 * explicit Intent for it each time deeplink is read.
 */
package com.ralvivel.consumer.linking.routing

import android.content.Context
import android.content.Intent

/**
 * Linking module for routing Accounts classes
 */
class AccountsRouter(val context: Context) : Route() {
    companion object {
        const val EXTRA_EMPLOYERS = "extra_employers"
    }

    private val _deeplink = getActivityClassFor("com.ralvivel.consumer.accounts.presentation.AccountsLinkHandlerActivity")

    val deeplink: Intent
        get() = Intent(context, _deeplink)
}
