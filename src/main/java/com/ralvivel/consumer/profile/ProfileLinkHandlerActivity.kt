/*
 * Routes internal-scheme profile deep links to the right screen by turning each one into a back
 * stack of intents. handle chooses a handler by matching the link's path. Some handlers first
 * reload the profile through activeRepository and push it into profileFlow, and some set
 * preference flags before building the stack. Every stack starts from the shared mainIntent, so
 * backing out of the target screen lands on home. handleIntent injects the Dagger component before
 * the base class runs, which is what gives profileFlow its value.
 */
package com.ralvivel.consumer.profile

import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import com.ralvivel.commons.getBalanceExtraCashback
import com.ralvivel.consumer.extensions.match
import com.ralvivel.consumer.profile.di.DaggerProfileComponent
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.appbase.LinkHandlerBaseActivity
import com.ralvivel.customer.profile.ProfileFlow
import com.ralvivel.shared.core.api.models.RootDestination
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope

class ProfileLinkHandlerActivity : LinkHandlerBaseActivity() {

    // Home root intent, used as the base of every stack built here
    private val mainIntent by lazy {
        // Built once on first access, so every handler in this class works with the same Intent
        // object rather than a fresh copy.
        junction.main.root
            .putExtra("ARG_DESTINATION", RootDestination.HOME)
            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
    }

    override fun handleIntent(intent: Intent?, context: Context) {
        // profileFlow is lateinit, so injection must happen before any handler reads it, and it is
        // done ahead of the super call to keep that order.
        DaggerProfileComponent.factory().create((applicationContext as App).appComponent).inject(this)
        super.handleIntent(intent, context)
    }

    @Inject
    lateinit var profileFlow: ProfileFlow

    /**
     * Returns an error result for a null intent, null data, a foreign scheme or an unknown path;
     * each known path returns the result of its handler.
     */
    override suspend fun handle(
        intent: Intent?,
        context: Context,
        scope: CoroutineScope,
    ): IntentResult = intent?.data?.run {
        // Only the "ralvivel-internal" scheme is routed. Any other scheme, a null intent or
        // missing data falls through to the same error result.
        when (scheme) {
            "ralvivel-internal" -> when {
                // Branches are tried top to bottom and the first match wins. Each longer path sits
                // above the shorter one it extends, such as topup/tutorial above topup,
                // liquidity/tutorial above liquidity, and the bare open path last, so place new
                // entries above any path they start with.
                match("profile.ralvivel.com/open/topup/tutorial") -> handleTopupTutorial(context)
                match("profile.ralvivel.com/open/topup") -> handleTopup(context)
                match("profile.ralvivel.com/open/mealvouchers") -> handleMealVouchers(context)
                match("profile.ralvivel.com/open/welfarefringe") -> handleWelfareFringe(context)
                // Both the list path and its /new variant go to the same handler, which always
                // opens the add-IBAN screen on top.
                match("profile.ralvivel.com/open/multiiban") ||
                    match("profile.ralvivel.com/open/multiiban/new") -> handleMultiIban(context)
                match("profile.ralvivel.com/open/mandatesigning") -> handleMandateSigning(context)
                match("profile.ralvivel.com/open/request") -> handleContactRequests(context, intent)
                match("profile.ralvivel.com/open/transaction") -> handleTransaction(context, intent)
                // The older path and the one nested under /open/profile are aliases for the same
                // handler.
                match("profile.ralvivel.com/open/liquidity/tutorial") ||
                    match("profile.ralvivel.com/open/profile/liquidity/tutorial") -> handleLiquidityTutorial(context)
                match("profile.ralvivel.com/open/liquidity") ||
                    match("profile.ralvivel.com/open/profile/liquidity") -> handleLiquidity(context)
                match("profile.ralvivel.com/open/profile/notifications") -> handleNotifications(context)
                match("profile.ralvivel.com/export/transactions") -> handleExportTransactions(context, intent)
                match("profile.ralvivel.com/export/average_annual_balance") -> handleExportTransactionsAnnualBalance(context, intent)
                match("profile.ralvivel.com/export/investment_certificate") -> handleExportTransactionsInvestmentCertificate(context, intent)
                match("profile.ralvivel.com/open/profile/bnpl/onboarding") -> handleBnplOnboarding(context)
                match("profile.ralvivel.com/open") -> handleProfile(context)
                else -> createErrorResult("Profile Deeplink not managed")
            }
            else -> createErrorResult("Profile Deeplink not managed")
        }
    } ?: createErrorResult("Profile Deeplink not managed")

    private suspend fun handleTopupTutorial(context: Context): IntentResult {
        // Reloads the profile with the flag set to true and publishes it to profileFlow before the
        // stack is built, so the opened screens read the fresh profile.
        activeRepository.getProfileMe(true).also { profileResponse -> profileFlow.updateProfile(profileResponse) }
        // Marks this budget entry as coming from a deep link. Only this tutorial path sets it; the
        // plain topup path does not.
        preferences.isBudgetTutorialFromDeepLink = true
        return createSuccessResult(
            "Open home > Tab 'profile' > Open 'topup'",
            buildTopUpStack(context)
        )
    }

    private suspend fun handleTopup(context: Context): IntentResult {
        activeRepository.getProfileMe(true).also { profileResponse -> profileFlow.updateProfile(profileResponse) }
        return createSuccessResult(
            "Open home > Tab 'profile' > Open 'topup'",
            buildTopUpStack(context)
        )
    }

    private fun handleMealVouchers(context: Context): IntentResult {
        return createSuccessResult(
            "MealVoucher Link!",
            TaskStackBuilder.create(context).apply {
                addNextIntent(mainIntent)
                // Only the screen pushed after home carries NO_ANIMATION, so the jump through home
                // to the target does not animate.
                addNextIntent(junction.mealVouchers.home.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION))
            }
        )
    }

    private fun handleWelfareFringe(context: Context): IntentResult {
        return createSuccessResult(
            "Welfare Fringe Link!",
            TaskStackBuilder.create(context).apply {
                addNextIntent(mainIntent)
                addNextIntent(junction.benefits.home.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION))
            }
        )
    }

    private fun handleMultiIban(context: Context): IntentResult {
        return createSuccessResult(
            "Manage your IBAN",
            TaskStackBuilder.create(context).apply {
                // Builds a three-level stack of home, the IBAN list and the add-IBAN screen. Back
                // from the add screen returns to the list, then to home.
                addNextIntent(mainIntent)
                addNextIntent(junction.settings.iban.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION))
                // This is the only top intent here without NO_ANIMATION, so the add screen keeps
                // its launch animation.
                addNextIntent(junction.settings.addIban)
            }
        )
    }

    private fun handleMandateSigning(context: Context): IntentResult {
        return createSuccessResult(
            "Open home > Tab 'profile'",
            TaskStackBuilder.create(context).apply {
                addNextIntent(mainIntent)
                // Opens the same IBAN settings screen as the multi-IBAN link, but without the add
                // screen on top.
                addNextIntent(junction.settings.iban.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION))
            }
        )
    }

    private fun handleContactRequests(context: Context, intent: Intent?): IntentResult {
        // The id is read from the intent's string extras, not from the link URI.
        val requestID: String? = intent?.getStringExtra("id")
        return createSuccessResult(
            "Open home > Tab 'profile' > Open 'request'",
            TaskStackBuilder.create(context).apply {
                addNextIntent(mainIntent)
                addNextIntent(junction.contacts.requests.apply {
                    // The extra is added only when an id exists. A null id opens the requests
                    // screen with no request preselected.
                    requestID?.let {
                        putExtra("open_last_transaction", it)
                    }
                }.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION))
            }
        )
    }

    private fun handleTransaction(context: Context, intent: Intent?): IntentResult {
        // The stack holds only the home intent, and home receives the transaction id as an extra.
        val transactionId: String? = intent?.getStringExtra("id")
        return createSuccessResult(
            "Open home > Tab 'profile' > Open 'transaction'",
            TaskStackBuilder.create(context).apply {
                addNextIntent(mainIntent.apply {
                    // Both null and empty ids are skipped, so home gets a transactionId extra only
                    // for a real value.
                    if (!transactionId.isNullOrEmpty()) {
                        putExtra("transactionId", transactionId)
                    }
                })
            }
        )
    }

    private suspend fun handleLiquidityTutorial(context: Context): IntentResult {
        activeRepository.getProfileMe(true).also { profileResponse ->
            profileFlow.updateProfile(profileResponse)
        }
        // Resetting the flag to false lets the extra-cashback tutorial show again when the
        // liquidity screen opens.
        preferences.extraCashbackTutorialShown = false
        return createSuccessResult(
            "Open home > Tab 'profile' > Open 'transaction'",
            buildLiquidityStack(context)
        )
    }

    private suspend fun handleLiquidity(context: Context): IntentResult {
        activeRepository.getProfileMe(true).also { profileResponse ->
            profileFlow.updateProfile(profileResponse)
        }
        return createSuccessResult(
            "Open home > Tab 'profile' > Open 'transaction'",
            buildLiquidityStack(context)
        )
    }

    private suspend fun handleNotifications(context: Context): IntentResult {
        activeRepository.getProfileMe(true).also { profileResponse ->
            profileFlow.updateProfile(profileResponse)
        }
        return createSuccessResult(
            "Open home > Tab 'profile' > Open 'Notifications'",
            TaskStackBuilder.create(context).apply {
                addNextIntent(mainIntent)
                addNextIntent(junction.profile.notifications.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION))
            }
        )
    }

    private fun handleExportTransactions(context: Context, intent: Intent?): IntentResult {
        // A missing id becomes an empty string instead of null, so the extra is always put on the
        // intent.
        val transactionId: String = intent?.getStringExtra("id").orEmpty()
        return createSuccessResult("Launch Walletly!",
            TaskStackBuilder.create(context).apply {
                addNextIntent(mainIntent.apply {
                    // The three export handlers differ only in the extra key they put on the home
                    // intent; the key tells home which export to start.
                    putExtra("ARG_EXPORT_TRANSACTION_ID", transactionId)
                })
            }
        )
    }

    private fun handleExportTransactionsAnnualBalance(context: Context, intent: Intent?): IntentResult {
        val operationId: String = intent?.getStringExtra("id").orEmpty()
        return createSuccessResult("Launch Walletly!",
            TaskStackBuilder.create(context).apply {
                addNextIntent(mainIntent.apply {
                    putExtra("ARG_EXPORT_AVERAGE_BALANCE_ID", operationId)
                })
            }
        )
    }

    private fun handleExportTransactionsInvestmentCertificate(context: Context, intent: Intent?): IntentResult {
        val operationId: String = intent?.getStringExtra("id").orEmpty()
        return createSuccessResult("Launch Walletly!",
            TaskStackBuilder.create(context).apply {
                addNextIntent(mainIntent.apply {
                    putExtra("ARG_EXPORT_AVERAGE_INVEST_BALANCE_ID", operationId)
                })
            }
        )
    }

    private fun handleBnplOnboarding(context: Context): IntentResult {
        return createSuccessResult(
            "Bnpl onboarding scan Link!",
            TaskStackBuilder.create(context).apply {
                addNextIntent(mainIntent.apply {
                    // The boolean extra on home is the only signal for this link; no screen is
                    // pushed above home.
                    putExtra("FORCE_BNPL_ONBOARDING", true)
                })
            }
        )
    }

    private fun handleProfile(context: Context): IntentResult {
        return createSuccessResult(
            "Open home > Tab 'profile'",
            TaskStackBuilder.create(context).apply {
                addNextIntent(mainIntent)
            }
        )
    }

    private fun buildLiquidityStack(context: Context): TaskStackBuilder {
        return TaskStackBuilder.create(context).apply {
            addNextIntent(mainIntent)
            // When extra cashback is disabled, the stack holds only home, so the link still
            // succeeds and simply lands there.
            if (sessionVariables.isExtraCashBackEnabled(context)) {
                addNextIntent(
                    junction.extraCashback.home.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION).apply {
                        // Falls back to 0L when the current profile or its account is null. For
                        // example, with no profile loaded yet, the screen receives an amount of 0
                        // and a null currency.
                        putExtra("EXTRA_CASHBACK_AMOUNT", sessionVariables.profile.current?.account?.let { profileMeAccount ->
                            profileMeAccount.getBalanceExtraCashback()
                        } ?: 0L)

                        putExtra(
                            "EXTRA_CASHBACK_CURRENCY",
                            sessionVariables.profile.current?.account?.currency)
                    }
                )
            }
        }
    }

    private fun buildTopUpStack(context: Context): TaskStackBuilder {
        return TaskStackBuilder.create(context).apply {
            // Home followed by the budget home screen, shared by the topup and topup-tutorial
            // links.
            addNextIntent(mainIntent)
            addNextIntent(junction.budget.home.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION))
        }
    }
}
