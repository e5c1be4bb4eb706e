/*
 * Routes internal automatic payments deep links to a back stack of screens. handleIntent injects
 * dependencies and then defers to the base link handler. handle checks the URI scheme and path,
 * then returns an IntentResult with a status, a TaskStackBuilder and, for authorize links only,
 * the target intent. Two private builders assemble the stacks. Each puts the main screen on Home
 * beneath the automatic payments screen: one adds token and redirect extras, the other asks that
 * screen to close the flow and pull pending actions.
 */
package com.ralvivel.consumer.automaticpayments

import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent

import com.ralvivel.consumer.automaticpayments.di.DaggerAutomaticPaymentsComponents
import com.ralvivel.consumer.extensions.match
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.appbase.LinkHandlerBaseActivity
import com.ralvivel.shared.core.api.models.RootDestination
import com.ralvivel.universallinks.ApiStatus

import kotlinx.coroutines.CoroutineScope

class PreAuthLinkHandlerActivity : LinkHandlerBaseActivity() {

    /**
     * Injection must come before super.handleIntent so injected members are set before the base
     * handling runs; the cast throws if the application is not an App.
     */
    override fun handleIntent(intent: Intent?, context: Context) {
        DaggerAutomaticPaymentsComponents.factory()
            .create((applicationContext as App).appComponent)
            .inject(this)

        super.handleIntent(intent, context)
    }

    override suspend fun handle(intent: Intent?, context: Context, scope: CoroutineScope): IntentResult {
        val uri = intent?.data
        // Only the ralvivel-internal scheme is handled; a null intent, null data or any other
        // scheme falls through to the 400 result at the end.
        if (uri?.scheme == "ralvivel-internal") {
            when {
                // Authorize links take the else branch; this branch tries the open/detail and
                // open/list paths in turn.
                !uri.match("preauth.ralvivel.com/authorize") -> {
                    if (!uri.match("preauth.ralvivel.com/open/detail"))
                        // A link matching neither detail nor list gets the same 400 result as an
                        // unmanaged scheme.
                        return if (!uri.match("preauth.ralvivel.com/open/list")) {
                            IntentResult(
                                apiStatus = ApiStatus(
                                    false,
                                    1,
                                    400,
                                    "PreAuth Deeplink not managed",
                                    false,
                                    1
                                ),
                                taskStackBuilder = null,
                                lastIntent = null
                            )
                        } else {
                            // List links get the stack whose top screen is told to close the flow
                            // and pull pending actions, with no separate last intent.
                            val stack = getPreauthStack(context)
                            IntentResult(
                                apiStatus = ApiStatus(
                                    true,
                                    1,
                                    200,
                                    "PreAuth Link Payment!",
                                    false,
                                    1
                                ),
                                taskStackBuilder = stack,
                                lastIntent = null
                            )
                        }

                    // The detail link opens the stack without a separate target intent
                    val (stack, _) = getPreauthDetailStack(
                        context = context,
                        tokenId = intent?.extras?.getString("token"),
                        redirectUrl = intent?.extras?.getString("redirect_url"),
                        skipStack = false
                    )
                    return IntentResult(
                        apiStatus = ApiStatus(
                            true,
                            1,
                            200,
                            "PreAuth Link Payment!",
                            false,
                            1
                        ),
                        taskStackBuilder = stack,
                        lastIntent = null
                    )
                }

                else -> {
                    // Authorize links honor the skipStack extra, defaulting to false; the
                    // destructured intent shadows the parameter only after this statement, so the
                    // arguments still read the incoming link's token and redirect_url extras.
                    val (stack, intent) = getPreauthDetailStack(
                        context = context,
                        tokenId = intent?.extras?.getString("token"),
                        redirectUrl = intent?.extras?.getString("redirect_url"),
                        skipStack = intent?.getBooleanExtra("skipStack", false) ?: false
                    )
                    // Unlike the detail link, this result also hands back the automatic payments
                    // intent as lastIntent.
                    return IntentResult(
                        apiStatus = ApiStatus(
                            true,
                            1,
                            200,
                            "PreAuth Link Payment!",
                            false,
                            1
                        ),
                        taskStackBuilder = stack,
                        lastIntent = intent
                    )
                }
            }
        }
        return IntentResult(
            apiStatus = ApiStatus(
                false,
                1,
                400,
                "PreAuth Deeplink not managed",
                false,
                1
            ),
            taskStackBuilder = null,
            lastIntent = null
        )
    }

    /**
     * Returns the stack together with its top intent; the token and redirect_url values become the
     * TOKEN_ID and REDIRECT_URL extras, and null values are stored as null extras.
     */
    private fun getPreauthDetailStack(
        context: Context,
        tokenId: String?,
        redirectUrl: String?,
        skipStack: Boolean
    ): Pair<TaskStackBuilder, Intent> {
        val mainActivityIntent = junction.main.root
        mainActivityIntent.putExtra("ARG_DESTINATION", RootDestination.HOME)
        // Assigning flags replaces any flags already set, leaving only CLEAR_TOP, and NO_ANIMATION
        // is then added on top.
        mainActivityIntent.flags =
            Intent.FLAG_ACTIVITY_CLEAR_TOP
        mainActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)

        val preauthIntent = junction.automaticPayments.home
        preauthIntent.putExtra("TOKEN_ID", tokenId)
        preauthIntent.putExtra("REDIRECT_URL", redirectUrl)
        // NOTIFICATION is set to false for every entry started from a link.
        preauthIntent.putExtra("NOTIFICATION", false)
        preauthIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)

        val stackBuilder = TaskStackBuilder.create(context)
        // With skipStack true the stack holds only the automatic payments screen; otherwise the
        // main screen on Home sits below it.
        if (!skipStack) stackBuilder.addNextIntent(mainActivityIntent)
        stackBuilder.addNextIntent(preauthIntent)

        return Pair(stackBuilder, preauthIntent)
    }

    /**
     * Always builds two entries, the main screen on Home and then automatic payments, with no
     * token or redirect extras.
     */
    private fun getPreauthStack(context: Context): TaskStackBuilder {
        val mainActivityIntent = junction.main.root
        mainActivityIntent.putExtra("ARG_DESTINATION", RootDestination.HOME)
        mainActivityIntent.flags =
            Intent.FLAG_ACTIVITY_CLEAR_TOP
        mainActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)

        val paymentLinkHomeIntent = junction.automaticPayments.home
        paymentLinkHomeIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        paymentLinkHomeIntent.putExtra("CLOSE_FLOW", true)
        paymentLinkHomeIntent.putExtra("PULL_PENDING_ACTIONS", true)

        return TaskStackBuilder.create(context)
            .addNextIntent(mainActivityIntent)
            .addNextIntent(paymentLinkHomeIntent)
    }
}
