/*
 * Routes internal fundraising deep links to an activity back stack. handleIntent builds the Dagger
 * component from the application's component, injects this activity, then hands the intent to the
 * base class. handle checks the URI scheme and path and returns an IntentResult holding a status,
 * an optional TaskStackBuilder and, for the pay link only, the top intent. The three private
 * builders follow one pattern: a home root intent with CLEAR_TOP and NO_ANIMATION, then
 * fundraising screens added in order, so the last one ends up on top.
 */
package com.ralvivel.consumer.fundraising

import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import com.ralvivel.consumer.extensions.match
import com.ralvivel.consumer.fundraising.di.DaggerFundComponent
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.appbase.LinkHandlerBaseActivity
import com.ralvivel.shared.core.api.models.RootDestination
import com.ralvivel.universallinks.ApiStatus
import kotlinx.coroutines.CoroutineScope

class FundraisingLinkHandlerActivity : LinkHandlerBaseActivity() {
    override fun handleIntent(
        intent: Intent?,
        context: Context
    ) {
        // Injection comes before the call to super.handleIntent, so any member injected here is
        // set before the base handling runs.
        val injector = DaggerFundComponent.factory()
        injector.create(
            (applicationContext as App).appComponent
        ).let { it.inject(this) }
        super.handleIntent(intent, context)
    }

    override suspend fun handle(
        intent: Intent?,
        context: Context,
        scope: CoroutineScope
    ): IntentResult {
        val data = intent?.data
        // A null intent, null data or any scheme other than the internal one skips every branch
        // and reaches the not-managed result at the end.
        when (data?.scheme) {
            "ralvivel-internal" -> {
                when {
                    data.match("fundraising.ralvivel.com/pay") -> {
                        val args = intent?.extras
                        // A missing id extra becomes an empty string here instead of failing,
                        // unlike the branches below.
                        val campaignId = args?.getString("id") ?: ""
                        // Comparing to true turns a null intent into false, so both flags default
                        // off.
                        val skipStack = intent?.getBooleanExtra("skipStack", false) == true
                        val fromDeeplink = intent?.getBooleanExtra("fromDeeplink", false) == true
                        // Only this branch passes the contribute intent as the third IntentResult
                        // value; the other branches pass null.
                        return getFundraisingPayStack(context, campaignId, skipStack, fromDeeplink).let {
                            IntentResult(
                                ApiStatus(true, 1, 200, "Fundraising Link Payment!", false, 1),
                                it.first,
                                it.second
                            )
                        }
                    }

                    data.match("fundraising.ralvivel.com/open/list") -> {
                        return IntentResult(
                            ApiStatus(true, 1, 200, "Fundraising Link list!", false, 1),
                            getFundListStack(context),
                            null
                        )
                    }

                    data.match("fundraising.ralvivel.com/open/plan") -> {
                        // The id extra is required here, because a missing one makes !! throw a
                        // NullPointerException.
                        val id = intent?.extras?.getString("id")!!
                        return IntentResult(
                            ApiStatus(true, 1, 200, "Fundraising Link open Payment!", false, 1),
                            getFundDetailsStack(context, id),
                            null
                        )
                    }

                    data.match("fundraising.ralvivel.com/open/plan/deposit") -> {
                        val id = intent?.extras?.getString("id")!!
                        // Deposit and withdraw both build the contribute stack with the home root
                        // kept and fromDeeplink left at its false default.
                        return getFundraisingPayStack(context, id, false).let {
                            IntentResult(
                                ApiStatus(true, 1, 200, "Fundraising Link Payment!", false, 1),
                                it.first,
                                null
                            )
                        }
                    }

                    data.match("fundraising.ralvivel.com/open/plan/withdraw") -> {
                        val id = intent?.extras?.getString("id")!!
                        return getFundraisingPayStack(context, id, false).let {
                            IntentResult(
                                ApiStatus(true, 1, 200, "Fundraising Link Payment!", false, 1),
                                it.first,
                                null
                            )
                        }
                    }
                }
            }
        }
        // Also reached for unmatched paths, returning an ApiStatus whose first flag is false with
        // code 400, and no stack.
        return IntentResult(ApiStatus(false, 1, 400, "Fundraising Deeplink not managed", false, 1), null, null)
    }

    /**
     * Builds a three-level stack of home root, fundraising home, then the detail screen carrying
     * FUND_ID, so back navigation goes from detail to fundraising home to root.
     */
    private fun getFundDetailsStack(
        context: Context,
        id: String
    ): TaskStackBuilder {
        // setFlags replaces any flags already on the root intent with CLEAR_TOP, and NO_ANIMATION
        // is then added on top of it.
        return junction.main.root.putExtra(
            "ARG_DESTINATION",
            RootDestination.HOME
        ).setFlags(
            Intent.FLAG_ACTIVITY_CLEAR_TOP
        ).addFlags(
            Intent.FLAG_ACTIVITY_NO_ANIMATION
        ).let { rootIntent ->
            junction.fundraising.home.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION).let { homeIntent ->
                junction.fundraising.detail.putExtra(
                    "FUND_ID",
                    id
                ).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION).run {
                    TaskStackBuilder.create(context).addNextIntent(rootIntent)
                        .addNextIntent(
                            homeIntent
                        )
                        .addNextIntent(this)
                }
            }
        }
    }

    /**
     * Builds a two-level stack with the home root under the fundraising home screen.
     */
    private fun getFundListStack(
        context: Context
    ): TaskStackBuilder {
        return junction.main.root.putExtra(
            "ARG_DESTINATION",
            RootDestination.HOME
        ).setFlags(
            Intent.FLAG_ACTIVITY_CLEAR_TOP
        ).addFlags(
            Intent.FLAG_ACTIVITY_NO_ANIMATION
        ).let { rootIntent ->
            junction.fundraising.home.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION).run {
                TaskStackBuilder.create(context).addNextIntent(rootIntent)
                    .addNextIntent(
                        this
                    )
            }
        }
    }

    /**
     * Returns the stack together with the contribute intent. For example, skipStack true gives a
     * stack holding only the contribute screen, and false gives root then contribute.
     */
    private fun getFundraisingPayStack(
        context: Context,
        id: String,
        skipStack: Boolean,
        fromDeeplink: Boolean = false
    ): Pair<TaskStackBuilder, Intent> {
        return junction.main.root.putExtra("ARG_DESTINATION", RootDestination.HOME)
            .setFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP
            ).addFlags(
                Intent.FLAG_ACTIVITY_NO_ANIMATION
            ).let { homeIntent ->
                junction.fundraising.contribute.run {
                    putExtra("FUND_ID", id)
                    putExtra("FROM_DEEPLINK", fromDeeplink)
                    addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                }.let { contributeIntent ->
                    var taskStackBuilder = TaskStackBuilder.create(context)
                    // With skipStack set, the root intent is left out and the contribute screen is
                    // the stack's only entry.
                    if (!skipStack) taskStackBuilder.addNextIntent(homeIntent)
                    taskStackBuilder.addNextIntent(contributeIntent)
                    return Pair(taskStackBuilder, contributeIntent)
                }
            }
    }
}
