/*
 * Gives a fresh Intent, on each read, for a single link-handler activity whose class is resolved
 * once at construction.
 */
package com.ralvivel.consumer.linking.routing

import android.content.Context
import android.content.Intent

class FallbackRouter(private val context: Context) : Route() {

    private val _deeplink = getActivityClassFor("com.ralvivel.universallinks.LinkNotManagedLinkHandlerActivity")

    val deeplink get() = Intent(context, _deeplink)
}
