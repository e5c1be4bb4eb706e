/*
 * Resolves incoming loyalty deep links. Only a ralvivel-internal link matching the list path
 * succeeds; a missing intent, missing data or any other link yields an error result. On success
 * the profile fetch is awaited first, then a task stack is returned with one intent that opens the
 * main root at the loyalty destination.
 */
package com.ralvivel.consumer.loyalty

import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import com.ralvivel.consumer.extensions.match
import com.ralvivel.customer.appbase.LinkHandlerBaseActivity
import com.ralvivel.shared.core.api.models.RootDestination
import kotlinx.coroutines.CoroutineScope

class LoyaltyLinkHandlerActivity : LinkHandlerBaseActivity() {

    private val mainIntent: Intent by lazy {
        junction.main.root.apply {
            putExtra("ARG_DESTINATION", RootDestination.LOYALTY)
            // Assigning flags replaces any flags the root intent already had; addFlags below then
            // adds to them.
            flags = android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP
            addFlags(android.content.Intent.FLAG_ACTIVITY_NO_ANIMATION)
        }
    }

    override suspend fun handle(
        intent: Intent?,
        context: Context,
        scope: CoroutineScope
    ): IntentResult {
        val data = intent?.data
        return when {
            data != null && data.scheme == "ralvivel-internal" &&
                    data.match("loyalty.ralvivel.com/open/list") -> handleList(context)

            else -> createErrorResult("Loyalty Deeplink not managed")
        }
    }

    private suspend fun handleList(applicationContext: Context): IntentResult {
        // Awaited before the result is built; its return value is discarded.
        activeRepository.getProfileMe(true)
        return createSuccessResult("Loyalty Link!", TaskStackBuilder.create(applicationContext).apply {
            addNextIntent(mainIntent)
        })
    }
}
