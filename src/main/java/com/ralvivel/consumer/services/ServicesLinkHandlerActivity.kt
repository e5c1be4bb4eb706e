/*
 * Handles incoming service links. After injecting its dependencies, it accepts only
 * internal-scheme URIs that match the services list path. For those it returns a success status
 * plus a back stack that opens the main root on the services destination. Anything else gets a
 * failure status and no stack.
 */
package com.ralvivel.consumer.services

import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import com.ralvivel.consumer.extensions.match
import com.ralvivel.consumer.services.di.DaggerServicesComponent
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.appbase.LinkHandlerBaseActivity
import com.ralvivel.shared.core.api.models.RootDestination
import com.ralvivel.universallinks.ApiStatus
import kotlinx.coroutines.CoroutineScope

class ServicesLinkHandlerActivity : LinkHandlerBaseActivity() {

    /**
     * Injection runs before delegating to the base class, so injected members are ready before the
     * base handling starts.
     */
    override fun handleIntent(intent: Intent?, context: Context) {
        DaggerServicesComponent.factory()
            .create((context.applicationContext as App).appComponent)
            .inject(this)
        super.handleIntent(intent, context)
    }

    override suspend fun handle(
        intent: Intent?,
        context: Context,
        scope: CoroutineScope
    ): IntentResult {
        val data = intent?.data

        // Both the scheme and the path must match. A null intent or null data falls through to the
        // failure result.
        return if (data != null && data.scheme == "ralvivel-internal" && data.match("services.ralvivel.com/open/list")) {
            IntentResult(
                ApiStatus(true, 1, 200, "Services Link!", false, 1),
                getServicesStack(context),
                null
            )
        } else {
            IntentResult(
                ApiStatus(false, 1, 400, "Services Deeplink not managed", false, 1),
                null,
                null
            )
        }
    }

    private fun getServicesStack(context: Context): TaskStackBuilder {
        // CLEAR_TOP reuses an existing root activity instead of stacking another one, and
        // NO_ANIMATION suppresses the transition.
        val servicesIntent = junction.main.root.run {
            putExtra("ARG_DESTINATION", RootDestination.SERVICES)
            setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        }
        return TaskStackBuilder.create(context)
            .addNextIntent(servicesIntent)
    }
}
