/*
 * Routes internal invite deep links to the main screen with the invites destination selected.
 * handle accepts only the internal scheme with the open/list path, and anything else yields an
 * error result. For that path, an optional "mode" extra picks the stores or friends tab in shared
 * session variables. The main intent is then placed on a new back stack.
 */
package com.ralvivel.consumer.invites

import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.extensions.match
import com.ralvivel.customer.appbase.LinkHandlerBaseActivity
import com.ralvivel.shared.core.api.models.RootDestination
import kotlinx.coroutines.CoroutineScope

class InvitesLinkHandlerActivity : LinkHandlerBaseActivity() {

    /**
     * Built lazily on first use, so the junction is only read once a link is handled.
     */
    private val mainIntent by lazy {
        junction.main.root.apply {
            putExtra("ARG_DESTINATION", RootDestination.INVITES)
            // Assignment replaces any flags already on the intent. CLEAR_TOP removes activities
            // above an existing main instance.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        }
    }

    override suspend fun handle(
        intent: Intent?,
        context: Context,
        scope: CoroutineScope
    ): IntentResult {
        val data = intent?.data
        // A null intent or missing data gives a null scheme, which falls to the error branch.
        return when (data?.scheme) {
            "ralvivel-internal" -> {
                when {
                    data.match("invite.ralvivel.com/open/list") -> {
                        handleList(context, intent)
                    }
                    else -> createErrorResult("Invites Deeplink not managed")
                }
            }
            else -> createErrorResult("Invites Deeplink not managed")
        }
    }

    private fun handleList(context: Context, intent: Intent?): IntentResult {
        intent?.extras?.let { extras ->
            if (extras.containsKey("mode")) {
                // Unrecognized mode values leave the current tab unchanged.
                when (extras.getString("mode")) {
                    "inviteShops" -> sessionVariables.currentInviteTab = SessionVariables.InviteTab.Stores
                    "inviteFriends" -> sessionVariables.currentInviteTab = SessionVariables.InviteTab.Friends
                }
            }
        }
        val backStack = TaskStackBuilder.create(context).apply {
            addNextIntent(mainIntent)
        }

        return createSuccessResult(message = "Invites Link!", stackBuilder = backStack)
    }
}
