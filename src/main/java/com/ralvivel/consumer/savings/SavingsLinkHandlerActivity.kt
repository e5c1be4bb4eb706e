/*
 * Turns internal savings deep links into Android back stacks. handleIntent first injects
 * savingsRepository and only then calls the base class, so the repository is set before any
 * handler that uses it. handle checks the scheme and path and sends each link to one handler. Each
 * handler may load a Saving from the repository, encode it as JSON into intent extras, and push
 * screens onto a TaskStackBuilder, usually with the shared mainIntent at the bottom. Each builder
 * is returned in a success result, and any link that does not match gets an error result.
 */
package com.ralvivel.consumer.savings

import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.ralvivel.consumer.extensions.match
import com.ralvivel.consumer.savings.di.DaggerSavingsComponent
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.appbase.LinkHandlerBaseActivity
import com.ralvivel.shared.core.api.models.InvestProduct
import com.ralvivel.shared.core.api.models.RootDestination
import com.ralvivel.shared.savings.api.SavingsRepository
import com.ralvivel.shared.savings.api.model.Saving
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.supervisorScope
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

internal class SavingsLinkHandlerActivity : LinkHandlerBaseActivity() {
    @Inject
    lateinit var savingsRepository: SavingsRepository
    /**
     * Built lazily on first use and then kept, so every handler pushes this same Intent instance.
     * Assigning flags replaces any flags the root intent already had with CLEAR_TOP, and
     * NO_ANIMATION is then added on top.
     */
    internal val mainIntent by lazy {
        junction.main.root.apply {
            putExtra("ARG_DESTINATION", RootDestination.SAVINGS)
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        }
    }

    /**
     * Injection has to come before the super call, because savingsRepository is a lateinit that
     * the handlers read.
     */
    override fun handleIntent(intent: Intent?, context: Context) {
        DaggerSavingsComponent
            .factory()
            .create((applicationContext as App).appComponent)
            .inject(this)
        super.handleIntent(intent, context)
    }

    override suspend fun handle(intent: Intent?, context: Context, scope: CoroutineScope): IntentResult {
        val data: Uri? = intent?.data
        if (intent != null && data != null && data.scheme == "ralvivel-internal") {
            // Branches are tried top to bottom and only the first true one runs. The plan/deposit
            // and plan/withdraw paths are tested before the plain plan path.
            return when {
                data.match("savings.ralvivel.com/pay") -> handlePay(context, intent)
                data.match("savings.ralvivel.com/open/tutorial") -> handleTutorial(context)
                data.match("savings.ralvivel.com/open/list") -> handleList(context)
                data.match("savings.ralvivel.com/open/plan/deposit") -> handlePlanDeposit(context, intent)
                data.match("savings.ralvivel.com/open/plan/withdraw") -> handlePlanWithdraw(context, intent)
                data.match("savings.ralvivel.com/open/plan") -> handlePlan(context)
                data.match("savings.ralvivel.com/open/plan/settings") -> handlePlanSettings(context)
                data.match("savings.ralvivel.com/open/onboarding") -> handleOnboarding(context, intent)
                data.match("savings.ralvivel.com/open/request") -> handleRequest(context, intent)
                else -> createErrorResult("Saving Deeplink not managed")
            }
        }
        // Reached for a null intent, a missing data URI, or any scheme other than
        // ralvivel-internal.
        return createErrorResult("Saving Deeplink not managed")
    }

    private suspend fun handlePay(context: Context, intent: Intent): IntentResult {
        // When the extra is absent this defaults to false, so the main screen is placed under the
        // payment.
        val skipStack = intent.getBooleanExtra("skipStack", false)
        val savings = getSavingsById(intent)
        // If the id extra is missing or the repository returns no saving, the SAVING extra is an
        // empty string rather than JSON.
        val savingJson = savings?.let { Json.encodeToString(it) } ?: ""
        val (taskStackBuilder, paymentIntent) = buildPaymentStack(context, savingJson, "DEPOSIT", skipStack)

        // Unlike the plan handlers, this result also carries the payment intent returned by
        // buildPaymentStack.
        return createSuccessResult("Saving Link Payment!", taskStackBuilder, paymentIntent)
    }

    private suspend fun handleTutorial(context: Context): IntentResult {
        // The tutorial flag is cleared before the profile reload. Otherwise this handler does the
        // same as handleList.
        preferences.savingsTutorialShown = false
        savingsRepository.getProfile(true)

        val taskStackBuilder = TaskStackBuilder.create(context).addNextIntent(mainIntent)

        return createSuccessResult("Saving Link list!", taskStackBuilder)
    }

    private suspend fun handleList(context: Context): IntentResult {
        savingsRepository.getProfile(true)

        val taskStackBuilder = TaskStackBuilder.create(context).addNextIntent(mainIntent)

        return createSuccessResult("Saving Link list!", taskStackBuilder)
    }

    private suspend fun handlePlanDeposit(context: Context, intent: Intent): IntentResult {
        val deposit = getSavingsById(intent)
        val savingJson = deposit?.let { Json.encodeToString(it) } ?: ""
        // Destructuring takes only the builder and drops the payment intent. Passing false for
        // skipStack keeps the main screen under the deposit screen.
        val (taskStackBuilder) = buildPaymentStack(context, savingJson, "DEPOSIT", false)

        return createSuccessResult("Saving Link Payment!", taskStackBuilder)
    }

    private suspend fun handlePlanWithdraw(context: Context, intent: Intent): IntentResult {
        val withdraw = getSavingsById(intent)
        val savingJson = withdraw?.let { Json.encodeToString(it) } ?: ""
        // Any request other than "DEPOSIT" selects the withdraw payment screen in
        // buildPaymentStack.
        val (taskStackBuilder) = buildPaymentStack(context, savingJson, "WITHDRAW", false)

        return createSuccessResult("Saving Link Payment!", taskStackBuilder)
    }

    private suspend fun handlePlan(context: Context): IntentResult = supervisorScope {
        savingsRepository.getProfile(true)

        val taskStackBuilder = TaskStackBuilder.create(context).addNextIntent(mainIntent)

        createSuccessResult("Saving Link plan!", taskStackBuilder)
    }

    private suspend fun handlePlanSettings(context: Context): IntentResult = supervisorScope {
        savingsRepository.getProfile(true)

        val taskStackBuilder = TaskStackBuilder.create(context).addNextIntent(mainIntent)

        createSuccessResult("Saving Link plan settings!", taskStackBuilder)
    }

    private suspend fun handleOnboarding(context: Context, intent: Intent): IntentResult = supervisorScope {
        // If product_id is absent, getSavingByProductId returns null without calling the
        // repository, and the else branch runs.
        val saving = getSavingByProductId(intent.extras?.getString("product_id"))

        if (saving != null) {
            // Passing false means the stack holds only the add-funds payment screen, with no main
            // screen below it.
            createSuccessResult("Saving Link onboarding!", buildSettingsStack(context, false, saving))
        } else {
            val taskStackBuilder = TaskStackBuilder.create(context).addNextIntent(mainIntent)
            createSuccessResult("Saving Link onboarding!", taskStackBuilder)
        }
    }

    private suspend fun handleRequest(
        context: Context,
        intent: Intent
    ): IntentResult {
        // Missing extras become empty strings, and these are passed on unchanged to the repository
        // and to the details intent.
        val savingId: String = intent.extras?.getString("savingId") ?: ""
        val transactionId: String = intent.extras?.getString("transactionId") ?: ""

        val taskStackBuilder = TaskStackBuilder.create(context)
        val saving = savingsRepository.getSavingById(savingId)

        val detailsIntent = junction.savings.details.apply {
            putExtra("SAVING", Json.encodeToString(saving))
            putExtra("TRANSACTION_ID", transactionId)
        }

        // Main goes in first, so the details screen is on top and Back returns to the main screen.
        taskStackBuilder.addNextIntent(mainIntent)
        taskStackBuilder.addNextIntent(detailsIntent)

        return createSuccessResult("Saving Link list!", taskStackBuilder)
    }

    /**
     * All three intents are filled from the same Saving JSON, but only some are pushed. With true
     * the stack is details then settings, with settings on top. With false it holds only the
     * add-funds payment.
     */
    internal fun buildSettingsStack(
        context: Context,
        canGoToSettings: Boolean,
        saving: Saving
    ): TaskStackBuilder {
        val taskStackBuilder = TaskStackBuilder.create(context)
        val detailsIntent = junction.savings.details.apply {
            putExtra("SAVING", Json.encodeToString(saving))
        }
        val settingsIntent = junction.savings.settings.apply {
            putExtra("SETTINGS_DETAIL", Json.encodeToString(saving))
        }
        val paymentIntent = junction.savings.addFundsPayment.apply {
            putExtra("SAVING", Json.encodeToString(saving))
        }

        if (canGoToSettings) {
            taskStackBuilder.addNextIntent(detailsIntent)
            taskStackBuilder.addNextIntent(settingsIntent)
        } else {
            taskStackBuilder.addNextIntent(paymentIntent)
        }

        return taskStackBuilder
    }

    /**
     * Builds the payment stack, placing the main screen below the payment unless [skipStack] is set.
     */
    private fun buildPaymentStack(
        context: Context,
        saving: String,
        transactionRequest: String,
        skipStack: Boolean
    ): Pair<TaskStackBuilder, Intent> {
        // The choice is made by exact string match. For example, "DEPOSIT" gives addFundsPayment,
        // while "WITHDRAW" or any other value gives withdrawPayment.
        val intent = when (transactionRequest) {
            "DEPOSIT" -> junction.savings.addFundsPayment
            else -> junction.savings.withdrawPayment
        }.apply {
            // The saving arrives already encoded, so it may be the empty string that callers use
            // for a missing saving.
            putExtra("SAVING", saving)
        }.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)

        val taskStackBuilder = TaskStackBuilder.create(context)

        if (!skipStack) {
            taskStackBuilder.addNextIntent(mainIntent)
        }

        taskStackBuilder.addNextIntent(intent)

        // The payment intent is returned too, so callers can pass it in their result next to the
        // builder.
        return Pair(taskStackBuilder, intent)
    }

    internal suspend fun getSavingsById(intent: Intent?): Saving? {
        // Returns null without calling the repository when the intent, its extras or the id extra
        // is missing.
        val id = intent?.extras?.getString("id") ?: return null

        return savingsRepository.getSavingById(id)
    }

    internal suspend fun getSavingByProductId(productId: String?): Saving? {
        return productId?.let { savingsRepository.getSavingByProductId(it) }
    }

    internal suspend fun getProductById(intent: Intent?): InvestProduct? {
        val productId = intent?.extras?.getString("product_id") ?: return null

        return savingsRepository.getProductById(productId)
    }
}
