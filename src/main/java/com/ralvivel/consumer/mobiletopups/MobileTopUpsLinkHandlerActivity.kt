/*
 * Turns an internal deep link into a back stack that opens the mobile top-ups home on top of the
 * main screen. handle checks the link's scheme and path and returns an IntentResult with an
 * ApiStatus and, on success, a TaskStackBuilder. handleIntent first builds this module's Dagger
 * component from the App's appComponent and injects the activity, then hands off to the base
 * class.
 */
package com.ralvivel.consumer.mobiletopups

import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP
import android.content.Intent.FLAG_ACTIVITY_NO_ANIMATION
import com.ralvivel.consumer.extensions.match
import com.ralvivel.consumer.mobiletopups.di.DaggerMobileTopUpComponent
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.appbase.LinkHandlerBaseActivity
import com.ralvivel.shared.core.api.models.RootDestination
import com.ralvivel.universallinks.ApiStatus
import java.io.Serializable
import kotlinx.coroutines.CoroutineScope

class MobileTopUpsLinkHandlerActivity : LinkHandlerBaseActivity() {

    override suspend fun handle(
        intent: Intent?,
        context: Context,
        scope: CoroutineScope
    ): IntentResult {
        val deepLink = intent?.data
        // Only the ralvivel-internal scheme is handled. A null intent, null data or any other
        // scheme gets a 400 result with no intent stack.
        return when (deepLink?.scheme) {
            "ralvivel-internal" ->
                when {
                    // Only a link that match accepts for this host and path gets a stack; any
                    // other internal link falls through to the same 400 result as a foreign
                    // scheme.
                    deepLink.match("mobiletopups.ralvivel.com/open/list") -> {
                        val intentStack = getMobileTopUpsIntent(this)
                        IntentResult(
                            ApiStatus(true, 1, 200, "MobileTopUps Link!", false, 1),
                            intentStack,
                            null
                        )
                    }
                    else -> IntentResult(
                        ApiStatus(false, 1, 400, "MobileTopUps Deeplink not managed", false, 1),
                        null,
                        null
                    )
                }
            else -> IntentResult(
                ApiStatus(false, 1, 400, "MobileTopUps Deeplink not managed", false, 1),
                null,
                null
            )
        }
    }

    private fun getMobileTopUpsIntent(context: Context): TaskStackBuilder {
        // The main screen is asked to open on its services destination. Assigning flags replaces
        // any flags the root intent already had with CLEAR_TOP, and NO_ANIMATION is added after
        // that, so the intent ends with exactly those two.
        val mainActivityIntent = junction.main.root.apply {
            putExtra(
                "ARG_DESTINATION",
                RootDestination.SERVICES as Serializable
            )
            flags = FLAG_ACTIVITY_CLEAR_TOP
        }.addFlags(FLAG_ACTIVITY_NO_ANIMATION)
        // The top-ups home is added after the main intent, so it is the top of the stack and Back
        // leads to the main screen.
        val mobiletopupsActivity = junction.mobileTopUps.home.addFlags(FLAG_ACTIVITY_NO_ANIMATION)
        return TaskStackBuilder.create(context)
            .addNextIntent(mainActivityIntent)
            .addNextIntent(mobiletopupsActivity)
    }

    override fun handleIntent(intent: Intent?, context: Context) {
        // Injection runs before the base class is called, so this activity's injected members are
        // set before the base handling runs.
        DaggerMobileTopUpComponent.factory().create((applicationContext as App).appComponent)
            .inject(this)
        super.handleIntent(intent, context)
    }
}
