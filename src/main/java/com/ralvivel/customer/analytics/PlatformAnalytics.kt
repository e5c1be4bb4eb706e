/*
 * Abstraction for sending events with Bundle parameters and setting a user's id and properties.
 */
package com.ralvivel.customer.analytics

import android.os.Bundle

interface PlatformAnalytics {
    fun sendEvent(event: String, params: ((Bundle) -> Unit)? = null)

    fun setUserId(userId: String)

    fun setUserProperty(name: String, value: String)
}
