/*
 * Builds navigation targets for profile screens. The two activities are looked up by name when the
 * router is constructed, so a missing class fails there, while the fragment class is looked up
 * only when home is read.
 */
package com.ralvivel.consumer.linking.routing

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment

class ProfileRouter(
    private val context: Context,
) : Route() {

    private val notificationsActivity = getActivityClassFor("com.ralvivel.consumer.profile.notifications.NotificationsActivity")
    private val deeplinkActivity = getActivityClassFor("com.ralvivel.consumer.profile.ProfileLinkHandlerActivity")

    /**
     * Each read creates a new fragment instance, and the cast throws ClassCastException if the
     * named class is not a Fragment.
     */
    val home get() = getFragmentClassFor("com.ralvivel.consumer.profile.ProfileFragment") as Fragment
    val notifications get() = Intent(context, notificationsActivity)
    val deeplink get() = Intent(context, deeplinkActivity)

    companion object {
        const val PAYMENT_INFO = "PAYMENT_INFO"
        const val EXTRA_EMPLOYERS = "extra_employers"
        const val ARG_TRANSACTION_ID = "transactionId"
    }
}
