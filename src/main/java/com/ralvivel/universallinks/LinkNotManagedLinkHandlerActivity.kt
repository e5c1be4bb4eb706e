/*
 * Catches ralvivel-internal links that no other handler accepts and returns a 400 result whose
 * stack holds only the main root screen, so the user still lands on the main screen. Links with
 * any other scheme get a 400 result with no stack, as do a null intent or a missing URI.
 */
package com.ralvivel.universallinks

import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP
import android.content.Intent.FLAG_ACTIVITY_NO_ANIMATION
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.appbase.LinkHandlerBaseActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Catch-all for ralvivel-internal links that no other handler accepts.
 */
class LinkNotManagedLinkHandlerActivity : LinkHandlerBaseActivity() {

    override fun handleIntent(intent: Intent?, context: Context) {
        (applicationContext as App).appComponent.inject(this)
        super.handleIntent(intent, context)
    }

    override suspend fun handle(
        intent: Intent?,
        context: Context,
        scope: CoroutineScope,
    ): IntentResult {
        val uri = intent?.data

        when (uri?.scheme) {
            "ralvivel-internal" -> {
                return IntentResult(
                    ApiStatus(false, 1, 400, "Link not managed", false, 1),
                    getMainStack(context),
                    null,
                )
            }
        }

        // A null intent or URI also ends here, since uri?.scheme is then null.
        return IntentResult(
            ApiStatus(false, 1, 400, "Charges Deeplink not managed", false, 1),
            null, null
        )
    }

    private fun getMainStack(context: Context): TaskStackBuilder {

        // setFlags drops any flags already on the root intent before CLEAR_TOP and NO_ANIMATION
        // apply.
        val intent = junction.main.root.setFlags(FLAG_ACTIVITY_CLEAR_TOP)
            .addFlags(FLAG_ACTIVITY_NO_ANIMATION)

        return TaskStackBuilder.create(context).apply {
            addNextIntent(intent)
        }
    }
}
