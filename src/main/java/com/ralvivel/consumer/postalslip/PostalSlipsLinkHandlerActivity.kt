/*
 * Routes postal slip deep links to a back stack of screens. handleIntent injects dependencies
 * through the Dagger postal slip component built from the App's app component, then defers to the
 * base handleIntent. handle checks the URI and returns a status with the stack from
 * getPostalSlipsStack on a match, or a not-managed status otherwise.
 */
package com.ralvivel.consumer.postalslip

import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import com.ralvivel.consumer.extensions.match
import com.ralvivel.consumer.postalslip.di.DaggerPostalSlipComponent
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.appbase.LinkHandlerBaseActivity
import com.ralvivel.shared.core.api.models.RootDestination
import com.ralvivel.universallinks.ApiStatus
import kotlinx.coroutines.CoroutineScope

class PostalSlipsLinkHandlerActivity : LinkHandlerBaseActivity() {

    override fun handleIntent(intent: Intent?, context: Context) {
        // Injection runs before the base handleIntent so whatever it sets on this activity is
        // ready before the intent is handled.
        DaggerPostalSlipComponent
            .factory()
            .create((applicationContext as App).appComponent)
            .inject(this)

        super.handleIntent(intent, context)
    }

    override suspend fun handle(
        intent: Intent?,
        context: Context,
        scope: CoroutineScope
    ): IntentResult {
        val data = intent?.data

        // A null intent, null data or any scheme other than ralvivel-internal falls through to the
        // not-managed result.
        return when (data?.scheme) {
            "ralvivel-internal" -> {
                when {
                    // Only the open/list path gives a success status with a stack. Any other
                    // internal path gets the same not-managed status as a foreign scheme, with no
                    // stack.
                    data.match("postalslips.ralvivel.com/open/list") -> IntentResult(
                        ApiStatus(true, 1, 200, "PostalSlips Link Payment!", false, 1),
                        getPostalSlipsStack(context),
                        null
                    )
                    else -> IntentResult(
                        ApiStatus(false, 1, 400, "PostalSlips Deeplink not managed", false, 1),
                        null,
                        null
                    )
                }
            }
            else -> IntentResult(
                ApiStatus(false, 1, 400, "PostalSlips Deeplink not managed", false, 1),
                null,
                null
            )
        }
    }

    /**
     * Stacks the main root, opened on the services destination and clearing activities above it,
     * under the postal slips home, so Back from home lands on services. setFlags replaces any
     * flags already on the root intent before NO_ANIMATION is added.
     */
    private fun getPostalSlipsStack(context: Context): TaskStackBuilder =
        TaskStackBuilder.create(context).addNextIntent(
            junction.main.root.putExtra("ARG_DESTINATION", RootDestination.SERVICES)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        ).addNextIntent(
            junction.postalSlips.home.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        )
}
