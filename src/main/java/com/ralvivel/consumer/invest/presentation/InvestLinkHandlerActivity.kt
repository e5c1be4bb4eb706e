/*
 * Routes incoming ralvivel-internal invest deep links to a back stack of screens. handle picks a
 * branch from the URI, each handler checks its id, and the builder methods put the shared main
 * intent below one target intent in a TaskStackBuilder. Results are wrapped with
 * createSuccessResult or createErrorResult from the base class. handleIntent must inject
 * investRepository before delegating to the base, because both fund handlers call it and turn any
 * thrown exception into a "Fund not found" error. Product and plan ids come from the URI query,
 * while fund ids come from the intent's "planId" extra.
 */
package com.ralvivel.consumer.invest.presentation

import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import androidx.core.net.toUri
import com.ralvivel.consumer.extensions.match
import com.ralvivel.consumer.invest.di.DaggerInvestComponent
import com.ralvivel.consumer.shared.invest.api.InvestRepository
import com.ralvivel.consumer.shared.invest.api.model.Invest
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.appbase.LinkHandlerBaseActivity
import com.ralvivel.shared.core.api.models.RootDestination
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import timber.log.Timber

internal class InvestLinkHandlerActivity : LinkHandlerBaseActivity() {

    @Inject
    lateinit var investRepository: InvestRepository

    /**
     * The intent is built once on first use and reused by every stack builder, so each stack
     * starts with the root screen opened on the INVEST destination. Assigning flags replaces any
     * earlier flags with FLAG_ACTIVITY_CLEAR_TOP before NO_ANIMATION is added.
     */
    private val mainIntent by lazy {
        junction.main.root.apply {
            putExtra("ARG_DESTINATION", RootDestination.INVEST)
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        }
    }

    override fun handleIntent(intent: Intent?, context: Context) {
        // Injection runs here, before super.handleIntent, so investRepository is set before the
        // base class reaches handle. The application context must be an App, or the cast throws.
        DaggerInvestComponent.factory().create((applicationContext as App).appComponent).inject(this)
        super.handleIntent(intent, context)
    }

    override suspend fun handle(intent: Intent?, context: Context, scope: CoroutineScope): IntentResult {
        val uri = intent?.data

        // Any scheme other than ralvivel-internal yields the same error result, and so does a null
        // intent or URI.
        return when (uri?.scheme) {
            "ralvivel-internal" -> {
                // Branches are tried from top to bottom, and the first matching path wins.
                when {
                    uri.match("invest.ralvivel.com/open") -> handleHome(context)
                    uri.match("invest.ralvivel.com/open/product") -> handleProduct(intent, context)
                    uri.match("invest.ralvivel.com/open/plan") -> handlePlan(intent, context)
                    uri.match("invest.ralvivel.com/open/plan/settings") -> handleFundSettings(intent, context)
                    uri.match("invest.ralvivel.com/open/plan/documents/financial") -> handleFundDocuments(intent, context)
                    else -> createErrorResult("Invest Deeplink not managed")
                }
            }
            else -> createErrorResult("Invest Deeplink not managed")
        }
    }

    private fun handleHome(context: Context): IntentResult {
        val stackBuilder = TaskStackBuilder.create(context)
        stackBuilder.addNextIntent(mainIntent)
        return createSuccessResult("Invest Home", stackBuilder)
    }

    private fun handleProduct(intent: Intent?, context: Context): IntentResult {
        // For example, a URI ending in ?product_id=42 gives "42". A missing or empty parameter
        // ends in an error result and no stack is built.
        val productId = intent?.data?.getQueryParameter("product_id")

        if (productId.isNullOrEmpty()) {
            Timber.w("Missing product_id for invest product deep link")
            return createErrorResult("Missing product_id")
        }

        val stackBuilder = buildProductStack(context, productId)
        return createSuccessResult("Invest Product", stackBuilder)
    }

    private fun handlePlan(intent: Intent?, context: Context): IntentResult {
        val planId = intent?.data?.getQueryParameter("plan_id")

        if (planId.isNullOrEmpty()) {
            Timber.w("Missing plan_id for invest plan deep link")
            return createErrorResult("Missing plan_id")
        }

        val stackBuilder = buildPlanStack(context, planId)
        return createSuccessResult("Invest Plan", stackBuilder)
    }

    private suspend fun handleFundSettings(intent: Intent?, context: Context): IntentResult {
        // The id is read from the intent extra named planId, not from the URI query.
        val fundId = intent?.extras?.getString("planId")

        if (fundId.isNullOrEmpty()) {
            Timber.w("Missing fundId for fund settings deep link")
            return createErrorResult("Missing fundId for fund settings")
        }

        return try {
            val fund = investRepository.getFundById(fundId)
            // The whole fetched fund is serialized to JSON and passed to the settings screen,
            // rather than just its id.
            val stackBuilder = buildFundSettingsStack(context, Json.encodeToString(fund))
            createSuccessResult("Invest Fund Settings", stackBuilder)
        } catch (e: Exception) {
            Timber.e(e, "Error loading fund for settings: $fundId")
            createErrorResult("Fund not found")
        }
    }

    private suspend fun handleFundDocuments(intent: Intent?, context: Context): IntentResult {
        val fundId = intent?.extras?.getString("planId")

        if (fundId.isNullOrEmpty()) {
            Timber.w("Missing fundId for documents deep link")
            return createErrorResult("Missing fundId for documents")
        }

        return try {
            val fund = investRepository.getFundById(fundId)

            // A null fund gives the same error message as a thrown exception.
            if (fund != null) {
                val stackBuilder = buildFundDocumentsStack(context, fundId)
                createSuccessResult("Invest Fund Documents", stackBuilder)
            } else {
                createErrorResult("Fund not found")
            }
        } catch (e: Exception) {
            Timber.e(e, "Error loading fund for documents: $fundId")
            createErrorResult("Fund not found")
        }
    }

    /**
     * Builds a two-level stack with the main root at the bottom and the savings settings screen on
     * top, which carries the JSON detail under SETTINGS_DETAIL.
     */
    private fun buildFundSettingsStack(context: Context, detail: String): TaskStackBuilder {
        return TaskStackBuilder.create(context).apply {
            addNextIntent(mainIntent)

            val settingsIntent = junction.savings.settings.apply {
                putExtra("SETTINGS_DETAIL", detail)
            }

            addNextIntent(settingsIntent)
        }
    }

    private fun buildFundDocumentsStack(context: Context, fundId: String): TaskStackBuilder {
        return TaskStackBuilder.create(context).apply {
            addNextIntent(mainIntent)

            // The documents screen receives the fund id under the SAVING_ID key.
            val documentsIntent = junction.invest.financialStatements.apply {
                putExtra("SAVING_ID", fundId)
            }

            addNextIntent(documentsIntent)
        }
    }

    private fun buildProductStack(context: Context, productId: String): TaskStackBuilder {
        val deepLink = "ralvivel-internal://invest.ralvivel.com/open/product?product_id=$productId"
        return TaskStackBuilder.create(context).apply {
            addNextIntent(mainIntent)

            val productIntent = junction.invest.main.apply {
                data = deepLink.toUri()
            }

            addNextIntent(productIntent)
        }
    }

    private fun buildPlanStack(context: Context, planId: String): TaskStackBuilder {
        // Follows the same pattern as buildProductStack, but uses the plan path and the plan_id
        // parameter.
        val deepLink = "ralvivel-internal://invest.ralvivel.com/open/plan?plan_id=$planId"
        return TaskStackBuilder.create(context).apply {
            addNextIntent(mainIntent)

            val planIntent = junction.invest.main.apply {
                data = deepLink.toUri()
            }

            addNextIntent(planIntent)
        }
    }
}
