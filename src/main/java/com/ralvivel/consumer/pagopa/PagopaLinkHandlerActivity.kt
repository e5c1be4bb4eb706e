/*
 * Handles internal PagoPA deep links. Dependency injection runs before the base intent handling.
 * For the open link, handle returns a task stack that reopens the main screen on the services
 * destination, with a flag asking it to show the PagoPA dialog. Any other scheme or path gives an
 * error result with no stack.
 */
package com.ralvivel.consumer.pagopa

import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent

import com.ralvivel.consumer.extensions.match
import com.ralvivel.consumer.pagopa.di.DaggerPagoPAComponent
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.appbase.LinkHandlerBaseActivity
import com.ralvivel.shared.core.api.models.RootDestination

import kotlinx.coroutines.CoroutineScope

class PagopaLinkHandlerActivity : LinkHandlerBaseActivity() {

    /**
     * This is built once, on first use. handleOpen adds its extra to this same instance rather
     * than to a fresh intent.
     */
    private val mainIntent: Intent by lazy {
        junction.main.root.putExtra("ARG_DESTINATION", RootDestination.SERVICES).apply {
            // Assigning flags replaces any flags already on the root intent, so CLEAR_TOP is set
            // first and NO_ANIMATION is then added on top of it.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        }
    }

    override fun handleIntent(intent: Intent?, context: Context) {
        DaggerPagoPAComponent.factory().create((applicationContext as App).appComponent).inject(this)
        super.handleIntent(intent, context)
    }

    override suspend fun handle(intent: Intent?, context: Context, scope: CoroutineScope): IntentResult {
        val data = intent?.data

        return when (data?.scheme) {
            "ralvivel-internal" -> {
                when {
                    data.match("pagopa.ralvivel.com/open") -> handleOpen(context)
                    else -> createErrorResult("PagoPa Deeplink not managed")
                }
            }
            else -> createErrorResult("PagoPa Deeplink not managed")
        }
    }

    private fun handleOpen(context: Context): IntentResult {
        val intent = mainIntent.apply {
            putExtra("PAGOPA_DIALOG", true)
        }
        val stack = TaskStackBuilder.create(context).apply {
            addNextIntent(intent)
        }
        return createSuccessResult("PagoPa Link!", stack)
    }
}
