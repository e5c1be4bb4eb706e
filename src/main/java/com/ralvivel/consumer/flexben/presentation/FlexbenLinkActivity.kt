/*
 * Turns "ralvivel-internal" deep links under open/profile/flexben into an IntentResult whose back
 * stack is the main root screen with the flexben home screen on top. For sub-sections, the flexben
 * home intent carries an extra named after the section, with an id read from the incoming intent's
 * extras. handleIntent injects dependencies and then hands over to the base class. handle picks
 * the route and builds the result through getIntentResult. Any link it does not recognise gets an
 * invalid 400 status.
 */
package com.ralvivel.consumer.flexben.presentation

import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.ralvivel.consumer.extensions.match
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.appbase.LinkHandlerBaseActivity
import com.ralvivel.customer.profile.ProfileFlow
import com.ralvivel.shared.core.api.models.RootDestination
import com.ralvivel.universallinks.ApiStatus
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope

class FlexbenLinkActivity : LinkHandlerBaseActivity() {

    @Inject
    lateinit var profileFlow: ProfileFlow

    override fun handleIntent(intent: Intent?, context: Context) {
        (applicationContext as App).appComponent.inject(this)
        super.handleIntent(intent, context)
    }

    override suspend fun handle(
        intent: Intent?,
        context: Context,
        scope: CoroutineScope,
    ): IntentResult {
        val data: Uri? = intent?.data
        // Only the "ralvivel-internal" scheme is handled; a null intent, null data or any other
        // scheme falls through to the 400 result.
        when (data?.scheme) {
            "ralvivel-internal" -> {
                // The first branch that matches wins, in the order written. A link with the right
                // scheme that matches no branch leaves the when and gets the 400 result below.
                when {
                    data.match("open/profile/flexben") -> {
                        return getIntentResult(true, getFlexbenStack(context, junction.flexben.home), 200, FLEXBEN_HOME)
                    }

                    data.match("open/profile/flexben/transactions") -> {
                        // Missing extras or a missing "id" yield an empty string, so the
                        // TRANSACTIONS extra is always present, possibly empty.
                        val id = intent.extras?.getString("id") ?: ""
                        val intent = junction.flexben.home.putExtra("TRANSACTIONS", id)
                        return getIntentResult(true, getFlexbenStack(context, intent), 200, FLEXBEN_TRANSACTIONS)
                    }

                    data.match("open/profile/flexben/requests") -> {
                        val id = intent.extras?.getString("id") ?: ""
                        val intent = junction.flexben.home.putExtra("REQUESTS", id)
                        return getIntentResult(true, getFlexbenStack(context, intent), 200, FLEXBEN_REQUESTS)
                    }

                    data.match("open/profile/flexben/family") || data.match("open/profile/flexben/family/beneficiary") -> {
                        val id = intent.extras?.getString("id") ?: ""
                        val intent = junction.flexben.home.putExtra("FAMILY", id)
                        // Both family paths put the id under "FAMILY". Only the status message
                        // depends on it: an id of "" gives FLEXBEN_FAMILY_PROFILE, while an id of
                        // "42" gives FLEXBEN_BENEFICIARY.
                        return getIntentResult(true, getFlexbenStack(context, intent), 200, if (id.isBlank()) FLEXBEN_FAMILY_PROFILE else FLEXBEN_BENEFICIARY)
                    }
                }
            }
        }
        return getIntentResult(false, null, 400, DEEP_LINK_NOT_MANAGED)
    }

    /**
     * handle never passes the trailing arguments, so every result has version 1, maxVersion 1,
     * deprecated false and no lastIntent. Arguments go to ApiStatus by position: validity,
     * version, code, message, deprecated, maxVersion.
     */
    private fun getIntentResult(isValidRequest: Boolean, taskStackBuilder: TaskStackBuilder?, code: Int, message: String, lastIntent: Intent? = null, version: Int = 1, maxVersion: Int = 1, deprecated: Boolean = false): IntentResult {
        return IntentResult(
            apiStatus = ApiStatus(isValidRequest, version, code, message, deprecated, maxVersion),
            taskStackBuilder = taskStackBuilder,
            lastIntent = lastIntent,
        )
    }

    /**
     * Builds a two-entry stack: the root screen, pointed at RootDestination.HOME, sits below the
     * flexben intent, so going back from flexben lands on home.
     */
    private fun getFlexbenStack(context: Context, flexbenIntent: Intent): TaskStackBuilder {
        val root = junction.main.root
        root.putExtra("ARG_DESTINATION", RootDestination.HOME)
        // setFlags replaces any flags already on the root intent before no-animation is added,
        // leaving exactly CLEAR_TOP and NO_ANIMATION.
        val homeIntent = root.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        return TaskStackBuilder.create(context)
            .addNextIntent(homeIntent)
            .addNextIntent(flexbenIntent)
    }

    /**
     * These strings are the status messages placed in ApiStatus for each route and for unmatched
     * links.
     */
    companion object {
        private const val DEEP_LINK_NOT_MANAGED = "Flexben Deeplink not managed"
        private const val FLEXBEN_HOME = "Open Flexben"
        private const val FLEXBEN_TRANSACTIONS = "Open flexben transactions"
        private const val FLEXBEN_REQUESTS = "Open flexben requests"
        private const val FLEXBEN_FAMILY_PROFILE = "Open flexben family profile"
        private const val FLEXBEN_BENEFICIARY = "Open flexben beneficiary"
    }
}
