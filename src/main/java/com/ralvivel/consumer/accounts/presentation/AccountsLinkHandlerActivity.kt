/*
 * Handles internal accounts deep links by sending the user to the main screen's root intent.
 * handleIntent first builds AccountsComponent to inject configRepository, then delegates to the
 * base class. handle succeeds only for a ralvivel-internal URI matching DEEPLINK_ACCOUNTS, and it
 * returns a task stack opening the main page. Other internal links, other schemes and intents
 * without data all give failure results.
 */
package com.ralvivel.consumer.accounts.presentation

import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent

import com.ralvivel.consumer.accounts.di.DaggerAccountsComponent
import com.ralvivel.consumer.extensions.match
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.appbase.LinkHandlerBaseActivity
import com.ralvivel.shared.config.api.ConfigRepository
import com.ralvivel.shared.core.api.models.RootDestination
import com.ralvivel.shared.main.api.models.MainPage
import com.ralvivel.universallinks.ApiStatus

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope

class AccountsLinkHandlerActivity : LinkHandlerBaseActivity() {
    @Inject
    lateinit var configRepository: ConfigRepository

    override fun handleIntent(
        intent: Intent?,
        context: Context
    ) {
        // Injection must come before the base handling. Reading the lateinit configRepository
        // before it is set throws UninitializedPropertyAccessException.
        DaggerAccountsComponent
            .factory()
            .create(appComponent = (applicationContext as App).appComponent)
            .inject(this)
        super.handleIntent(
            intent,
            context
        )
    }

    override suspend fun handle(
        intent: Intent?,
        context: Context,
        scope: CoroutineScope
    ): IntentResult {
        val data = intent?.data

        // A null intent or null data yields a null scheme, which takes the error branch at the
        // end.
        return when (data?.scheme) {
            "ralvivel-internal" -> {
                when {
                    data.match(DEEPLINK_ACCOUNTS) -> {
                        val mainNavigationTabs = configRepository.mainNavigationTabs

                        // Picks the first available tab in the order ACCOUNTS, HOME, then PROFILE.
                        // For example, tabs [HOME, PROFILE] resolve to HOME, and tabs with neither
                        // ACCOUNTS nor HOME resolve to PROFILE.
                        val accountsDestination = when {
                            mainNavigationTabs.contains(RootDestination.ACCOUNTS) -> {
                                RootDestination.ACCOUNTS
                            }

                            mainNavigationTabs.contains(RootDestination.HOME) -> {
                                RootDestination.HOME
                            }

                            else -> RootDestination.PROFILE
                        }

                        // The page is always MainPage.HOME; only the destination varies. setFlags
                        // replaces any flags already on the root intent with CLEAR_TOP, and then
                        // NO_ANIMATION is added on top.
                        val intentResult = junction.main.root
                            .putExtra(
                                "ARG_PAGE",
                                MainPage.HOME
                            ).putExtra(
                                "ARG_DESTINATION",
                                accountsDestination
                            ).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                        // The task stack holds only this one intent.
                        val taskStack = TaskStackBuilder
                            .create(context)
                            .addNextIntent(intentResult)

                        createSuccessResult(
                            "Open accounts",
                            taskStack
                        )
                    }

                    else -> {
                        // Internal links other than the accounts link get a hand-built
                        // IntentResult carrying an ApiStatus instead of the result from
                        // createErrorResult. Both trailing values are null.
                        IntentResult(
                            ApiStatus(false, 1, 400, "Accounts Deeplink not managed", false, 1),
                            null,
                            null
                        )
                    }
                }
            }

            else -> {
                // Any scheme other than ralvivel-internal, including a missing one, ends here.
                createErrorResult("Accounts Deeplink not managed")
            }
        }
    }

    companion object {
        private const val DEEPLINK_ACCOUNTS = "ralvivel-internal://open/accounts"
    }
}
