/*
 * Supplies new Intents for the periodic review screen and its link handler, with both classes
 * obtained by name once the router is built.
 */
package com.ralvivel.consumer.linking.routing

import android.content.Context
import android.content.Intent

/**
 * Unlike the other routers, context is a public property here.
 */
class PeriodicReviewRouter(val context: Context) : Route() {

    private val _home: Class<*> = getActivityClassFor("com.ralvivel.consumer.periodicreview.presentation.PeriodicReviewActivity")
    private val _deeplink: Class<*> = getActivityClassFor("com.ralvivel.consumer.periodicreview.presentation.PeriodicReviewLinkHandlerActivity")

    val home get() = Intent(context, _home)
    val deeplink get() = Intent(context, _deeplink)
}
