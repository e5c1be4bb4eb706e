/*
 * Holds the AppsFlyer event name sent when registration completes.
 */
package com.ralvivel.customer.analytics.models

object AppsFlyerEventName {

    const val COMPLETE_REGISTRATION = "af_complete_registration"
}
