/*
 * Hands out fresh Intents for a home activity and a link activity, each class resolved once at
 * construction, and names four extra keys.
 */
package com.ralvivel.consumer.linking.routing

import android.content.Context
import android.content.Intent

class FlexbenRouter(private val context: Context) : Route() {

    private val _home = getActivityClassFor("com.ralvivel.consumer.flexben.presentation.FlexbenActivity")
    private val _deeplink = getActivityClassFor("com.ralvivel.consumer.flexben.presentation.FlexbenLinkActivity")

    val home get() = Intent(context, _home)
    val deeplink get() = Intent(context, _deeplink)

    /**
     * Each key's value equals its name; for example, REQUESTS is "REQUESTS".
     */
    companion object {
        const val REQUESTS = "REQUESTS"
        const val TRANSACTIONS = "TRANSACTIONS"
        const val FAMILY = "FAMILY"
        const val SHOW_LEARN_MORE = "SHOW_LEARN_MORE"
    }
}
